/*
 * Stateless finder, shared through INSTANCE, that locates the EnumEntries class for a given
 * module.
 */
package resolve;

import checks.Intrinsics;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.StandardClassIds;
import kotlin.reflect.jvm.internal.impl.resolve.StdlibClassFinder;

public final class EnumEntriesClassFinder implements StdlibClassFinder {
    public static final EnumEntriesClassFinder INSTANCE = new EnumEntriesClassFinder();

    @Override
    public final ClassDescriptor findEnumEntriesClass(ModuleDescriptor moduleDescriptor) {
        // The module must be non-null. The class id comes from StandardClassIds, and the lookup
        // searches across the module's dependencies for that id.
        Intrinsics.checkParameter(moduleDescriptor, "moduleDescriptor");
        ClassId enumEntries = StandardClassIds.INSTANCE.getEnumEntries();
        return FindClassInModuleKt.findClassAcrossModuleDependencies(moduleDescriptor, enumEntries);
    }
}
