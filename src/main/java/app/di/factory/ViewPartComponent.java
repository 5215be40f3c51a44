package app.di.factory;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * View component: the component of a Hilt view inside an activity. No view of the app has
 * injected members, so it only carries its view.
 */
public final class ViewPartComponent implements ViewComponent, GeneratedComponent {
  public final View view;

  public ViewPartComponent(View view) {
    this.view = view;
  }
}
