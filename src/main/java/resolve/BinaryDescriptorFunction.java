/*
 * Two-argument function chosen by kind. kind 0, which is the shared INSTANCE, casts both arguments
 * to DeclarationDescriptor and answers false; other kinds wrap two CallableDescriptors in a
 * ClassPathResource.
 */
package resolve;

import functions.Function2;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

import base.ClassPathResource;

public final class BinaryDescriptorFunction implements Function2 {
    public static final BinaryDescriptorFunction INSTANCE = new BinaryDescriptorFunction(0);
    public final int kind;

    public BinaryDescriptorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0:
                DeclarationDescriptor x = (DeclarationDescriptor) a;
                DeclarationDescriptor y = (DeclarationDescriptor) b;
                // The casts still reject arguments that are not descriptors with
                // ClassCastException before false is returned.
                return false;
            default:
                CallableDescriptor first = (CallableDescriptor) a;
                CallableDescriptor second = (CallableDescriptor) b;
                return new ClassPathResource(first, second);
        }
    }
}
