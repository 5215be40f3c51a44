/*
 * Holds one shared BillingClientSecurity_Factory instance, created once when the class
 * initializes.
 */
package app.billing;

import li.yapp.sdk.core.support.BillingClientSecurity_Factory;

public abstract class BillingClientSecurityFactoryHolder {

    public static final BillingClientSecurity_Factory factory = new BillingClientSecurity_Factory();
}
