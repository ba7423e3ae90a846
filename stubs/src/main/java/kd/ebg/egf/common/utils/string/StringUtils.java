/*
 * Stand-in for the host platform's string helper.
 */
package kd.ebg.egf.common.utils.string;

public class StringUtils {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
