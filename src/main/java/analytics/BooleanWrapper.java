/*
 * Wraps a non-null Boolean as a script value with two native methods, hasOwnProperty and toString,
 * taken from a shared read-only table. Two wrappers are equal when their Booleans are equal, and
 * toString prints the Boolean's own text.
 */
package analytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import common.Asserts;
import strings.Messages;

public final class BooleanWrapper extends AbstractWrapper {
    /**
     * Built once in the static block and made unmodifiable, so every instance shares it and no
     * entries can be added.
     */
    public static final Map<String, JsCallable> nativeMethods;
    public final Boolean value;

    static {
        HashMap<String, JsCallable> methods = new HashMap<>();
        methods.put("hasOwnProperty", ArrayFunctions.INSTANCE);
        methods.put("toString", new ToStringFunction(3));
        nativeMethods = Collections.unmodifiableMap(methods);
    }

    public BooleanWrapper(Boolean value) {
        Asserts.checkNotNull(value);
        this.value = value;
    }

    @Override
    public final JsCallable getNativeMethod(String key) {
        // A name outside the table, for example "valueOf", throws instead of returning null.
        if (nativeMethods.containsKey(key)) {
            return nativeMethods.get(key);
        }
        throw new IllegalStateException(Messages.buildMessage("Native Method ", key, " is not defined for type BooleanWrapper."));
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BooleanWrapper) {
            return ((BooleanWrapper) obj).value.equals(this.value);
        }
        return false;
    }

    /**
     * Only native method names count; properties stored through setProperty are not checked.
     */
    @Override
    public final boolean hasProperty(String key) {
        return nativeMethods.containsKey(key);
    }

    @Override
    public final String toString() {
        return this.value.toString();
    }
}
