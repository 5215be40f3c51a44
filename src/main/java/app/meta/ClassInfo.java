/*
 * Describes a class: its names, container, supertypes, abstract, inner, sealed and value flags,
 * and an instance test through isSameType.
 */
package app.meta;

import java.util.List;

public interface ClassInfo extends MemberContainer, Named, Scoped {
      String getSimpleName();

      String getFqName();

      Object getContainer();

      boolean isSameType(Object value);

      List getSupertypes();

      boolean isAbstract();

      boolean isInner();

      boolean isSealed();

      boolean isValue();
}
