/*
 * Stand-in for the host platform's business number helper.
 */
package kd.ebg.aqap.common.core.utils;

public class BizNoUtil {

    /**
     * The id with the "KD_" prefix, e.g. "KD_123".
     */
    public static String prefix_cont(String id) {
        return "KD_" + id;
    }
}
