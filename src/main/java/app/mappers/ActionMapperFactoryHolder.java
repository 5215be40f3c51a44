/*
 * Keeps one shared ActionMapper_Factory instance, created at class initialization.
 */
package app.mappers;

import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper_Factory;

public abstract class ActionMapperFactoryHolder {
    public static final ActionMapper_Factory factory = new ActionMapper_Factory();
}
