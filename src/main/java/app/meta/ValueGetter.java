package app.meta;

/**
 * Reads a value with no receiver, is callable with no arguments, and narrows getGetter to
 * TypedGetter.
 */
public interface ValueGetter extends MemberHolder, fn.NoArgFunction {
      Object get();

      TypedGetter getGetter();
}
