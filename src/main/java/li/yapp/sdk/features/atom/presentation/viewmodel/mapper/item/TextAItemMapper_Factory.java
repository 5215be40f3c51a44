/*
 * Builds TextAItemMapper objects with the no-argument constructor, a new mapper on every get() or
 * newInstance() call.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item;

import javax.inject.Provider;

public final class TextAItemMapper_Factory implements Provider<TextAItemMapper> {
  @Override
  public TextAItemMapper get() {
    return newInstance();
  }

  public static TextAItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TextAItemMapper newInstance() {
    return new TextAItemMapper();
  }

  /**
   * Initialized once, on first access to INSTANCE, so create() always returns this one factory.
   */
  public static final class InstanceHolder {
    public static final TextAItemMapper_Factory INSTANCE = new TextAItemMapper_Factory();
  }
}
