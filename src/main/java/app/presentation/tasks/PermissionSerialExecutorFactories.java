/*
 * Exposes one PermissionSerialExecutor_Factory, created once at class initialisation, for every
 * caller to share.
 */
package app.presentation.tasks;

import li.yapp.sdk.core.presentation.PermissionSerialExecutor_Factory;

public abstract class PermissionSerialExecutorFactories {
    public static final PermissionSerialExecutor_Factory FACTORY = new PermissionSerialExecutor_Factory();
}
