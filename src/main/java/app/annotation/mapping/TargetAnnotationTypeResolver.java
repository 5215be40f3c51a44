/*
 * Given a module, finds the Kotlin type of the allowed-targets parameter of the built-in Target
 * annotation. If that parameter or its type can't be found, it returns an error type of kind
 * UNMAPPED_ANNOTATION_TARGET_TYPE instead. The module arrives as Object through Function1 and is
 * cast before use, and the shared INSTANCE keeps no state between calls.
 */
package app.annotation.mapping;

import kotlin.jvm.functions.Function1;

import Na.m_2;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationTargetMapper;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

public final class TargetAnnotationTypeResolver implements Function1 {
    public static final TargetAnnotationTypeResolver INSTANCE = new TargetAnnotationTypeResolver();

    @Override
    public final Object invoke(Object o) {
        // An argument that is not a ModuleDescriptor fails here with ClassCastException.
        ModuleDescriptor module = (ModuleDescriptor) o;
        JavaAnnotationTargetMapper mapper = JavaAnnotationTargetMapper.INSTANCE;
        m_2.e(module, "module");
        Name name = JavaAnnotationMapper.INSTANCE.getTARGET_ANNOTATION_ALLOWED_TARGETS$descriptors_jvm();
        // Target is looked up by its fully qualified name among this module's own built-ins, so
        // the module passed in decides which descriptor is searched.
        ClassDescriptor mappedAnnotation = module.getBuiltIns().getBuiltInClassByFqName(StandardNames.FqNames.target);
        ValueDescriptor parameter = DescriptorResolverUtils.getAnnotationParameterByName(name, mappedAnnotation);
        KotlinType type;
        // Two cases end the same way: a missing parameter and a parameter with a null type both
        // leave type null.
        if (parameter == null) {
            type = null;
        } else {
            type = parameter.getType();
        }
        if (type == null) {
            // Returning an error type instead of null keeps the result non-null for callers.
            return ErrorUtils.createErrorType(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE);
        }
        return type;
    }
}
