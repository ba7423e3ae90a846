/*
 * Stand-in for the host platform's payment-use keyword service. Here the payment's own use text
 * wins, and the explanation is the fallback.
 */
package kd.ebg.aqap.common.framework.services.usekeyword;

import kd.ebg.egf.common.utils.string.StringUtils;

public class UseKeyWordService {

    /**
     * useCN when not empty, otherwise useCn (the explanation); the other arguments are not used.
     */
    public static String getUseByKey(String customId, String useCn, String interfaceCode, String useCN,
                                     String bankVersion) {
        return StringUtils.isEmpty(useCN) ? useCn : useCN;
    }
}
