package app.meta;

/**
 * A TypedReceiver that is also callable with two arguments.
 */
public interface TypedSetter extends TypedReceiver, fn.TwoArgFunction {
}
