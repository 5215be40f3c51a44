package app.types2;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes;

/**
 * Pairs a type parameter with its erasure attributes so the pair can serve as one key in hashed
 * lookups.
 */
public final class EraseUpperBoundKey {
    public final TypeParameterDescriptor typeParameter;
    public final ErasureTypeAttributes typeAttr;

    public EraseUpperBoundKey(TypeParameterDescriptor typeParameter, ErasureTypeAttributes typeAttr) {
        Na.m_2.e(typeParameter, "typeParameter");
        Na.m_2.e(typeAttr, "typeAttr");
        this.typeParameter = typeParameter;
        this.typeAttr = typeAttr;
    }

    @Override
    public final boolean equals(Object p0) {
        // Only another EraseUpperBoundKey can be equal, and then only when both fields match
        // through Na.m_2.a.
        if (!(p0 instanceof EraseUpperBoundKey)) return false;
        EraseUpperBoundKey key = (EraseUpperBoundKey) p0;
        return Na.m_2.a(key.typeParameter, this.typeParameter) && Na.m_2.a(key.typeAttr, this.typeAttr);
    }

    @Override
    public final int hashCode() {
        int i = this.typeParameter.hashCode();
        // The sum works out to typeAttr hash + 32 × i. With i = 1 and an attribute hash of 5, it
        // gives 5 + 31 + 1 = 37, and larger values wrap in int arithmetic.
        return this.typeAttr.hashCode() + i * 31 + i;
    }

    @Override
    public final String toString() {
        return "DataToEraseUpperBound(typeParameter=" + this.typeParameter + ", typeAttr=" + this.typeAttr + ")";
    }
}
