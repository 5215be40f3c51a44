/*
 * Declares one method that builds a BindingFactory from a view class and a d_2 value.
 */
package app.binding;

import k8.d_2;

public interface BindingFactory {
    BindingFactory create(Class viewClass, d_2 viewData);
}
