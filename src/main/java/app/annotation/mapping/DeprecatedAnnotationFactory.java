/*
 * Supplies the argument map for a Deprecated annotation seen on Java code. Each invoke call builds
 * a new one-entry map that pairs the Deprecated message parameter name with the constant string
 * value "Deprecated in Java".
 */
package app.annotation.mapping;

import kotlin.jvm.functions.Function0;

import Ua.x_2;

import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaDeprecatedAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class DeprecatedAnnotationFactory implements Function0 {
    /**
     * Holds no state, so every caller can share this one instance.
     */
    public static final DeprecatedAnnotationFactory INSTANCE = new DeprecatedAnnotationFactory();

    @Override
    public final Object invoke() {
        x_2[] properties = JavaDeprecatedAnnotationDescriptor.h;
        return MapsKt.mapOf(new Pair(JavaAnnotationMapper.INSTANCE.getDEPRECATED_ANNOTATION_MESSAGE$descriptors_jvm(), new StringValue("Deprecated in Java")));
    }
}
