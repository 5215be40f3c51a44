package app.types2;

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType;
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

/**
 * Wraps a SimpleType and overrides only whether it is marked nullable: kind 0 reports false, and
 * every other kind reports true.
 */
public final class NullableSwitchType extends DelegatingSimpleTypeImpl {
    public final int kind;

    public NullableSwitchType(SimpleType delegate, int kind) {
        super(delegate);
        this.kind = kind;
    }

    @Override
    public final boolean isMarkedNullable() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final DelegatingSimpleType replaceDelegate(SimpleType delegate) {
        // The flag survives a delegate swap, but any non-zero kind comes back as 1. Kind 5 becomes
        // 1 and still reports nullable.
        switch (this.kind) {
            case 0:
                Na.m_2.e(delegate, "delegate");
                return new NullableSwitchType(delegate, 0);
            default:
                Na.m_2.e(delegate, "delegate");
                return new NullableSwitchType(delegate, 1);
        }
    }
}
