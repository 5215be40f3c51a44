package app.meta;

/**
 * A Described member whose getGetter returns a TypedReceiver, which subtypes narrow.
 */
public interface MemberHolder extends Described {
      TypedReceiver getGetter();
}
