package app.meta;

/**
 * A member holder callable with two arguments that narrows getGetter to TypedSetter.
 */
public interface SetterHolder extends MemberHolder, fn.TwoArgFunction {
      TypedSetter getGetter();
}
