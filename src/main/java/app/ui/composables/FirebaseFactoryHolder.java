/*
 * Holds one shared YLFirebase_Factory, created when the class is first initialized.
 */
package app.ui.composables;

import li.yapp.sdk.support.YLFirebase_Factory;

public abstract class FirebaseFactoryHolder {
    public static final YLFirebase_Factory factory = new YLFirebase_Factory();
}
