package app.meta;

/**
 * Marker that joins Described and lang.Base and has no members of its own.
 */
public interface Declarable extends Described, lang.Base {
}
