/*
 * Creates VerticalBItemMapper objects with the no-argument constructor, returning a new mapper on
 * each get() or newInstance() call.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item;

import javax.inject.Provider;

public final class VerticalBItemMapper_Factory implements Provider<VerticalBItemMapper> {
  @Override
  public VerticalBItemMapper get() {
    return newInstance();
  }

  public static VerticalBItemMapper_Factory create() {
    // Returns the shared factory in InstanceHolder, which Java builds once when that class is
    // first initialized.
    return InstanceHolder.INSTANCE;
  }

  public static VerticalBItemMapper newInstance() {
    return new VerticalBItemMapper();
  }

  public static final class InstanceHolder {
    public static final VerticalBItemMapper_Factory INSTANCE = new VerticalBItemMapper_Factory();
  }
}
