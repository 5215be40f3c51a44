/*
 * Writes to a receiver through assign and narrows getSetter to SetterDescriptor.
 */
package app.meta;

public interface Accessor extends ArgGetter, PropertyDescriptor {
      void assign(Object receiver, Object value);

      SetterDescriptor getSetter();
}
