// A small stand-in for the Repro SDK (io.repro:repro-android-sdk): the common part of its standard
// event property classes, holding the values that are set.
package io.repro.android.tracking;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class StandardEventProperties {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private Map<String, Object> extras;

    protected final void put(String key, Object value) {
        values.put(key, value);
    }

    protected final Object get(String key) {
        return values.get(key);
    }

    protected final double getDouble(String key) {
        Object value = values.get(key);
        return value == null ? 0.0 : (Double) value;
    }

    protected final int getInt(String key) {
        Object value = values.get(key);
        return value == null ? 0 : (Integer) value;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    /** The set values, with the extras under "extras". */
    public Map<String, Object> asMap() {
        Map<String, Object> map = new LinkedHashMap<>(values);
        if (extras != null) {
            map.put("extras", Collections.unmodifiableMap(new LinkedHashMap<>(extras)));
        }
        return map;
    }
}
