/*
 * Concrete search screen binding that links the view model and the views in both directions. The
 * keyword LiveData is registered as local field 0. When it changes, onFieldChange sets bit 0x1,
 * and the next executeBindings copies the value into the search bar; the text watcher pushes user
 * edits back into the same LiveData. Clicks on the clear button, the keyword clear icon and the
 * search button all arrive through one listener method with a source id and go to the matching
 * view model method. Dirty bits 0x1 for the keyword, 0x2 for the view model and 0x4 for a full
 * rebind decide which parts each pass touches.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * ECコネクト検索画面のバインディングクラス。
 */

public class FragmentEcConnectSearchBindingImpl extends FragmentEcConnectSearchBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    /**
     * Slots 5 to 20 are found by view id, slots 1 to 4 are the views with binding expressions,
     * found by tag, and slot 0 is the root, which gives the 21 slots passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_container, 5);
        sViewsWithIds.put(R.id.search_header_background, 6);
        sViewsWithIds.put(R.id.search_bar_background, 7);
        sViewsWithIds.put(R.id.search_bar_icon, 8);
        sViewsWithIds.put(R.id.search_history_container, 9);
        sViewsWithIds.put(R.id.search_history_label, 10);
        sViewsWithIds.put(R.id.search_history_group, 11);
        sViewsWithIds.put(R.id.history_border, 12);
        sViewsWithIds.put(R.id.sort_type_label, 13);
        sViewsWithIds.put(R.id.sort_type_container, 14);
        sViewsWithIds.put(R.id.sort_type, 15);
        sViewsWithIds.put(R.id.sort_type_icon, 16);
        sViewsWithIds.put(R.id.sort_border, 17);
        sViewsWithIds.put(R.id.search_filter_label, 18);
        sViewsWithIds.put(R.id.search_filter_list, 19);
        sViewsWithIds.put(R.id.button_area, 20);
    }
    // views
    @NonNull
    public final li.yapp.sdk.view.custom.YLBlockTouchConstraintLayout rootLayout;
    /**
     * The callback field numbers do not match their source ids: the constructor gives mCallback3
     * id 2, mCallback1 id 3 and mCallback2 id 1.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener searchBarTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited search text back to viewModel.keyword
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchBar);
            // mViewModel is read fresh on each edit. If there is no model or no keyword LiveData,
            // the edit is dropped.
            li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = viewModel.getKeyword();
                if (viewModelKeyword != null) {
                    // The new value marks bit 0x1 and triggers a rebind. The text setter in
                    // executeBindings then finds the same text and leaves the field alone, so the
                    // edit does not loop.
                    viewModelKeyword.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Handles changes to local field 0. Only BR._all, the id sent for a LiveData change, marks the
     * keyword dirty; returning true asks for a rebind.
     */
    public final boolean onChangeViewModelKeyword(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public FragmentEcConnectSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private FragmentEcConnectSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the keyword LiveData that executeBindings registers.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (li.yapp.sdk.view.custom.YLScrollViewWithListener) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (li.yapp.sdk.view.custom.YLHistoryLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[13]
            );
        this.clearButton.setTag(null);
        this.keywordClear.setTag(null);
        this.rootLayout = (li.yapp.sdk.view.custom.YLBlockTouchConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchBar.setTag(null);
        this.searchButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new li.yapp.sdk.generated.callback.OnClickListener(this, 2);
        mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 3);
        mCallback2 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        // Requests the first full bind through bit 0x4, which attaches the click listeners and the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones starting value. Bit 0x4 alone is enough,
                // because executeBindings tests masks 0x7 and 0x6, which both include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next bind re-read the focus listener and register the new model's
            // keyword LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only registered observable, so every other id is ignored.
                return onChangeViewModelKeyword(fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps bits set by a change during this
            // pass for the next pass.
            mDirtyFlags = 0;
        }
        li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchViewModel viewModel = mViewModel;
        android.view.View.OnFocusChangeListener viewModelOnFocusChangeListener = null;
        java.lang.String viewModelKeywordGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a keyword change alone gives dirty 0x1. Since 0x1 & 0x6 is 0, the focus
            // listener is neither re-read nor re-applied, and only the text below is refreshed.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getOnFocusChangeListener()
                    viewModelOnFocusChangeListener = viewModel.getOnFocusChangeListener();
                }
            }

            androidx.lifecycle.LiveData viewModelKeyword = null;
            if (viewModel != null) {
                // read viewModel.getKeyword()
                viewModelKeyword = viewModel.getKeyword();
            }
            // Registers the current keyword LiveData as field 0 so that its changes reach
            // onFieldChange. With a null model, null is registered, which drops any earlier
            // observation.
            updateLiveDataRegistration(0, viewModelKeyword);

            if (viewModelKeyword != null) {
                // read viewModel.getKeyword().getValue()
                viewModelKeywordGetValue = (java.lang.String) viewModelKeyword.getValue();
            }
        }
        // The listeners and the text watcher never change, so they are attached only on a full
        // bind, not on model or keyword changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clearButton.setOnClickListener(mCallback3);
            this.keywordClear.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchBar, null, null, null, searchBarTextAttrChanged);
            this.searchButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The library setter leaves the text untouched when it already matches, which keeps
            // the cursor in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchBar, viewModelKeywordGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Applied with null when the model is null.
            li.yapp.sdk.view.binding.YLBindingAdapterKt.bindingOnFocusChangeListener(this.searchBar, viewModelOnFocusChangeListener);
        }
    }
    // callback impls
    @Override
    @SuppressWarnings("Duplicates")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor: 1 is keywordClear, 2 is clearButton and 3 is
        // searchButton. Each branch reads mViewModel once and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickKeywordClear();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickClear(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLEcConnectSearchViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickSearch(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.keyword
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
