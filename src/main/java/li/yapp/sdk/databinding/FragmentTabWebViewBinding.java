/*
 * Gives typed access to the tab web view screen's three views plus six values meant for its tool
 * bar. bind() finds the progress bar, the fragment container and the tool bar in that order and
 * throws, naming the first absent id. The four callbacks and two flags are plain fields: their
 * setters only store the value and touch no view. Code that draws the tool bar must therefore read
 * them through the getters after they are set.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import li.yapp.sdk.R;

/**
 * Holds the views of the tab web view screen (fragment_tab_web_view): the page's progress bar, the
 * container of the web content screen and the tool bar, all required; and the layout's variables
 * (the tool bar's actions and whether back and forward are active).
 */
public final class FragmentTabWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Hosts a child fragment placed by the fragment manager; the binding only holds the container
   * view.
   */
  @NonNull
  public final FragmentContainerView customDetailFragment;

  @NonNull
  public final ComposeView toolbar;

  /**
   * Null until set, as are the other three callbacks; code invoking them must handle that case.
   */
  @Nullable
  private Function0<Unit> onClose;

  @Nullable
  private Function0<Unit> onReload;

  @Nullable
  private Function0<Unit> onGoBack;

  @Nullable
  private Function0<Unit> onGoForward;

  /**
   * Both flags start false, so back and forward count as inactive until a setter runs.
   */
  private boolean isActiveBackBtn;

  private boolean isActiveForwardBtn;

  public FragmentTabWebViewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull FragmentContainerView customDetailFragment, @NonNull ComposeView toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.customDetailFragment = customDetailFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public Function0<Unit> getOnClose() {
    return onClose;
  }

  public void setOnClose(@Nullable Function0<Unit> onClose) {
    this.onClose = onClose;
  }

  @Nullable
  public Function0<Unit> getOnReload() {
    return onReload;
  }

  public void setOnReload(@Nullable Function0<Unit> onReload) {
    this.onReload = onReload;
  }

  @Nullable
  public Function0<Unit> getOnGoBack() {
    return onGoBack;
  }

  public void setOnGoBack(@Nullable Function0<Unit> onGoBack) {
    this.onGoBack = onGoBack;
  }

  @Nullable
  public Function0<Unit> getOnGoForward() {
    return onGoForward;
  }

  public void setOnGoForward(@Nullable Function0<Unit> onGoForward) {
    this.onGoForward = onGoForward;
  }

  public boolean getIsActiveBackBtn() {
    return isActiveBackBtn;
  }

  public void setIsActiveBackBtn(boolean isActiveBackBtn) {
    this.isActiveBackBtn = isActiveBackBtn;
  }

  public boolean getIsActiveForwardBtn() {
    return isActiveForwardBtn;
  }

  public void setIsActiveForwardBtn(boolean isActiveForwardBtn) {
    this.isActiveForwardBtn = isActiveForwardBtn;
  }

  @NonNull
  public static FragmentTabWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so bind() always receives the layout's own root.
    // With attach true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_tab_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.custom_detail_fragment;
      FragmentContainerView customDetailFragment = ViewBindings.findChildViewById(rootView, id);
      if (customDetailFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ComposeView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast holds only when rootView is the layout's LinearLayout root.
      return new FragmentTabWebViewBinding((LinearLayout) rootView, progressBar, customDetailFragment, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the missing id into its resource name, so the message names the view
    // to restore in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
