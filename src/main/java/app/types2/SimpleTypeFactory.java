/*
 * Builds a SimpleType for a given KotlinTypeRefiner from a stored constructor, arguments,
 * attributes and nullability. A finished type from KotlinTypeFactory.a is used directly. Otherwise
 * its constructor is fed to KotlinTypeFactory.simpleType, and null passes through.
 */
package app.types2;

import com.google.android.gms.internal.measurement.F1_2;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public final class SimpleTypeFactory implements Ma.k {
    public final TypeConstructor constructor;
    public final List arguments;
    public final TypeAttributes attributes;
    public final boolean nullable;

    public SimpleTypeFactory(TypeAttributes attributes, TypeConstructor constructor, List arguments, boolean nullable) {
        this.constructor = constructor;
        this.arguments = arguments;
        this.attributes = attributes;
        this.nullable = nullable;
    }

    @Override
    public final Object invoke(Object p) {
        KotlinTypeRefiner refiner = (KotlinTypeRefiner) p;
        Na.m_2.e(refiner, "refiner");
        KotlinTypeFactory.INSTANCE.getClass();
        F1_2 pr = KotlinTypeFactory.a(this.constructor, refiner, this.arguments);
        SimpleType type;
        if (pr == null) type = null;
        else {
            // A non-null pr.Y ends the work here, and the stored attributes and nullability are
            // then not applied.
            type = (SimpleType) pr.Y;
            if (type == null) {
                Na.m_2.b(pr.Z);
                // The same refiner is passed on, and the stored arguments are reused with the
                // constructor taken from pr.Z.
                type = KotlinTypeFactory.simpleType(this.attributes, (TypeConstructor) pr.Z, this.arguments, this.nullable, refiner);
            }
        }
        return type;
    }
}
