package app.meta;

/**
 * Joins Receiver and Declarable and is the base of the typed getter and setter forms.
 */
public interface TypedReceiver extends Receiver, Declarable {
}
