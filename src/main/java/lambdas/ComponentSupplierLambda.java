package lambdas;

import analytics.ContextModule;

import app.di.factory.AppComponent;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import li.yapp.YappliApplication;
import li.yapp.sdk.core.data.db.di.RoomModule;
import li.yapp.sdk.di.ApplicationModule;
import li.yapp.sdk.di.CoroutineModule;
import li.yapp.sdk.di.RuntimeConfigModule;
import li.yapp.sdk.di.network.NetworkModule;
import li.yapp.sdk.di.network.OkHttpClientModule;
import li.yapp.sdk.features.healthcare.di.HealthCareModule;
import li.yapp.sdk.features.point2.di.Point2Module;

/**
 * Supplies the application component to the application's component manager, which asks once,
 * on the first generatedComponent() call. The kind tells which component; 19 is the one of the
 * application.
 */
public final class ComponentSupplierLambda implements ComponentSupplier {
  public final Object target;
  public final int kind;

  public ComponentSupplierLambda(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public Object get() {
    return new AppComponent(new ContextModule((YappliApplication) this.target), new ApplicationModule(), new CoroutineModule(), new HealthCareModule(), new NetworkModule(), new OkHttpClientModule(), new Point2Module(), new RoomModule(), new RuntimeConfigModule());
  }
}
