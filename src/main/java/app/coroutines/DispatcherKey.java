/*
 * Key type with two shared instances; equality is inherited from Object, so keys match by
 * identity.
 */
package app.coroutines;

public final class DispatcherKey implements Ba.h_2 {
    public static final DispatcherKey primary = new DispatcherKey();
    public static final DispatcherKey secondary = new DispatcherKey();
}
