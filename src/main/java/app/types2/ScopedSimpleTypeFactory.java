/*
 * Builds a SimpleType for a given KotlinTypeRefiner from a stored constructor, arguments,
 * attributes, nullability and member scope. KotlinTypeFactory.a gives either a finished type or a
 * replacement constructor. If it gives a constructor, the type is built with the stored member
 * scope.
 */
package app.types2;

import com.google.android.gms.internal.measurement.F1_2;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public final class ScopedSimpleTypeFactory implements Ma.k {
    public final TypeConstructor constructor;
    public final List arguments;
    public final TypeAttributes attributes;
    public final boolean nullable;
    public final MemberScope memberScope;

    /**
     * The parameters come in a different order from the fields, with attributes first, so callers
     * must match this order.
     */
    public ScopedSimpleTypeFactory(TypeAttributes attributes, TypeConstructor constructor, List arguments, boolean nullable, MemberScope memberScope) {
        this.constructor = constructor;
        this.arguments = arguments;
        this.attributes = attributes;
        this.nullable = nullable;
        this.memberScope = memberScope;
    }

    @Override
    public final Object invoke(Object p) {
        SimpleType type;
        KotlinTypeRefiner kotlinTypeRefiner = (KotlinTypeRefiner) p;
        Na.m_2.e(kotlinTypeRefiner, "kotlinTypeRefiner");
        KotlinTypeFactory.INSTANCE.getClass();
        F1_2 pr = KotlinTypeFactory.a(this.constructor, kotlinTypeRefiner, this.arguments);
        // When KotlinTypeFactory.a returns null, invoke also returns null instead of building a
        // type.
        if (pr == null) type = null;
        else {
            // A non-null pr.Y is used as the finished type, cast to SimpleType.
            type = (SimpleType) pr.Y;
            if (type == null) {
                Na.m_2.b(pr.Z);
                // The constructor comes from pr.Z, but the arguments are still the stored list, so
                // they must fit that constructor too.
                type = KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope(
                        this.attributes,
                        (TypeConstructor) pr.Z,
                        this.arguments,
                        this.nullable,
                        this.memberScope
                );
            }
        }
        return type;
    }
}
