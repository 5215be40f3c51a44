/*
 * Interface extending Ba.g_2 with one callback that takes a Ba.i_2 and a throwable.
 */
package app.coroutines;

public interface ExceptionHandler extends Ba.g_2 {
    void handleException(Ba.i_2 t, Throwable th);
}
