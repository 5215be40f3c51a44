/*
 * Declares a single getter that exposes a scope's context as a Ba.i_2.
 */
package app.coroutines;

public interface CoroutineScope {
    Ba.i_2 getCoroutineContext();
}
