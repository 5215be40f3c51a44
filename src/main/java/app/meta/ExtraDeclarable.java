package app.meta;

/**
 * Marker that adds nothing beyond Scoped.
 */
public interface ExtraDeclarable extends Scoped {
}
