/*
 * Wraps a non-null Double as a script value with the same two native methods as the Boolean
 * wrapper, hasOwnProperty and toString, held in a read-only static table. Equality and text both
 * come from the wrapped Double.
 */
package analytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import common.Asserts;
import strings.Messages;

public final class DoubleWrapper extends AbstractWrapper {
    public static final Map<String, JsCallable> nativeMethods;
    public final Double value;

    static {
        HashMap<String, JsCallable> methods = new HashMap<>();
        methods.put("hasOwnProperty", ArrayFunctions.INSTANCE);
        methods.put("toString", new ToStringFunction(3));
        nativeMethods = Collections.unmodifiableMap(methods);
    }

    public DoubleWrapper(Double value) {
        Asserts.checkNotNull(value);
        this.value = value;
    }

    @Override
    public final JsCallable getNativeMethod(String key) {
        if (nativeMethods.containsKey(key)) {
            return nativeMethods.get(key);
        }
        throw new IllegalStateException(Messages.buildMessage("Native Method ", key, " is not defined for type DoubleWrapper."));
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
        if (obj instanceof DoubleWrapper) {
            // Double.equals compares bit patterns, so two NaN values are equal here while 0.0 and
            // -0.0 are not.
            return this.value.equals(((DoubleWrapper) obj).value);
        }
        return false;
    }

    @Override
    public final boolean hasProperty(String key) {
        return nativeMethods.containsKey(key);
    }

    @Override
    public final String toString() {
        // Uses Double.toString, so 3.0 prints as "3.0" and very large values such as 1.0E10 come
        // out in exponent form.
        return this.value.toString();
    }
}
