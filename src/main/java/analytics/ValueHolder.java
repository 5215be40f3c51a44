/*
 * Pairs an object with an integer code and a read-only list; equality and hashing go by the object
 * alone, so the code and entries never affect them.
 */
package analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ValueHolder {
    public static final String EMPTY = new String("");
    public final Object object;
    public final int code;
    public final List entries;

    public ValueHolder(Integer code, Object object, ArrayList list) {
        this.code = code.intValue();
        this.object = object;
        // This is an unmodifiable view: it cannot be changed through entries, but changes to the
        // passed list still show through.
        this.entries = Collections.unmodifiableList(list);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ValueHolder) && ((ValueHolder)obj).object.equals(this.object);
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.object;
        // A null object is logged as an error and rendered as the shared EMPTY string; equals and
        // hashCode need a non-null object.
        if (obj == null) {
            ScriptOps.logError("Fail to convert a null object to string");
            return EMPTY;
        }
        return obj.toString();
    }
}
