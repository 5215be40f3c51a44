/*
 * Declares the typed data-binding holder for the fragment_ec_connect_search_select layout. It
 * exposes that layout's title text, close button, list and title container views, plus a slot for
 * the screen's view model. Its static factories inflate or bind that layout through
 * ViewDataBinding. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads that take one. A subclass must supply setViewModel.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import li.yapp.sdk.R;
import li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchSelectViewModel;

public abstract class FragmentEcConnectSearchSelectBinding extends ViewDataBinding {

    /**
     * The concrete subclass passes views it has pulled out of the mapped bindings array, so each
     * field refers to a view in the same inflated tree as root.
     */
    public FragmentEcConnectSearchSelectBinding(Object bindingComponent, View root, int localFieldCount,
                                                TextView childTitle, ImageView closeButton, RecyclerView list,
                                                View titleContainer) {
        super(bindingComponent, root, localFieldCount);
        this.childTitle = childTitle;
        this.closeButton = closeButton;
        this.list = list;
        this.titleContainer = titleContainer;
    }

    /**
     * Delegates to the two-argument overload below, which inflates with no parent and does not
     * attach the result.
     */
    @NonNull
    public static FragmentEcConnectSearchSelectBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, DataBindingUtil.getDefaultComponent()); }
    public static FragmentEcConnectSearchSelectBinding bind(@NonNull View view) { return bind(view, DataBindingUtil.getDefaultComponent()); }
    /**
     * Same path as the other inflate overloads, but the caller chooses the parent and whether the
     * new tree is attached to it.
     */
    public static FragmentEcConnectSearchSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) { return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent()); }

    public final TextView childTitle;
    public final ImageView closeButton;
    public final RecyclerView list;
    public final View titleContainer;

    @Nullable
    public YLEcConnectSearchSelectViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The implementation stores the model, sets a dirty flag and schedules a rebind, so the views
     * refresh on the next binding pass rather than at once.
     */
    public abstract void setViewModel(@Nullable YLEcConnectSearchSelectViewModel viewModel);


    /**
     * Backing field read by getViewModel and by the subclass's binding and click code. A null
     * value means the title is cleared and close clicks are ignored.
     */
    public YLEcConnectSearchSelectViewModel mViewModel;


    @Deprecated
    public static FragmentEcConnectSearchSelectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts whatever binding the library returns for this layout id to this type, so the view
        // must come from fragment_ec_connect_search_select.
        return (FragmentEcConnectSearchSelectBinding)bind(bindingComponent, view, R.layout.fragment_ec_connect_search_select);
    }

    @Nullable
    @Deprecated
    public static FragmentEcConnectSearchSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Always inflates without a parent and without attaching. Only the layout id and the
        // binding component vary.
        return (FragmentEcConnectSearchSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ec_connect_search_select, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentEcConnectSearchSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentEcConnectSearchSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ec_connect_search_select, root, attachToRoot, bindingComponent);
    }
}
