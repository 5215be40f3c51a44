/*
 * Keeps the full collection of supertypes alongside a mutable list. The list starts as y0_2.c
 * applied to ErrorUtils' error type for supertype loops, and only later assignment to the field
 * changes it.
 */
package app.types2;

import I6.y0_2;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

public final class SupertypeHolder {
    public final Collection allSupertypes;
    public List supertypes;

    public SupertypeHolder(Collection allSupertypes) {
        Na.m_2.e(allSupertypes, "allSupertypes");
        this.allSupertypes = allSupertypes;
        this.supertypes = y0_2.c(ErrorUtils.INSTANCE.getErrorTypeForLoopInSupertypes());
    }
}
