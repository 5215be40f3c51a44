/*
 * Type constructor equality that rejects null arguments and otherwise defers to
 * TypeConstructor.equals.
 */
package resolve;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;

public final class OverridingTypeConstructorEquality implements KotlinTypeChecker.TypeConstructorEquality {

    // Throws a formatted @NotNull parameter violation
    public static void throwNotNullArgument(int i) {
        // Index 1 names the parameter b and any other index names a. The method always ends by
        // throwing.
        Object[] objArr = new Object[3];
        if (i != 1) {
            objArr[0] = "a";
        } else {
            objArr[0] = "b";
        }
        objArr[1] = "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil$1";
        objArr[2] = "equals";
        throw new IllegalArgumentException(
                String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", objArr)
        );
    }

    @Override
    public final boolean equals(TypeConstructor a, TypeConstructor b) {
        if (a == null) {
            throwNotNullArgument(0);
            // Never reached because the helper always throws; it marks the branch as ending here.
            throw null;
        }
        if (b == null) {
            throwNotNullArgument(1);
            throw null;
        }
        // Equality is exactly TypeConstructor.equals with a as the receiver, so the result follows
        // whatever that method defines.
        return a.equals(b);
    }
}
