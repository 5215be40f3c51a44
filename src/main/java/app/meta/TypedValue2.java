package app.meta;

/**
 * A TypedReceiver that is also callable with one argument.
 */
public interface TypedValue2 extends TypedReceiver, fn.OneArgFunction {
}
