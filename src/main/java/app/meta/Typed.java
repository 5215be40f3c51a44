package app.meta;

/**
 * Joins Receiver and Declarable and has no members of its own.
 */
public interface Typed extends Receiver, Declarable {
}
