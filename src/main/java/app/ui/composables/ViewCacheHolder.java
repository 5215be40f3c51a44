/*
 * Exposes a static singleton instance and one static, insertion-ordered LinkedHashMap named cache.
 */
package app.ui.composables;

import java.util.LinkedHashMap;

public final class ViewCacheHolder {
    public static final ViewCacheHolder INSTANCE = new ViewCacheHolder();
    public static final LinkedHashMap cache = new LinkedHashMap();
}
