/*
 * Builds ImageAItemMapper objects with the no-argument constructor; get() and newInstance() return
 * a new mapper every time.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item;

import javax.inject.Provider;

public final class ImageAItemMapper_Factory implements Provider<ImageAItemMapper> {
  @Override
  public ImageAItemMapper get() {
    return newInstance();
  }

  public static ImageAItemMapper_Factory create() {
    // Returns the single factory stored in InstanceHolder instead of allocating one per call.
    return InstanceHolder.INSTANCE;
  }

  public static ImageAItemMapper newInstance() {
    return new ImageAItemMapper();
  }

  public static final class InstanceHolder {
    public static final ImageAItemMapper_Factory INSTANCE = new ImageAItemMapper_Factory();
  }
}
