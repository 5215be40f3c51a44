/*
 * Abstract base that hands a null key to its superclass and shares one DispatcherKey.
 */
package app.coroutines;

public abstract class EmptyContext extends Ba.a_2 {
    public static final DispatcherKey defaultKey = new DispatcherKey();

    protected EmptyContext() {
        super(null);
    }
}
