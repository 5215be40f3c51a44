/*
 * Accumulates values into an ArrayList, either one at a time or by spreading an array, collection,
 * iterable or iterator into it.
 */
package analytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class ListBuilder {
    public final ArrayList items;

    public ListBuilder(int capacity) {
        this.items = new ArrayList(capacity);
    }

    /**
     * Adopts the given list itself, so later adds are visible through the caller's reference.
     */
    public ListBuilder(ArrayList list) {
        this.items = list;
    }

    public void add(Object value) {
        this.items.add(value);
    }

    /**
     * Null adds nothing; any unsupported type throws UnsupportedOperationException naming its
     * class.
     */
    public void addAll(Object value) {
        if (value == null) {
            return;
        }
        
        if (value instanceof Object[]) {
            Object[] values = (Object[]) value;
            if (values.length > 0) {
                // Grows the backing array once for all the elements instead of repeatedly during
                // the copy.
                this.items.ensureCapacity(this.items.size() + values.length);
                Collections.addAll(this.items, values);
            }
        } else if (value instanceof Collection) {
            // Checked before Iterable because every Collection is Iterable; this branch uses the
            // bulk addAll.
            this.items.addAll((Collection) value);
        } else if (value instanceof Iterable) {
            for (Object value2 : (Iterable) value) {
                this.items.add(value2);
            }
        } else if (value instanceof Iterator) {
            Iterator it = (Iterator) value;
            while (it.hasNext()) {
                this.items.add(it.next());
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + ((Object) value.getClass()));
        }
    }
}
