package app.meta;

/**
 * A Typed value that is also callable with one argument.
 */
public interface SetterRef extends Typed, fn.OneArgFunction {
}
