/*
 * Base for wrapped script values: subclasses supply getValue and toString, while named properties
 * live in a map created on first write. getProperty, setProperty and getKeyIterator all share that
 * map, and native method lookup throws unless a subclass overrides it.
 */
package analytics;

import java.util.HashMap;
import java.util.Iterator;

import strings.Messages;

public abstract class AbstractWrapper {

    /**
     * Stays null until the first setProperty call; getProperty and getKeyIterator treat null as
     * having no properties.
     */
    public HashMap<String, AbstractWrapper> values;

    public JsCallable getNativeMethod(String key) {
        throw new IllegalStateException(Messages.buildMessage("Attempting to access Native Method ", key, " on unsupported type."));
    }

    public AbstractWrapper getProperty(String key) {
        HashMap<String, AbstractWrapper> values = this.values;
        return values != null ? values.get(key) : InternalType.UNDEFINED;
    }

    public abstract Object getValue();

    public final Iterator getKeyIterator() {
        HashMap<String, AbstractWrapper> values = this.values;
        if (values == null) {
            return new EmptyIterator(0);
        }
        return new MultiIterator(values.keySet().iterator(), 0);
    }

    public Iterator iterator() {
        return new EmptyIterator(0);
    }

    public final void setProperty(String key, AbstractWrapper wrapper) {
        if (this.values == null) {
            this.values = new HashMap<>();
        }
        this.values.put(key, wrapper);
    }

    /**
     * Always false here; the shown subclasses override it to report their native method names.
     */
    public boolean hasProperty(String key) {
        return false;
    }

    @Override
    public abstract String toString();
}
