/*
 * Declares the typed view holder for the layout cell_ec_connect_search_history_item, with one
 * TextView for the history text and the bound YLEcConnectSearchHistoryCell. The static inflate and
 * bind overloads without a component argument use DataBindingUtil's default component and delegate
 * to the deprecated overloads, which inflate or attach by that layout id. The cell is supplied
 * through setHistory, which a subclass implements.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.model.data.YLEcConnectSearchHistoryCell;

public abstract class CellEcConnectSearchHistoryItemBinding extends ViewDataBinding {
  public final TextView searchHistory;

  /**
   * Holds the cell last passed to setHistory. It stays null until then and is returned by
   * getHistory.
   */
  public YLEcConnectSearchHistoryCell mHistory;

  public CellEcConnectSearchHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView searchHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchHistory = searchHistory;
  }

  public abstract void setHistory(YLEcConnectSearchHistoryCell History);

  public YLEcConnectSearchHistoryCell getHistory() {
    return mHistory;
  }

  public static CellEcConnectSearchHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters, and attachToRoot decides whether the row is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellEcConnectSearchHistoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CellEcConnectSearchHistoryItemBinding>inflateInternal(inflater, R.layout.cell_ec_connect_search_history_item, root, attachToRoot, component);
  }

  public static CellEcConnectSearchHistoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellEcConnectSearchHistoryItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the row is neither attached nor given container layout
    // parameters.
    return ViewDataBinding.<CellEcConnectSearchHistoryItemBinding>inflateInternal(inflater, R.layout.cell_ec_connect_search_history_item, null, false, component);
  }

  public static CellEcConnectSearchHistoryItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellEcConnectSearchHistoryItemBinding bind(View view,
      Object component) {
    // Looks up the binding for the given view by this layout id and casts it, so the view must
    // come from cell_ec_connect_search_history_item.
    return (CellEcConnectSearchHistoryItemBinding)bind(component, view, R.layout.cell_ec_connect_search_history_item);
  }
}
