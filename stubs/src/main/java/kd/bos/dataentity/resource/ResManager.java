/*
 * Stand-in for the host platform's resource manager: multilingual text lookup. Here the text
 * passed in is the text returned.
 */
package kd.bos.dataentity.resource;

public class ResManager {

    /**
     * Returns the given text; the resource id, system name and arguments are not used.
     */
    public static String loadKDString(String text, String resId, String system, Object... args) {
        return text;
    }
}
