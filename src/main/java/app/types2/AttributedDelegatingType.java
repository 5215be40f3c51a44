/*
 * Wraps a SimpleType and carries its own TypeAttributes. getAttributes returns the stored
 * attributes, whatever the delegate holds. replaceDelegate builds a new wrapper around the new
 * delegate with the same attributes, so the attributes survive a delegate swap.
 */
package app.types2;

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType;
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;

public final class AttributedDelegatingType extends DelegatingSimpleTypeImpl {
    public final TypeAttributes attributes;

    public AttributedDelegatingType(SimpleType delegate, TypeAttributes attributes) {
        super(delegate);
        Na.m_2.e(delegate, "delegate");
        Na.m_2.e(attributes, "attributes");
        this.attributes = attributes;
    }

    @Override
    public final DelegatingSimpleType replaceDelegate(SimpleType delegate) {
        Na.m_2.e(delegate, "delegate");
        return new AttributedDelegatingType(delegate, this.attributes);
    }

    @Override
    public final TypeAttributes getAttributes() {
        return this.attributes;
    }
}
