/*
 * Stand-in for the host platform's named constants: the business-type names that bank receipts
 * carry.
 */
package kd.ebg.egf.common.constant;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

public class PropertiesConstants {

    private static final Map<String, String> VALUES = ImmutableMap.<String, String>builder()
            .put("COLLECTION", "资金归集")
            .put("REAL_TIME_COLLECTION", "实时归集")
            .put("LINK_PAY", "联动支付")
            .put("DOWN", "资金下拨")
            .put("MULTY_LINK_PAY", "多级联动支付")
            .build();

    /**
     * The name for the key, or null for an unknown key.
     */
    public static String getValue(String key) {
        return VALUES.get(key);
    }
}
