/*
 * Stand-in for the host platform's request context: bank parameters are read from HostStore.
 */
package kd.ebg.egf.common.context;

public class RequestContextUtils {

    public static String getBankParameterValue(String key) {
        return HostStore.get(key);
    }
}
