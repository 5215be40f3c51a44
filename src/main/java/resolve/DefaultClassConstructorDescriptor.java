/*
 * Class constructor descriptor that passes all six constructor arguments unchanged to
 * ClassConstructorDescriptorImpl, together with a helper that raises the @NotNull argument error.
 */
package resolve;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassConstructorDescriptorImpl;

public final class DefaultClassConstructorDescriptor extends ClassConstructorDescriptorImpl {
    
    /**
     * Always throws IllegalArgumentException. Index 1 names the parameter source and any other
     * index names containingClass; for example, index 0 reports that 'containingClass' of
     * kotlin/reflect/jvm/internal/impl/resolve/DescriptorFactory$DefaultClassConstructorDescriptor.<init>
     * must not be null.
     */
    public static void throwNotNullArgument(int i) {
        Object[] objArr = new Object[3];
        if (i != 1) {
            objArr[0] = "containingClass";
        } else {
            objArr[0] = "source";
        }
        objArr[1] = "kotlin/reflect/jvm/internal/impl/resolve/DescriptorFactory$DefaultClassConstructorDescriptor";
        objArr[2] = "<init>";
        throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", objArr));
    }

    public DefaultClassConstructorDescriptor(ClassDescriptor containingClass, ConstructorDescriptor original, Annotations originalAnnotations, boolean isPrimary, CallableMemberDescriptor.Kind kind, SourceElement source) {
        super(containingClass, original, originalAnnotations, isPrimary, kind, source);
    }
}
