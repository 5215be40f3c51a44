package app.meta;

/**
 * A Typed value that is also callable with two arguments.
 */
public interface SetterDescriptor extends Typed, fn.TwoArgFunction {
}
