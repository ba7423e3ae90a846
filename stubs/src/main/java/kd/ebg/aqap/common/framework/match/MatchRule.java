/*
 * Stand-in for the host platform's detail matching rule: a receipt number that depends only on
 * the account, the date and the detail's JSON text.
 */
package kd.ebg.aqap.common.framework.match;

import com.google.common.hash.Hashing;

import java.nio.charset.StandardCharsets;

public class MatchRule {

    private static final MatchRule INSTANCE = new MatchRule();

    public static MatchRule getInstance() {
        return INSTANCE;
    }

    /**
     * The first 32 hex characters of the SHA-256 of accNo + "|" + date + "|" + json.
     */
    public String getReceiptNo(String accNo, String date, String json) {
        return Hashing.sha256().hashString(accNo + "|" + date + "|" + json, StandardCharsets.UTF_8)
                .toString().substring(0, 32);
    }
}
