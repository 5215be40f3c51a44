/*
 * A checked exception that carries only a message, passed to Exception unchanged.
 */
package app.types2;

public final class SupertypeLoopException extends Exception {
    public SupertypeLoopException(String msg) {
        super(msg);
    }
}
