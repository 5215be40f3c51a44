/*
 * Wraps a callable instruction reference as a script value whose only native method is
 * hasOwnProperty. Unlike the Boolean and Double wrappers, iterating it walks the keys of its
 * property map instead of yielding nothing.
 */
package analytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import strings.Messages;

public final class InstructionReferenceWrapper extends AbstractWrapper {
    public static final Map<String, JsCallable> nativeMethods;
    public final JsCallable reference;

    static {
        HashMap<String, JsCallable> methods = new HashMap<>();
        methods.put("hasOwnProperty", ArrayFunctions.INSTANCE);
        nativeMethods = Collections.unmodifiableMap(methods);
    }

    public InstructionReferenceWrapper(JsCallable reference) {
        this.reference = reference;
    }

    @Override
    public final JsCallable getNativeMethod(String key) {
        if (nativeMethods.containsKey(key)) {
            return nativeMethods.get(key);
        }
        throw new IllegalStateException(Messages.buildMessage("Native Method ", key, " is not defined for type InstructionReference."));
    }

    @Override
    public final Object getValue() {
        return this.reference;
    }

    @Override
    public final Iterator iterator() {
        // Iteration yields keys stored through setProperty, or nothing while the property map is
        // still null.
        return getKeyIterator();
    }

    @Override
    public final boolean hasProperty(String key) {
        return nativeMethods.containsKey(key);
    }

    @Override
    public final String toString() {
        // Text comes from the referenced callable's own toString.
        return this.reference.toString();
    }
}
