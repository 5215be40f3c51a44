/*
 * Computes, on each invoke, the erased upper bound of one type parameter for a Java classifier
 * type. It reads the eraser from the resolver, puts the default type of the type constructor's
 * declaration into the attributes, marks them raw exactly when the classifier type is raw, and
 * asks the eraser for the bound.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolver;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser;

public final class ErasedUpperBoundComputer implements Ma.a_2 {
    public final JavaTypeResolver resolver;
    public final TypeParameterDescriptor typeParameter;
    public final JavaTypeAttributes attributes;
    public final TypeConstructor typeConstructor;
    public final JavaClassifierType classifierType;

    @Override
    public final Object invoke() {
        TypeParameterUpperBoundEraser typeParameterUpperBoundEraser = this.resolver.d;
        ClassifierDescriptor declarationDescriptor = this.typeConstructor.getDeclarationDescriptor();
        // A constructor with no declaration descriptor gives a null default type, which is still
        // passed on to withDefaultType.
        SimpleType defaultType = declarationDescriptor != null ? declarationDescriptor.getDefaultType() : null;
        JavaTypeAttributes javaTypeAttributesWithDefaultType = this.attributes.withDefaultType(defaultType);
        // Raw marking is applied to attributes that already carry the default type, so both
        // settings reach getErasedUpperBound.
        return typeParameterUpperBoundEraser.getErasedUpperBound(this.typeParameter, javaTypeAttributesWithDefaultType.markIsRaw(this.classifierType.isRaw()));
    }

    public ErasedUpperBoundComputer(JavaTypeResolver javaTypeResolver, TypeParameterDescriptor typeParameterDescriptor, JavaTypeAttributes javaTypeAttributes, TypeConstructor typeConstructor, JavaClassifierType javaClassifierType) {
        this.resolver = javaTypeResolver;
        this.typeParameter = typeParameterDescriptor;
        this.attributes = javaTypeAttributes;
        this.typeConstructor = typeConstructor;
        this.classifierType = javaClassifierType;
    }
}
