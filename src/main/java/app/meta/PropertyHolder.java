package app.meta;

/**
 * A receiver-free property: it reads through ValueGetter and narrows getSetter to SetterRef.
 */
public interface PropertyHolder extends ValueGetter, PropertyDescriptor {
      SetterRef getSetter();
}
