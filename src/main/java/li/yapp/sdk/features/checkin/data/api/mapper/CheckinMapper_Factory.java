/*
 * Supplies CheckinMapper objects that need no dependencies. Each get() makes a new mapper, while
 * create() always returns one shared factory.
 */
package li.yapp.sdk.features.checkin.data.api.mapper;

import javax.inject.Provider;

public final class CheckinMapper_Factory implements Provider {
  @Override
  public CheckinMapper get() {
    return newInstance();
  }

  public static CheckinMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckinMapper newInstance() {
    return new CheckinMapper();
  }

  /**
   * INSTANCE is created when this holder class is first initialized, on the first create() call.
   */
  public static final class InstanceHolder {
    public static final CheckinMapper_Factory INSTANCE = new CheckinMapper_Factory();
  }
}
