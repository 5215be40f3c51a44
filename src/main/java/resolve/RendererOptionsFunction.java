/*
 * Function chosen by kind. kind 0 configures descriptor rendering options and returns Unit, while
 * every other kind casts its argument to CallableMemberDescriptor and returns it unchanged.
 */
package resolve;

import functions.Function1;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.renderer.AnnotationArgumentsRenderingPolicy;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;

import base.Unit;

public final class RendererOptionsFunction implements Function1 {
    public final int kind;

    public RendererOptionsFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Rendering leaves out the defined-in part, is verbose, shows annotation arguments
                // unless they are empty, and prints every modifier.
                DescriptorRendererOptions descriptorRendererOptions = (DescriptorRendererOptions) obj;
                descriptorRendererOptions.setWithDefinedIn(false);
                descriptorRendererOptions.setVerbose(true);
                descriptorRendererOptions.setAnnotationArgumentsRenderingPolicy(AnnotationArgumentsRenderingPolicy.UNLESS_EMPTY);
                descriptorRendererOptions.setModifiers(DescriptorRendererModifier.ALL);
                return Unit.INSTANCE;
            case 1:
                // An argument that is not a CallableMemberDescriptor fails the cast with
                // ClassCastException. The default branch behaves the same way.
                return (CallableMemberDescriptor) obj;
            default:
                return (CallableMemberDescriptor) obj;
        }
    }
}
