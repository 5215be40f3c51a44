/*
 * Prepends "(raw) " to a string, e.g. "List" becomes "(raw) List"; INSTANCE holds no state and is
 * shared.
 */
package app.types;

import Ma.k;

import Na.m_2;

public final class RawTypePrefixer implements k {
    public static final RawTypePrefixer INSTANCE = new RawTypePrefixer();

    @Override
    public final Object invoke(Object str) {
        String it = (String) str;
        m_2.e(it, "it");
        return "(raw) ".concat(it);
    }
}
