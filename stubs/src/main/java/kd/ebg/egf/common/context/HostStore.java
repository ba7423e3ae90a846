/*
 * Stand-in for the host platform's store of settings: bank parameters and configuration values,
 * kept as plain strings. Per-account values live under "KEY@ACCNO".
 */
package kd.ebg.egf.common.context;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public final class HostStore {

    private static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    private HostStore() {
    }

    /**
     * Stores the value; a null value removes the key.
     */
    public static void put(String key, String value) {
        if (value == null) {
            VALUES.remove(key);
        } else {
            VALUES.put(key, value);
        }
    }

    public static String get(String key) {
        return VALUES.get(key);
    }

    /**
     * The value stored for one object (an account number), under key + "@" + objectId.
     */
    public static String get(String key, String objectId) {
        return VALUES.get(key + "@" + objectId);
    }

    public static void clear() {
        VALUES.clear();
    }

    public static void putAll(Properties properties) {
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
    }
}
