package app.meta;

/**
 * A member holder that also exposes a setter typed only as Typed, which subtypes narrow.
 */
public interface PropertyDescriptor extends MemberHolder {
      Typed getSetter();
}
