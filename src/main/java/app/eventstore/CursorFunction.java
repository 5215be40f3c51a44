/*
 * Generic one-argument mapping callback that turns one object into another.
 */
package app.eventstore;

public interface CursorFunction {
    Object apply(Object obj);
}
