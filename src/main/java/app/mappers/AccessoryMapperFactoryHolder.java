/*
 * Keeps one shared AccessoryMapper_Factory instance, created when the class initializes.
 */
package app.mappers;

import li.yapp.sdk.features.atom.data.api.mapper.AccessoryMapper_Factory;

public abstract class AccessoryMapperFactoryHolder {
    public static final AccessoryMapper_Factory factory = new AccessoryMapper_Factory();
}
