/*
 * Exposes the views of the product image area (the favourite switch, comment text, page indicator,
 * pager and both arrows) together with the detail view model bound to them. Static inflate and
 * bind methods create an instance through the data binding library using the default component.
 * setViewModel is left to the subclass so that it can mark its own dirty flags and schedule a
 * rebind. getViewModel only returns the last value given to setViewModel.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import li.yapp.sdk.R;

/** Binding for content_ecconnect_detail_image: the image pager part of the product detail. */
public abstract class ContentEcconnectDetailImageBinding extends ViewDataBinding {
  @NonNull
  public final li.yapp.sdk.view.custom.YLLottieSwitchView favorite;

  @NonNull
  public final android.widget.TextView imageComment;

  @NonNull
  public final me.relex.circleindicator.CircleIndicator imageIndicator;

  @NonNull
  public final androidx.viewpager.widget.ViewPager imagePager;

  @NonNull
  public final android.widget.ImageView leftArrow;

  @NonNull
  public final android.widget.ImageView rightArrow;

  /**
   * Protected so the subclass can assign it in setViewModel; it is null until a view model is set,
   * and while null the switch gets no tap listener.
   */
  @Nullable
  protected li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel mViewModel;

  /**
   * Takes the six views in the order the subclass reads them from the mapped array, indices 1
   * through 6.
   */
  protected ContentEcconnectDetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      li.yapp.sdk.view.custom.YLLottieSwitchView favorite, android.widget.TextView imageComment,
      me.relex.circleindicator.CircleIndicator imageIndicator, androidx.viewpager.widget.ViewPager imagePager,
      android.widget.ImageView leftArrow, android.widget.ImageView rightArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favorite = favorite;
    this.imageComment = imageComment;
    this.imageIndicator = imageIndicator;
    this.imagePager = imagePager;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
  }

  public abstract void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel viewModel);

  @Nullable
  public li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentEcconnectDetailImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentEcconnectDetailImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true receives the inflated layout; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ContentEcconnectDetailImageBinding>inflateInternal(inflater, R.layout.content_ecconnect_detail_image, root, attachToRoot, component);
  }

  public static ContentEcconnectDetailImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentEcconnectDetailImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentEcconnectDetailImageBinding)bind(component, view, R.layout.content_ecconnect_detail_image);
  }
}
