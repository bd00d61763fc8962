/* Stand-in for FastSave (not served by the registries here): a key/value store kept in memory. */
package com.appizona.yehiahd.fastsave;

import java.util.HashMap;
import java.util.Map;

public class FastSave {
    private static final FastSave instance = new FastSave();
    private final Map<String, Boolean> booleans = new HashMap<>();

    public static FastSave getInstance() {
        return instance;
    }

    public synchronized void saveBoolean(String key, boolean value) {
        booleans.put(key, value);
    }

    public synchronized boolean getBoolean(String key, boolean defaultValue) {
        Boolean value = booleans.get(key);
        return value != null ? value : defaultValue;
    }
}
