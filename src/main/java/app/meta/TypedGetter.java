package app.meta;

/**
 * A TypedReceiver that is also callable with no arguments.
 */
public interface TypedGetter extends TypedReceiver, fn.NoArgFunction {
}
