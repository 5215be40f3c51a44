package app.meta;

/**
 * Marker that adds nothing beyond Named.
 */
public interface OptionalDeclarable extends Named {
}
