/*
 * Holds typed references to the views of the cell_pr_detail_old layout and offers static factories
 * that either inflate that layout or attach to an existing view of it. Each inflate or bind
 * overload without a component argument takes DataBindingUtil's default component and forwards to
 * the deprecated overload. That overload calls the library's inflateInternal or bind with the
 * layout id and casts the result. The binding exposes no variables, so these view references are
 * all that callers get from it.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import li.yapp.sdk.R;
import li.yapp.sdk.view.custom.YLBorderLayout;

public abstract class CellPrDetailOldBinding extends ViewDataBinding {
  @NonNull
  public final YLBorderLayout borderLayout;

  @NonNull
  public final RecyclerView carousel;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final LinearLayout imageButtonContainer;

  @NonNull
  public final FrameLayout imageComponent;

  @NonNull
  public final ImageView imageFraction;

  @NonNull
  public final ConstraintLayout innerView;

  @NonNull
  public final PlayerView video;

  @NonNull
  public final SimpleExoPlayerView video2;

  /**
   * The subclass passes each view already cast from its mapped bindings array, by position. The
   * fields are final, so each reference stays fixed for the life of the binding.
   */
  public CellPrDetailOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YLBorderLayout borderLayout, RecyclerView carousel, ImageView imageButton,
      LinearLayout imageButtonContainer, FrameLayout imageComponent, ImageView imageFraction,
      ConstraintLayout innerView, PlayerView video, SimpleExoPlayerView video2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderLayout = borderLayout;
    this.carousel = carousel;
    this.imageButton = imageButton;
    this.imageButtonContainer = imageButtonContainer;
    this.imageComponent = imageComponent;
    this.imageFraction = imageFraction;
    this.innerView = innerView;
    this.video = video;
    this.video2 = video2;
  }

  @NonNull
  public static CellPrDetailOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellPrDetailOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellPrDetailOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (CellPrDetailOldBinding)inflateInternal(inflater, R.layout.cell_pr_detail_old, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CellPrDetailOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout parameters until it is added
    // to one.
    return (CellPrDetailOldBinding)inflateInternal(inflater, R.layout.cell_pr_detail_old, null, false, component);
  }

  /**
   * Use this on the root view of an already inflated cell_pr_detail_old layout.
   */
  public static CellPrDetailOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellPrDetailOldBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CellPrDetailOldBinding)bind(component, view, R.layout.cell_pr_detail_old);
  }
}
