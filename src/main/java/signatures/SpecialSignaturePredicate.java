/*
 * Bundles eight descriptor checks used by Kotlin reflection as shared Function1 singletons, each
 * fixed to one kind value from 0 to 7. Invoke dispatches on kind. Most cases take a
 * CallableMemberDescriptor, null-check it, and return a Boolean from a lookup in the Kotlin
 * built-in signature tables. Kind 4 instead returns a parameter's type. Any kind outside 0 to 6
 * runs the default branch, which is the check for kind 7.
 */
package signatures;

import functions.Function1;

import intrinsics.Intrinsics;

import java.util.LinkedHashMap;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.AbstractAnnotationTypeQualifierResolver;
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithDifferentJvmName;
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature;
import kotlin.reflect.jvm.internal.impl.load.java.ClassicBuiltinSpecialProperties;
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

import collections.ClassPathMerger;

public final class SpecialSignaturePredicate implements Function1 {
    public static final SpecialSignaturePredicate INSTANCE = new SpecialSignaturePredicate(0);
    public static final SpecialSignaturePredicate HAS_ERASED_VALUE_PARAMETERS_SIGNATURE = new SpecialSignaturePredicate(1);
    public static final SpecialSignaturePredicate IS_FUNCTION_WITH_ERASED_VALUE_PARAMETERS_SIGNATURE = new SpecialSignaturePredicate(2);
    public static final SpecialSignaturePredicate HAS_BUILTIN_SPECIAL_PROPERTY_FQ_NAME = new SpecialSignaturePredicate(3);
    public static final SpecialSignaturePredicate VALUE_PARAMETER_TYPE = new SpecialSignaturePredicate(4);
    public static final SpecialSignaturePredicate ACCESSOR_PROPERTY_HAS_BUILTIN_SPECIAL_FQ_NAME = new SpecialSignaturePredicate(5);
    public static final SpecialSignaturePredicate IS_BUILTIN_FUNCTION_WITH_DIFFERENT_JVM_NAME = new SpecialSignaturePredicate(6);
    public static final SpecialSignaturePredicate IS_BUILTIN_WITH_SPECIAL_SIGNATURE = new SpecialSignaturePredicate(7);
    public final int kind;

    public SpecialSignaturePredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared result flag for case 2 and the default branch; it stays false unless their
        // conditions hold.
        boolean z = false;
        switch (this.kind) {
            case 0:
                // Reading the map makes sure the resolver class is initialized.
                LinkedHashMap qualifierMap = AbstractAnnotationTypeQualifierResolver.c;
                // Kind 0 only checks that its argument is non-null and always answers false.
                Intrinsics.checkNotNullParameter(obj, "$this$extractNullability");
                return Boolean.FALSE;
            case 1:
                CallableMemberDescriptor descriptor = (CallableMemberDescriptor) obj;
                BuiltinMethodsWithSpecialGenericSignature builtinMethodsWithSpecialGenericSignature = BuiltinMethodsWithSpecialGenericSignature.INSTANCE;
                Intrinsics.checkNotNullParameter(descriptor, "it");
                builtinMethodsWithSpecialGenericSignature.getClass();
                // Kind 1 computes the descriptor's JVM signature and returns whatever
                // ClassPathMerger.contains reports for it against the erased-value-parameters
                // signature set.
                return ClassPathMerger.contains((Iterable) SpecialGenericSignatures.Companion.getERASED_VALUE_PARAMETERS_SIGNATURES(), MethodSignatureMappingKt.computeJvmSignature(descriptor));
            case 2:
                CallableMemberDescriptor descriptor2 = (CallableMemberDescriptor) obj;
                BuiltinMethodsWithSpecialGenericSignature builtinMethodsWithSpecialGenericSignature2 = BuiltinMethodsWithSpecialGenericSignature.INSTANCE;
                Intrinsics.checkNotNullParameter(descriptor2, "it");
                // Kind 2 is kind 1 limited to functions: a descriptor that is not a
                // FunctionDescriptor yields false without a signature being computed.
                if (descriptor2 instanceof FunctionDescriptor) {
                    builtinMethodsWithSpecialGenericSignature2.getClass();
                    if (ClassPathMerger.contains((Iterable) SpecialGenericSignatures.Companion.getERASED_VALUE_PARAMETERS_SIGNATURES(), MethodSignatureMappingKt.computeJvmSignature(descriptor2))) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            case 3:
                CallableMemberDescriptor descriptor3 = (CallableMemberDescriptor) obj;
                Intrinsics.checkNotNullParameter(descriptor3, "it");
                // Kind 3 tests the descriptor itself. Kind 5 first maps a property accessor to its
                // property, so there a getter and its property give the same answer.
                return Boolean.valueOf(ClassicBuiltinSpecialProperties.INSTANCE.hasBuiltinSpecialPropertyFqName(descriptor3));
            case 4:
                ValueParameterDescriptor valueParameterDescriptor = (ValueParameterDescriptor) obj;
                // Kind 4 has no null check; a null argument throws NullPointerException at
                // getType.
                return valueParameterDescriptor.getType();
            case 5:
                CallableMemberDescriptor descriptor4 = (CallableMemberDescriptor) obj;
                Intrinsics.checkNotNullParameter(descriptor4, "it");
                return Boolean.valueOf(ClassicBuiltinSpecialProperties.INSTANCE.hasBuiltinSpecialPropertyFqName(DescriptorUtilsKt.getPropertyIfAccessor(descriptor4)));
            case 6:
                CallableMemberDescriptor descriptor5 = (CallableMemberDescriptor) obj;
                Intrinsics.checkNotNullParameter(descriptor5, "it");
                // Kind 6 casts to SimpleFunctionDescriptor, so any other descriptor type throws
                // ClassCastException.
                return Boolean.valueOf(BuiltinMethodsWithDifferentJvmName.INSTANCE.isBuiltinFunctionWithDifferentNameInJvm((SimpleFunctionDescriptor) descriptor5));
            default:
                CallableMemberDescriptor descriptor6 = (CallableMemberDescriptor) obj;
                Intrinsics.checkNotNullParameter(descriptor6, "it");
                // True only for a built-in whose special signature info is non-null; the built-in
                // test runs first and short-circuits.
                if (KotlinBuiltIns.isBuiltIn(descriptor6) && BuiltinMethodsWithSpecialGenericSignature.getSpecialSignatureInfo(descriptor6) != null) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
