/*
 * Reads a member from a given receiver, is callable with one argument, and narrows getGetter to
 * TypedValue2.
 */
package app.meta;

public interface ArgGetter extends MemberHolder, fn.OneArgFunction {
      Object get(Object receiver);

      TypedValue2 getGetter();
}
