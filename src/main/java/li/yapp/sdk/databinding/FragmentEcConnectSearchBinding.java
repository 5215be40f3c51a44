/*
 * Declares the search screen's binding: final references to the search bar, history, sort and
 * filter views of fragment_ec_connect_search, plus the bound YLEcConnectSearchViewModel. Callers
 * get an instance from the static inflate or bind factories, which default the component from
 * DataBindingUtil and pass the layout id to the library. They then attach the view model with
 * setViewModel. The concrete subclass reads that model to fill the search bar text and route
 * button clicks, and it writes the user's edits back to the model's keyword.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.view.custom.YLHistoryLayout;
import li.yapp.sdk.view.custom.YLScrollViewWithListener;
import li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchViewModel;

/**
 * ECコネクト検索画面
 */

public abstract class FragmentEcConnectSearchBinding extends ViewDataBinding {
  @NonNull
  public final View buttonArea;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final View historyBorder;

  @NonNull
  public final ImageView keywordClear;

  @NonNull
  public final YLScrollViewWithListener parentContainer;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final ImageView searchBarBackground;

  @NonNull
  public final ImageView searchBarIcon;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final TextView searchFilterLabel;

  @NonNull
  public final LinearLayout searchFilterList;

  @NonNull
  public final View searchHeaderBackground;

  @NonNull
  public final RelativeLayout searchHistoryContainer;

  @NonNull
  public final YLHistoryLayout searchHistoryGroup;

  @NonNull
  public final TextView searchHistoryLabel;

  @NonNull
  public final View sortBorder;

  @NonNull
  public final TextView sortType;

  @NonNull
  public final View sortTypeContainer;

  @NonNull
  public final ImageView sortTypeIcon;

  @NonNull
  public final TextView sortTypeLabel;

  /**
   * Read by the subclass on every bind and in the click and text callbacks. Assigning it directly
   * sets no dirty bit and so does not refresh the views; use setViewModel.
   */
  public YLEcConnectSearchViewModel mViewModel;

  /**
   * The subclass passes each view by position from its mapped bindings array, so the parameter
   * order must match that call exactly. _localFieldCount is the number of observables tracked; the
   * subclass passes 1, for the keyword LiveData.
   */
  public FragmentEcConnectSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View buttonArea, TextView clearButton, View historyBorder,
      ImageView keywordClear, YLScrollViewWithListener parentContainer, EditText searchBar,
      ImageView searchBarBackground, ImageView searchBarIcon, TextView searchButton,
      TextView searchFilterLabel, LinearLayout searchFilterList, View searchHeaderBackground,
      RelativeLayout searchHistoryContainer, YLHistoryLayout searchHistoryGroup,
      TextView searchHistoryLabel, View sortBorder, TextView sortType, View sortTypeContainer,
      ImageView sortTypeIcon, TextView sortTypeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonArea = buttonArea;
    this.clearButton = clearButton;
    this.historyBorder = historyBorder;
    this.keywordClear = keywordClear;
    this.parentContainer = parentContainer;
    this.searchBar = searchBar;
    this.searchBarBackground = searchBarBackground;
    this.searchBarIcon = searchBarIcon;
    this.searchButton = searchButton;
    this.searchFilterLabel = searchFilterLabel;
    this.searchFilterList = searchFilterList;
    this.searchHeaderBackground = searchHeaderBackground;
    this.searchHistoryContainer = searchHistoryContainer;
    this.searchHistoryGroup = searchHistoryGroup;
    this.searchHistoryLabel = searchHistoryLabel;
    this.sortBorder = sortBorder;
    this.sortType = sortType;
    this.sortTypeContainer = sortTypeContainer;
    this.sortTypeIcon = sortTypeIcon;
    this.sortTypeLabel = sortTypeLabel;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. Null is accepted: the
   * search text is then cleared and the click callbacks do nothing.
   */
  public abstract void setViewModel(@Nullable YLEcConnectSearchViewModel viewModel);

  @Nullable
  public YLEcConnectSearchViewModel getViewModel() {
    // Returns the model last stored, which may be null.
    return mViewModel;
  }

  @NonNull
  public static FragmentEcConnectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEcConnectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEcConnectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast relies on this layout id resolving to a binding of this type.
    return (FragmentEcConnectSearchBinding)inflateInternal(inflater, R.layout.fragment_ec_connect_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEcConnectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentEcConnectSearchBinding)inflateInternal(inflater, R.layout.fragment_ec_connect_search, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_ec_connect_search.
   */
  public static FragmentEcConnectSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEcConnectSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEcConnectSearchBinding)bind(component, view, R.layout.fragment_ec_connect_search);
  }
}
