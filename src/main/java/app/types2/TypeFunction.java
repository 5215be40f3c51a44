package app.types2;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * Applies a stored function in one of two ways, chosen by kind.
 */
public final class TypeFunction implements Ma.k {
    public final int kind;
    public final Ma.k delegate;

    public TypeFunction(int i, Ma.k delegate) {
        this.kind = i;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 0:
                KotlinType p2 = (KotlinType) p;
                Na.m_2.b(p2);
                // Kind 0 returns the delegate's result for a KotlinType, converted with toString.
                return delegate.invoke(p2).toString();
            default:
                d1.m_2 p3 = (d1.m_2) p;
                Na.m_2.e(p3, "coordinates");
                // The shift keeps the upper 32 bits of i(), so a value of (5L << 32) | 3 passes 5
                // to the delegate, and the delegate's result is then dropped.
                int i = (int) (p3.i() >> 32);
                delegate.invoke(Integer.valueOf(i));
                return xa.r_2.a;
        }
    }
}
