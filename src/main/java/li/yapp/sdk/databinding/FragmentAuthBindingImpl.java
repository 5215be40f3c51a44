/*
 * Keeps the auth screen's views in step with a YLAuthViewModel: thirty-two LiveData values are
 * observed and pushed onto the layout's views, and input from the user flows back the other way.
 * Each observed LiveData owns a slot 0–31 and the matching bit in mDirtyFlags. A change sets that
 * bit through onFieldChange, requestRebind schedules executeBindings, and that pass re-reads and
 * re-applies only the flagged values. Bit 32 (view model replaced) and bit 33 (invalidateAll)
 * force every value to be re-read. Typed text is written back into the view model's
 * MutableLiveData by four inverse listeners, while key, touch, focus, click and editor-action
 * events reach the _internalCallback methods with a numeric source id and are forwarded to the
 * view-model method for that id.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton;
import li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButtonKt;
import li.yapp.sdk.core.presentation.view.util.binding.EditTextBindingAdapterKt;
import li.yapp.sdk.core.presentation.view.util.binding.ImageViewBindingAdapterKt;
import li.yapp.sdk.core.presentation.view.util.binding.TextViewBindingAdapterKt;
import li.yapp.sdk.core.presentation.view.util.binding.ViewBindingAdapterKt;
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;
import li.yapp.sdk.generated.callback.OnClickListener;
import li.yapp.sdk.generated.callback.OnEditorActionListener;
import li.yapp.sdk.generated.callback.OnFocusChangeListener;
import li.yapp.sdk.generated.callback.OnKeyListener;
import li.yapp.sdk.generated.callback.OnTouchListener;

import w4.TextBindingAdapter;

/**
 * Implements the five callback Listener interfaces so that each callback object built in the
 * constructor can call back into this instance with its own source id. The id, not the listener
 * object, selects the view-model method to run.
 */
public class FragmentAuthBindingImpl extends FragmentAuthBinding implements OnFocusChangeListener.Listener, OnTouchListener.Listener, OnClickListener.Listener, OnKeyListener.Listener, OnEditorActionListener.Listener {

    /**
     * Lists views that take no binding expression but are still exposed as fields. Each layout id
     * is mapped to its slot in the 33-entry array that mapBindings fills, and here they take slots
     * 25 through 32.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The private constructor casts these slots by position: 25, 26 and 30 become ComposeView
        // arguments, 27, 28, 31 and 32 become TextView arguments, and 29 becomes a FrameLayout.
        // Changing a slot number here means changing the matching cast there.
        sViewsWithIds.put(R.id.login_button, 25);
        sViewsWithIds.put(R.id.forget_label, 26);
        sViewsWithIds.put(R.id.forget_title, 27);
        sViewsWithIds.put(R.id.forget_email_label, 28);
        sViewsWithIds.put(R.id.forget_email_underline, 29);
        sViewsWithIds.put(R.id.forget_send_mail_button, 30);
        sViewsWithIds.put(R.id.send_mail_complete_title, 31);
        sViewsWithIds.put(R.id.send_mail_complete_body, 32);
    }
    // Inverse Binding Event Handlers
    public final InverseBindingListener forgetEmailInputTextAttrChanged = new InverseBindingListener() {
        // Called when the text of forgetEmailInput changes. This is the view-to-model half of the
        // two-way binding on slot 1.
        @Override
        public void onChange() {
            // read forgetEmailInput text and write it back to viewModel.inputEmail
            String callbackArg_0 = TextBindingAdapter.getTextString(forgetEmailInput);
            // The view model is read once into a local so that the null check and the calls after
            // it all see the same instance, even if setViewModel runs in between.
            YLAuthViewModel viewModel = mViewModel;
            // With no view model, or with getInputEmail returning null, the typed text is dropped.
            // The field keeps showing it, but nothing is stored.
            if (viewModel != null) {
                MutableLiveData<String> viewModelInputEmail = viewModel.getInputEmail();
                if (viewModelInputEmail != null) {
                    // LiveData.setValue must be called on the main thread. Through the observer
                    // registered for slot 1, it can set bit 0x2 and schedule a pass that pushes
                    // this same value back into forgetEmailInput.
                    viewModelInputEmail.setValue(callbackArg_0);
                }
            }
        }
    };
    public final InverseBindingListener forgetPasswordOptionMessageTextAttrChanged = new InverseBindingListener() {
        // Same pattern as above for forgetPasswordOptionMessage, a TextView, feeding
        // forgetPasswordOptionText. That LiveData is observed on slot 26 (bit 0x4000000).
        @Override
        public void onChange() {
            // read forgetPasswordOptionMessage text and write it back to viewModel.forgetPasswordOptionText
            String callbackArg_0 = TextBindingAdapter.getTextString(forgetPasswordOptionMessage);
            // The local copy keeps the null check and the write below on one instance.
            YLAuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelForgetPasswordOptionText = viewModel.getForgetPasswordOptionText();
                if (viewModelForgetPasswordOptionText != null) {
                    // The write is skipped silently when the view model or its LiveData is null.
                    viewModelForgetPasswordOptionText.setValue(callbackArg_0);
                }
            }
        }
    };
    public final InverseBindingListener idInputTextAttrChanged = new InverseBindingListener() {
        // Carries idInput text into inputId. The write-back can mark slot 7 (bit 0x80), which
        // makes the next pass call setText on idInput with the stored value.
        @Override
        public void onChange() {
            // read idInput text and write it back to viewModel.inputId
            String callbackArg_0 = TextBindingAdapter.getTextString(idInput);
            // The view model is captured once so that the null check and the call use the same
            // object.
            YLAuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelInputId = viewModel.getInputId();
                if (viewModelInputId != null) {
                    // Nothing is stored when the view model or getInputId is null.
                    viewModelInputId.setValue(callbackArg_0);
                }
            }
        }
    };
    public final InverseBindingListener passwordInputTextAttrChanged = new InverseBindingListener() {
        // Carries passwordInput text into inputPassword. The write-back can mark slot 11 (bit
        // 0x800), which makes the next pass call setText on passwordInput.
        @Override
        public void onChange() {
            // read passwordInput text and write it back to viewModel.inputPassword
            String callbackArg_0 = TextBindingAdapter.getTextString(passwordInput);
            // Same single read of mViewModel as the other inverse listeners.
            YLAuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelInputPassword = viewModel.getInputPassword();
                if (viewModelInputPassword != null) {
                    // Nothing is stored when the view model or getInputPassword is null.
                    viewModelInputPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final ConstraintLayout mboundView15;
    // listeners
    public final OnFocusChangeListener mIdInputFocusChangeCallback;
    /**
     * Source id 2. It is the only touch callback, which is why _internalCallbackOnTouch does not
     * check the id.
     */
    public final OnTouchListener mContainerTouchCallback;
    /**
     * Source id 4 routes to onIdDeleteClick.
     */
    public final OnClickListener mIdDeleteClickCallback;
    /**
     * Source id 9 routes to onEmailFocusChanged.
     */
    public final OnFocusChangeListener mForgetEmailInputFocusChangeCallback;
    /**
     * Source id 12 routes to onForgetCloseClick, attached through YLAnimationImageButtonKt rather
     * than setOnClickListener.
     */
    public final OnClickListener mForgetCloseClickCallback;
    /**
     * Source id 1. It shares the onKey handler with id 10 (forgetEmailInput), so the view model
     * cannot tell the two views apart.
     */
    public final OnKeyListener mContainerKeyCallback;
    /**
     * Source id 7 routes to onPasswordShowClick.
     */
    public final OnClickListener mPasswordShowClickCallback;
    /**
     * Source id 10, handled exactly like id 1.
     */
    public final OnKeyListener mForgetEmailInputKeyCallback;
    /**
     * Source id 8 routes to onEmailEditorAction with the action id only.
     */
    public final OnEditorActionListener mForgetEmailInputEditorActionCallback;
    /**
     * Source id 11 routes to onEmailDeleteClick.
     */
    public final OnClickListener mForgetEmailDeleteClickCallback;
    /**
     * Source id 5 routes to onPasswordEditorAction.
     */
    public final OnEditorActionListener mPasswordInputEditorActionCallback;
    /**
     * Source id 6 routes to onPasswordFocusChanged.
     */
    public final OnFocusChangeListener mPasswordInputFocusChangeCallback;

    /**
     * Public entry point. mapBindings walks root and returns a 33-entry array (indices 0–32)
     * holding the views it found, including those listed in sViewsWithIds. That array is then
     * handed to the private constructor for casting.
     */
    public FragmentAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }
    /**
     * The cast list is positional and must follow the parameter order of FragmentAuthBinding's
     * constructor. A wrong index either throws ClassCastException at inflation or silently binds
     * the wrong view.
     */
    private FragmentAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 32 is the number of observable slots, 0–31, which is the same range onFieldChange
        // switches over and updateLiveDataRegistration uses.
        super(bindingComponent, root, 32
            , (FrameLayout) bindings[0]
            , (TextView) bindings[18]
            , (YLAnimationImageButton) bindings[23]
            , (FrameLayout) bindings[16]
            , (ImageView) bindings[21]
            , (EditText) bindings[20]
            , (TextView) bindings[28]
            , (FrameLayout) bindings[29]
            , (ComposeView) bindings[26]
            , (TextView) bindings[19]
            , (ComposeView) bindings[30]
            , (TextView) bindings[27]
            , (ImageView) bindings[9]
            , (EditText) bindings[8]
            , (TextView) bindings[7]
            , (FrameLayout) bindings[10]
            , (FrameLayout) bindings[4]
            , (ComposeView) bindings[25]
            , (ImageView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (EditText) bindings[12]
            , (TextView) bindings[11]
            , (ImageView) bindings[13]
            , (FrameLayout) bindings[14]
            , (LottieAnimationView) bindings[24]
            , (TextView) bindings[32]
            , (FrameLayout) bindings[22]
            , (TextView) bindings[31]
            , (ConstraintLayout) bindings[17]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the layout tag that each bound view carried once mapBindings has used it to
        // locate the view. Slots 25–32, found by id instead, are not touched.
        this.container.setTag(null);
        this.forgetBody.setTag(null);
        this.forgetClose.setTag(null);
        this.forgetContainer.setTag(null);
        this.forgetEmailDelete.setTag(null);
        this.forgetEmailInput.setTag(null);
        this.forgetPasswordOptionMessage.setTag(null);
        this.idDelete.setTag(null);
        this.idInput.setTag(null);
        this.idLabel.setTag(null);
        this.idUnderline.setTag(null);
        this.inputContainer.setTag(null);
        this.logoImage.setTag(null);
        this.logoText.setTag(null);
        // mboundView15 is the only bound view stored by this class rather than the base class. Its
        // sole binding is the shared inputAlpha.
        this.mboundView15 = (ConstraintLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLabel.setTag(null);
        this.passwordShow.setTag(null);
        this.passwordUnderline.setTag(null);
        this.progress.setTag(null);
        this.sendMailCompleteContainer.setTag(null);
        this.sendMailContainer.setTag(null);
        this.splashContainer.setTag(null);
        this.splashLogoImage.setTag(null);
        this.splashLogoText.setTag(null);
        // Tags root with this binding so that the binding can be found again from its root view.
        setRootTag(root);
        // listeners
        mIdInputFocusChangeCallback = new OnFocusChangeListener(this, 3);
        mContainerTouchCallback = new OnTouchListener(this, 2);
        mIdDeleteClickCallback = new OnClickListener(this, 4);
        mForgetEmailInputFocusChangeCallback = new OnFocusChangeListener(this, 9);
        mForgetCloseClickCallback = new OnClickListener(this, 12);
        mContainerKeyCallback = new OnKeyListener(this, 1);
        mPasswordShowClickCallback = new OnClickListener(this, 7);
        mForgetEmailInputKeyCallback = new OnKeyListener(this, 10);
        mForgetEmailInputEditorActionCallback = new OnEditorActionListener(this, 8);
        mForgetEmailDeleteClickCallback = new OnClickListener(this, 11);
        mPasswordInputEditorActionCallback = new OnEditorActionListener(this, 5);
        mPasswordInputFocusChangeCallback = new OnFocusChangeListener(this, 6);
        // Marks everything dirty and requests the first pass. Until that pass runs, the views show
        // only what the layout itself set.
        invalidateAll();
    }

    /**
     * Forces a full rebind: the next executeBindings re-reads every LiveData and reattaches every
     * listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. The initial all-ones value, or any bits already
                // pending, collapses to bit 33 alone. That is enough because every read mask in
                // executeBindings includes 0x200000000.
                mDirtyFlags = 0x200000000L;
        }
        // Only schedules the pass; the views are updated later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including 32 or 33 alone, counts as pending. The flags return to 0 only
        // when executeBindings takes its snapshot.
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
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if something other than a YLAuthViewModel is
            // passed under BR.viewModel.
            setViewModel((YLAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable YLAuthViewModel ViewModel) {
        // The field is assigned before the dirty bit is set, so the pass triggered by that bit
        // always reads the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 32 forces every read block to run. Each block then re-registers its observer
            // slot on the new view model's LiveData, dropping the old one. A null view model
            // clears all 32 registrations and resets every value to 0, 0.0f or null.
            mDirtyFlags |= 0x100000000L;
        }
        // Lets observers of this binding's viewModel property know it changed, before the rebind
        // is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot numbers here must equal the first argument passed to updateLiveDataRegistration
            // in executeBindings. Otherwise a change would flag, and re-read, the wrong value.
            case 0 :
                return onChangeViewModelPasswordUnderlineMarginTop((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelInputEmail((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordShowIcon((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelLogoText((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelLogoMarginTop((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelForgetPasswordOptionTextVisibility((MutableLiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelLoadingVisibility((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelInputId((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelSendMailContainerAlpha((MutableLiveData<Float>) object, fieldId);
            case 9 :
                return onChangeViewModelInputContainerVisibility((MutableLiveData<Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelSplashContainerAlpha((MutableLiveData<Float>) object, fieldId);
            case 11 :
                return onChangeViewModelInputPassword((MutableLiveData<String>) object, fieldId);
            case 12 :
                return onChangeViewModelSplashContainerVisibility((MutableLiveData<Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelInputAlpha((MutableLiveData<Float>) object, fieldId);
            case 14 :
                return onChangeViewModelIdUnderlineMarginTop((MutableLiveData<Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelForgetContainerVisibility((MutableLiveData<Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelSendMailCompleteContainerAlpha((MutableLiveData<Float>) object, fieldId);
            case 17 :
                return onChangeViewModelPasswordLabelMarginTop((MutableLiveData<Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelSendMailContainerVisibility((MutableLiveData<Integer>) object, fieldId);
            case 19 :
                return onChangeViewModelPasswordVisibility((MutableLiveData<Integer>) object, fieldId);
            case 20 :
                return onChangeViewModelIdInputMarginTop((MutableLiveData<Integer>) object, fieldId);
            case 21 :
                return onChangeViewModelInputContainerAlpha((MutableLiveData<Float>) object, fieldId);
            case 22 :
                return onChangeViewModelLogoImageUrl((MutableLiveData<String>) object, fieldId);
            case 23 :
                return onChangeViewModelPasswordInputMarginTop((MutableLiveData<Integer>) object, fieldId);
            case 24 :
                return onChangeViewModelSendMailCompleteContainerVisibility((MutableLiveData<Integer>) object, fieldId);
            case 25 :
                return onChangeViewModelIdVisibility((MutableLiveData<Integer>) object, fieldId);
            case 26 :
                return onChangeViewModelForgetPasswordOptionText((MutableLiveData<String>) object, fieldId);
            case 27 :
                return onChangeViewModelPasswordShowIconVisibility((MutableLiveData<Integer>) object, fieldId);
            case 28 :
                return onChangeViewModelEmailDeleteVisibility((MutableLiveData<Integer>) object, fieldId);
            case 29 :
                return onChangeViewModelForgetContainerAlpha((MutableLiveData<Float>) object, fieldId);
            case 30 :
                return onChangeViewModelIdLabelMarginTop((MutableLiveData<Integer>) object, fieldId);
            case 31 :
                return onChangeViewModelIdDeleteVisibility((MutableLiveData<Integer>) object, fieldId);
        }
        // An unknown slot reports no change, so no pass is scheduled.
        return false;
    }
    /**
     * Slot 0, bit 0x1. Re-reads passwordUnderlineMarginTop and reapplies the passwordUnderline
     * margin. Only BR._all counts as a change; any other field id returns false and leaves the
     * flags alone.
     */
    private boolean onChangeViewModelPasswordUnderlineMarginTop(MutableLiveData<Integer> ViewModelPasswordUnderlineMarginTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2. Refreshes the forgetEmailInput text from inputEmail.
     */
    private boolean onChangeViewModelInputEmail(MutableLiveData<String> ViewModelInputEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4. Refreshes the passwordShow image resource. The object is a read-only
     * LiveData, so it never receives inverse writes.
     */
    private boolean onChangeViewModelPasswordShowIcon(LiveData<Integer> ViewModelPasswordShowIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8. Refreshes the text of both logoText and splashLogoText.
     */
    private boolean onChangeViewModelLogoText(MutableLiveData<String> ViewModelLogoText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10. Reapplies the margin on logoImage and logoText together.
     */
    private boolean onChangeViewModelLogoMarginTop(MutableLiveData<Integer> ViewModelLogoMarginTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20. Refreshes the visibility of forgetPasswordOptionMessage.
     */
    private boolean onChangeViewModelForgetPasswordOptionTextVisibility(MutableLiveData<Integer> ViewModelForgetPasswordOptionTextVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40. Refreshes the visibility of progress.
     */
    private boolean onChangeViewModelLoadingVisibility(MutableLiveData<Integer> ViewModelLoadingVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80. Refreshes the idInput text; it is also set by idInputTextAttrChanged
     * writing inputId.
     */
    private boolean onChangeViewModelInputId(MutableLiveData<String> ViewModelInputId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100. Refreshes the alpha of sendMailContainer.
     */
    private boolean onChangeViewModelSendMailContainerAlpha(MutableLiveData<Float> ViewModelSendMailContainerAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200. Refreshes the visibility of inputContainer.
     */
    private boolean onChangeViewModelInputContainerVisibility(MutableLiveData<Integer> ViewModelInputContainerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400. Refreshes the alpha of splashContainer.
     */
    private boolean onChangeViewModelSplashContainerAlpha(MutableLiveData<Float> ViewModelSplashContainerAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800. Refreshes the passwordInput text.
     */
    private boolean onChangeViewModelInputPassword(MutableLiveData<String> ViewModelInputPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000. Refreshes the visibility of splashContainer.
     */
    private boolean onChangeViewModelSplashContainerVisibility(MutableLiveData<Integer> ViewModelSplashContainerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000. One value drives the alpha of nine views in the id and password rows,
     * including mboundView15.
     */
    private boolean onChangeViewModelInputAlpha(MutableLiveData<Float> ViewModelInputAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000. Reapplies the idUnderline margin.
     */
    private boolean onChangeViewModelIdUnderlineMarginTop(MutableLiveData<Integer> ViewModelIdUnderlineMarginTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000. Refreshes the visibility of forgetContainer.
     */
    private boolean onChangeViewModelForgetContainerVisibility(MutableLiveData<Integer> ViewModelForgetContainerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000. Refreshes the alpha of sendMailCompleteContainer.
     */
    private boolean onChangeViewModelSendMailCompleteContainerAlpha(MutableLiveData<Float> ViewModelSendMailCompleteContainerAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, bit 0x20000. Reapplies the passwordLabel margin.
     */
    private boolean onChangeViewModelPasswordLabelMarginTop(MutableLiveData<Integer> ViewModelPasswordLabelMarginTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, bit 0x40000. Refreshes the visibility of sendMailContainer.
     */
    private boolean onChangeViewModelSendMailContainerVisibility(MutableLiveData<Integer> ViewModelSendMailContainerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, bit 0x80000. Sets the visibility of passwordInput, passwordLabel and
     * passwordUnderline; passwordShow has its own slot 27.
     */
    private boolean onChangeViewModelPasswordVisibility(MutableLiveData<Integer> ViewModelPasswordVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, bit 0x100000. Reapplies the same margin to idDelete and idInput.
     */
    private boolean onChangeViewModelIdInputMarginTop(MutableLiveData<Integer> ViewModelIdInputMarginTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21, bit 0x200000. Refreshes the alpha of inputContainer.
     */
    private boolean onChangeViewModelInputContainerAlpha(MutableLiveData<Float> ViewModelInputContainerAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22, bit 0x400000. Reloads one URL into both logoImage and splashLogoImage.
     */
    private boolean onChangeViewModelLogoImageUrl(MutableLiveData<String> ViewModelLogoImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23, bit 0x800000. Reapplies the same margin to passwordInput and passwordShow.
     */
    private boolean onChangeViewModelPasswordInputMarginTop(MutableLiveData<Integer> ViewModelPasswordInputMarginTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24, bit 0x1000000. Refreshes the visibility of sendMailCompleteContainer.
     */
    private boolean onChangeViewModelSendMailCompleteContainerVisibility(MutableLiveData<Integer> ViewModelSendMailCompleteContainerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25, bit 0x2000000. Sets the visibility of idInput, idLabel and idUnderline; idDelete
     * follows slot 31 instead.
     */
    private boolean onChangeViewModelIdVisibility(MutableLiveData<Integer> ViewModelIdVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26, bit 0x4000000. Refreshes the forgetPasswordOptionMessage text.
     */
    private boolean onChangeViewModelForgetPasswordOptionText(MutableLiveData<String> ViewModelForgetPasswordOptionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27, bit 0x8000000. Refreshes the visibility of passwordShow.
     */
    private boolean onChangeViewModelPasswordShowIconVisibility(MutableLiveData<Integer> ViewModelPasswordShowIconVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28, bit 0x10000000. Refreshes the visibility of forgetEmailDelete.
     */
    private boolean onChangeViewModelEmailDeleteVisibility(MutableLiveData<Integer> ViewModelEmailDeleteVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 29, bit 0x20000000. Refreshes the alpha of forgetContainer.
     */
    private boolean onChangeViewModelForgetContainerAlpha(MutableLiveData<Float> ViewModelForgetContainerAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 30, bit 0x40000000. Reapplies the idLabel margin.
     */
    private boolean onChangeViewModelIdLabelMarginTop(MutableLiveData<Integer> ViewModelIdLabelMarginTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 31, bit 0x80000000, the highest per-slot bit. Refreshes the visibility of idDelete.
     */
    private boolean onChangeViewModelIdDeleteVisibility(MutableLiveData<Integer> ViewModelIdDeleteVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. Every flagged LiveData is first read into a local,
     * registering its observer, and only then are the results written to the views.
     */
    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of mViewModel serves the whole pass, so every value comes from the same view
        // model.
        YLAuthViewModel viewModel = mViewModel;
        // These defaults reach a view only when the view model or a LiveData is null. The write
        // blocks below use exactly the same masks as the read blocks, so a value that was not
        // re-read is never written either.
        int viewModelPasswordUnderlineMarginTopGetValue = 0;
        String viewModelInputEmailGetValue = null;
        int viewModelPasswordShowIconGetValue = 0;
        String viewModelLogoTextGetValue = null;
        int viewModelLogoMarginTopGetValue = 0;
        int viewModelForgetPasswordOptionTextVisibilityGetValue = 0;
        int viewModelLoadingVisibilityGetValue = 0;
        String viewModelInputIdGetValue = null;
        float viewModelSendMailContainerAlphaGetValue = 0.0f;
        int viewModelInputContainerVisibilityGetValue = 0;
        float viewModelSplashContainerAlphaGetValue = 0.0f;
        String viewModelInputPasswordGetValue = null;
        int viewModelSplashContainerVisibilityGetValue = 0;
        float viewModelInputAlphaGetValue = 0.0f;
        int viewModelIdUnderlineMarginTopGetValue = 0;
        int viewModelForgetContainerVisibilityGetValue = 0;
        float viewModelSendMailCompleteContainerAlphaGetValue = 0.0f;
        int viewModelPasswordLabelMarginTopGetValue = 0;
        int viewModelSendMailContainerVisibilityGetValue = 0;
        int viewModelPasswordVisibilityGetValue = 0;
        int viewModelIdInputMarginTopGetValue = 0;
        float viewModelInputContainerAlphaGetValue = 0.0f;
        String viewModelLogoImageUrlGetValue = null;
        int viewModelPasswordInputMarginTopGetValue = 0;
        int viewModelSendMailCompleteContainerVisibilityGetValue = 0;
        int viewModelIdVisibilityGetValue = 0;
        String viewModelForgetPasswordOptionTextGetValue = null;
        int viewModelPasswordShowIconVisibilityGetValue = 0;
        int viewModelEmailDeleteVisibilityGetValue = 0;
        float viewModelForgetContainerAlphaGetValue = 0.0f;
        int viewModelIdLabelMarginTopGetValue = 0;
        int viewModelIdDeleteVisibilityGetValue = 0;

        // 0x3ffffffff covers bits 0 through 33, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x3ffffffffL) != 0) {

            // The mask 0x300000001 is bit 0 | bit 32 | bit 33. The value is re-read when slot 0
            // itself changed, when the view model was replaced, or after invalidateAll.
            if ((dirtyFlags & 0x300000001L) != 0) {
                LiveData<Integer> viewModelPasswordUnderlineMarginTop = null;
                if (viewModel != null) {
                    // read viewModel.passwordUnderlineMarginTop
                    viewModelPasswordUnderlineMarginTop = viewModel.getPasswordUnderlineMarginTop();
                }
                // Moves the slot 0 observer onto this LiveData, replacing whichever one it watched
                // before. Passing null, when there is no view model, removes the registration.
                updateLiveDataRegistration(0, viewModelPasswordUnderlineMarginTop);
                // safeUnbox turns a null Integer into 0. For example, a view model whose LiveData
                // holds no value yet gives passwordUnderline a top margin argument of 0.
                viewModelPasswordUnderlineMarginTopGetValue = safeUnbox(viewModelPasswordUnderlineMarginTop != null ? viewModelPasswordUnderlineMarginTop.getValue() : null);
            }
            // Strings are not unboxed, so a null value stays null and is passed to setText as
            // null.
            if ((dirtyFlags & 0x300000002L) != 0) {
                LiveData<String> viewModelInputEmail = null;
                if (viewModel != null) {
                    // read viewModel.inputEmail
                    viewModelInputEmail = viewModel.getInputEmail();
                }
                // Registration happens even when the LiveData is null, so a removed source stops
                // updating slot 1.
                updateLiveDataRegistration(1, viewModelInputEmail);
                if (viewModelInputEmail != null) {
                    // read viewModel.inputEmail.getValue()
                    viewModelInputEmailGetValue = viewModelInputEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x300000004L) != 0) {
                LiveData<Integer> viewModelPasswordShowIcon = null;
                if (viewModel != null) {
                    // read viewModel.passwordShowIcon
                    viewModelPasswordShowIcon = viewModel.getPasswordShowIcon();
                }
                // Slot 2 accepts a read-only LiveData. This matches the LiveData cast in
                // onFieldChange case 2.
                updateLiveDataRegistration(2, viewModelPasswordShowIcon);
                viewModelPasswordShowIconGetValue = safeUnbox(viewModelPasswordShowIcon != null ? viewModelPasswordShowIcon.getValue() : null);
            }
            if ((dirtyFlags & 0x300000008L) != 0) {
                LiveData<String> viewModelLogoText = null;
                if (viewModel != null) {
                    // read viewModel.logoText
                    viewModelLogoText = viewModel.getLogoText();
                }
                updateLiveDataRegistration(3, viewModelLogoText);
                if (viewModelLogoText != null) {
                    // read viewModel.logoText.getValue()
                    viewModelLogoTextGetValue = viewModelLogoText.getValue();
                }
            }
            if ((dirtyFlags & 0x300000010L) != 0) {
                LiveData<Integer> viewModelLogoMarginTop = null;
                if (viewModel != null) {
                    // read viewModel.logoMarginTop
                    viewModelLogoMarginTop = viewModel.getLogoMarginTop();
                }
                // The same logo margin value is later written to two views.
                updateLiveDataRegistration(4, viewModelLogoMarginTop);
                viewModelLogoMarginTopGetValue = safeUnbox(viewModelLogoMarginTop != null ? viewModelLogoMarginTop.getValue() : null);
            }
            if ((dirtyFlags & 0x300000020L) != 0) {
                LiveData<Integer> viewModelForgetPasswordOptionTextVisibility = null;
                if (viewModel != null) {
                    // read viewModel.forgetPasswordOptionTextVisibility
                    viewModelForgetPasswordOptionTextVisibility = viewModel.getForgetPasswordOptionTextVisibility();
                }
                updateLiveDataRegistration(5, viewModelForgetPasswordOptionTextVisibility);
                viewModelForgetPasswordOptionTextVisibilityGetValue = safeUnbox(viewModelForgetPasswordOptionTextVisibility != null ? viewModelForgetPasswordOptionTextVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x300000040L) != 0) {
                LiveData<Integer> viewModelLoadingVisibility = null;
                if (viewModel != null) {
                    // read viewModel.loadingVisibility
                    viewModelLoadingVisibility = viewModel.getLoadingVisibility();
                }
                updateLiveDataRegistration(6, viewModelLoadingVisibility);
                viewModelLoadingVisibilityGetValue = safeUnbox(viewModelLoadingVisibility != null ? viewModelLoadingVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x300000080L) != 0) {
                LiveData<String> viewModelInputId = null;
                if (viewModel != null) {
                    // read viewModel.inputId
                    viewModelInputId = viewModel.getInputId();
                }
                updateLiveDataRegistration(7, viewModelInputId);
                if (viewModelInputId != null) {
                    // read viewModel.inputId.getValue()
                    viewModelInputIdGetValue = viewModelInputId.getValue();
                }
            }
            if ((dirtyFlags & 0x300000100L) != 0) {
                LiveData<Float> viewModelSendMailContainerAlpha = null;
                if (viewModel != null) {
                    // read viewModel.sendMailContainerAlpha
                    viewModelSendMailContainerAlpha = viewModel.getSendMailContainerAlpha();
                }
                updateLiveDataRegistration(8, viewModelSendMailContainerAlpha);
                // A null Float unboxes to 0.0f, so sendMailContainer becomes fully transparent
                // until a value is set.
                viewModelSendMailContainerAlphaGetValue = safeUnbox(viewModelSendMailContainerAlpha != null ? viewModelSendMailContainerAlpha.getValue() : null);
            }
            if ((dirtyFlags & 0x300000200L) != 0) {
                LiveData<Integer> viewModelInputContainerVisibility = null;
                if (viewModel != null) {
                    // read viewModel.inputContainerVisibility
                    viewModelInputContainerVisibility = viewModel.getInputContainerVisibility();
                }
                updateLiveDataRegistration(9, viewModelInputContainerVisibility);
                viewModelInputContainerVisibilityGetValue = safeUnbox(viewModelInputContainerVisibility != null ? viewModelInputContainerVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x300000400L) != 0) {
                LiveData<Float> viewModelSplashContainerAlpha = null;
                if (viewModel != null) {
                    // read viewModel.splashContainerAlpha
                    viewModelSplashContainerAlpha = viewModel.getSplashContainerAlpha();
                }
                updateLiveDataRegistration(10, viewModelSplashContainerAlpha);
                viewModelSplashContainerAlphaGetValue = safeUnbox(viewModelSplashContainerAlpha != null ? viewModelSplashContainerAlpha.getValue() : null);
            }
            if ((dirtyFlags & 0x300000800L) != 0) {
                LiveData<String> viewModelInputPassword = null;
                if (viewModel != null) {
                    // read viewModel.inputPassword
                    viewModelInputPassword = viewModel.getInputPassword();
                }
                updateLiveDataRegistration(11, viewModelInputPassword);
                if (viewModelInputPassword != null) {
                    // read viewModel.inputPassword.getValue()
                    viewModelInputPasswordGetValue = viewModelInputPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x300001000L) != 0) {
                LiveData<Integer> viewModelSplashContainerVisibility = null;
                if (viewModel != null) {
                    // read viewModel.splashContainerVisibility
                    viewModelSplashContainerVisibility = viewModel.getSplashContainerVisibility();
                }
                updateLiveDataRegistration(12, viewModelSplashContainerVisibility);
                viewModelSplashContainerVisibilityGetValue = safeUnbox(viewModelSplashContainerVisibility != null ? viewModelSplashContainerVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x300002000L) != 0) {
                LiveData<Float> viewModelInputAlpha = null;
                if (viewModel != null) {
                    // read viewModel.inputAlpha
                    viewModelInputAlpha = viewModel.getInputAlpha();
                }
                updateLiveDataRegistration(13, viewModelInputAlpha);
                // Read once here, the value is then applied to nine views in one block.
                viewModelInputAlphaGetValue = safeUnbox(viewModelInputAlpha != null ? viewModelInputAlpha.getValue() : null);
            }
            if ((dirtyFlags & 0x300004000L) != 0) {
                LiveData<Integer> viewModelIdUnderlineMarginTop = null;
                if (viewModel != null) {
                    // read viewModel.idUnderlineMarginTop
                    viewModelIdUnderlineMarginTop = viewModel.getIdUnderlineMarginTop();
                }
                updateLiveDataRegistration(14, viewModelIdUnderlineMarginTop);
                viewModelIdUnderlineMarginTopGetValue = safeUnbox(viewModelIdUnderlineMarginTop != null ? viewModelIdUnderlineMarginTop.getValue() : null);
            }
            if ((dirtyFlags & 0x300008000L) != 0) {
                LiveData<Integer> viewModelForgetContainerVisibility = null;
                if (viewModel != null) {
                    // read viewModel.forgetContainerVisibility
                    viewModelForgetContainerVisibility = viewModel.getForgetContainerVisibility();
                }
                updateLiveDataRegistration(15, viewModelForgetContainerVisibility);
                viewModelForgetContainerVisibilityGetValue = safeUnbox(viewModelForgetContainerVisibility != null ? viewModelForgetContainerVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x300010000L) != 0) {
                LiveData<Float> viewModelSendMailCompleteContainerAlpha = null;
                if (viewModel != null) {
                    // read viewModel.sendMailCompleteContainerAlpha
                    viewModelSendMailCompleteContainerAlpha = viewModel.getSendMailCompleteContainerAlpha();
                }
                updateLiveDataRegistration(16, viewModelSendMailCompleteContainerAlpha);
                viewModelSendMailCompleteContainerAlphaGetValue = safeUnbox(viewModelSendMailCompleteContainerAlpha != null ? viewModelSendMailCompleteContainerAlpha.getValue() : null);
            }
            if ((dirtyFlags & 0x300020000L) != 0) {
                LiveData<Integer> viewModelPasswordLabelMarginTop = null;
                if (viewModel != null) {
                    // read viewModel.passwordLabelMarginTop
                    viewModelPasswordLabelMarginTop = viewModel.getPasswordLabelMarginTop();
                }
                updateLiveDataRegistration(17, viewModelPasswordLabelMarginTop);
                viewModelPasswordLabelMarginTopGetValue = safeUnbox(viewModelPasswordLabelMarginTop != null ? viewModelPasswordLabelMarginTop.getValue() : null);
            }
            if ((dirtyFlags & 0x300040000L) != 0) {
                LiveData<Integer> viewModelSendMailContainerVisibility = null;
                if (viewModel != null) {
                    // read viewModel.sendMailContainerVisibility
                    viewModelSendMailContainerVisibility = viewModel.getSendMailContainerVisibility();
                }
                updateLiveDataRegistration(18, viewModelSendMailContainerVisibility);
                viewModelSendMailContainerVisibilityGetValue = safeUnbox(viewModelSendMailContainerVisibility != null ? viewModelSendMailContainerVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x300080000L) != 0) {
                LiveData<Integer> viewModelPasswordVisibility = null;
                if (viewModel != null) {
                    // read viewModel.passwordVisibility
                    viewModelPasswordVisibility = viewModel.getPasswordVisibility();
                }
                updateLiveDataRegistration(19, viewModelPasswordVisibility);
                viewModelPasswordVisibilityGetValue = safeUnbox(viewModelPasswordVisibility != null ? viewModelPasswordVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x300100000L) != 0) {
                LiveData<Integer> viewModelIdInputMarginTop = null;
                if (viewModel != null) {
                    // read viewModel.idInputMarginTop
                    viewModelIdInputMarginTop = viewModel.getIdInputMarginTop();
                }
                updateLiveDataRegistration(20, viewModelIdInputMarginTop);
                viewModelIdInputMarginTopGetValue = safeUnbox(viewModelIdInputMarginTop != null ? viewModelIdInputMarginTop.getValue() : null);
            }
            if ((dirtyFlags & 0x300200000L) != 0) {
                LiveData<Float> viewModelInputContainerAlpha = null;
                if (viewModel != null) {
                    // read viewModel.inputContainerAlpha
                    viewModelInputContainerAlpha = viewModel.getInputContainerAlpha();
                }
                updateLiveDataRegistration(21, viewModelInputContainerAlpha);
                viewModelInputContainerAlphaGetValue = safeUnbox(viewModelInputContainerAlpha != null ? viewModelInputContainerAlpha.getValue() : null);
            }
            // A null URL is passed as-is to loadImage for both logo images.
            if ((dirtyFlags & 0x300400000L) != 0) {
                LiveData<String> viewModelLogoImageUrl = null;
                if (viewModel != null) {
                    // read viewModel.logoImageUrl
                    viewModelLogoImageUrl = viewModel.getLogoImageUrl();
                }
                updateLiveDataRegistration(22, viewModelLogoImageUrl);
                if (viewModelLogoImageUrl != null) {
                    // read viewModel.logoImageUrl.getValue()
                    viewModelLogoImageUrlGetValue = viewModelLogoImageUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x300800000L) != 0) {
                LiveData<Integer> viewModelPasswordInputMarginTop = null;
                if (viewModel != null) {
                    // read viewModel.passwordInputMarginTop
                    viewModelPasswordInputMarginTop = viewModel.getPasswordInputMarginTop();
                }
                updateLiveDataRegistration(23, viewModelPasswordInputMarginTop);
                viewModelPasswordInputMarginTopGetValue = safeUnbox(viewModelPasswordInputMarginTop != null ? viewModelPasswordInputMarginTop.getValue() : null);
            }
            if ((dirtyFlags & 0x301000000L) != 0) {
                LiveData<Integer> viewModelSendMailCompleteContainerVisibility = null;
                if (viewModel != null) {
                    // read viewModel.sendMailCompleteContainerVisibility
                    viewModelSendMailCompleteContainerVisibility = viewModel.getSendMailCompleteContainerVisibility();
                }
                updateLiveDataRegistration(24, viewModelSendMailCompleteContainerVisibility);
                viewModelSendMailCompleteContainerVisibilityGetValue = safeUnbox(viewModelSendMailCompleteContainerVisibility != null ? viewModelSendMailCompleteContainerVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x302000000L) != 0) {
                LiveData<Integer> viewModelIdVisibility = null;
                if (viewModel != null) {
                    // read viewModel.idVisibility
                    viewModelIdVisibility = viewModel.getIdVisibility();
                }
                updateLiveDataRegistration(25, viewModelIdVisibility);
                viewModelIdVisibilityGetValue = safeUnbox(viewModelIdVisibility != null ? viewModelIdVisibility.getValue() : null);
            }
            // Slot 26 is also written from forgetPasswordOptionMessageTextAttrChanged, so its text
            // round-trips through the view model.
            if ((dirtyFlags & 0x304000000L) != 0) {
                LiveData<String> viewModelForgetPasswordOptionText = null;
                if (viewModel != null) {
                    // read viewModel.forgetPasswordOptionText
                    viewModelForgetPasswordOptionText = viewModel.getForgetPasswordOptionText();
                }
                updateLiveDataRegistration(26, viewModelForgetPasswordOptionText);
                if (viewModelForgetPasswordOptionText != null) {
                    // read viewModel.forgetPasswordOptionText.getValue()
                    viewModelForgetPasswordOptionTextGetValue = viewModelForgetPasswordOptionText.getValue();
                }
            }
            if ((dirtyFlags & 0x308000000L) != 0) {
                LiveData<Integer> viewModelPasswordShowIconVisibility = null;
                if (viewModel != null) {
                    // read viewModel.passwordShowIconVisibility
                    viewModelPasswordShowIconVisibility = viewModel.getPasswordShowIconVisibility();
                }
                updateLiveDataRegistration(27, viewModelPasswordShowIconVisibility);
                viewModelPasswordShowIconVisibilityGetValue = safeUnbox(viewModelPasswordShowIconVisibility != null ? viewModelPasswordShowIconVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x310000000L) != 0) {
                LiveData<Integer> viewModelEmailDeleteVisibility = null;
                if (viewModel != null) {
                    // read viewModel.emailDeleteVisibility
                    viewModelEmailDeleteVisibility = viewModel.getEmailDeleteVisibility();
                }
                updateLiveDataRegistration(28, viewModelEmailDeleteVisibility);
                viewModelEmailDeleteVisibilityGetValue = safeUnbox(viewModelEmailDeleteVisibility != null ? viewModelEmailDeleteVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x320000000L) != 0) {
                LiveData<Float> viewModelForgetContainerAlpha = null;
                if (viewModel != null) {
                    // read viewModel.forgetContainerAlpha
                    viewModelForgetContainerAlpha = viewModel.getForgetContainerAlpha();
                }
                updateLiveDataRegistration(29, viewModelForgetContainerAlpha);
                viewModelForgetContainerAlphaGetValue = safeUnbox(viewModelForgetContainerAlpha != null ? viewModelForgetContainerAlpha.getValue() : null);
            }
            if ((dirtyFlags & 0x340000000L) != 0) {
                LiveData<Integer> viewModelIdLabelMarginTop = null;
                if (viewModel != null) {
                    // read viewModel.idLabelMarginTop
                    viewModelIdLabelMarginTop = viewModel.getIdLabelMarginTop();
                }
                updateLiveDataRegistration(30, viewModelIdLabelMarginTop);
                viewModelIdLabelMarginTopGetValue = safeUnbox(viewModelIdLabelMarginTop != null ? viewModelIdLabelMarginTop.getValue() : null);
            }
            if ((dirtyFlags & 0x380000000L) != 0) {
                LiveData<Integer> viewModelIdDeleteVisibility = null;
                if (viewModel != null) {
                    // read viewModel.idDeleteVisibility
                    viewModelIdDeleteVisibility = viewModel.getIdDeleteVisibility();
                }
                // The last of the 32 registrations; slots 32 and 33 are flags only and have no
                // LiveData.
                updateLiveDataRegistration(31, viewModelIdDeleteVisibility);
                viewModelIdDeleteVisibilityGetValue = safeUnbox(viewModelIdDeleteVisibility != null ? viewModelIdDeleteVisibility.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200000000L) != 0) {
            // Runs only for bit 33, not for bit 32. The callbacks read mViewModel at the moment
            // they fire, so swapping the view model needs no re-attachment.
            ViewBindingAdapterKt.setKeyListener(this.container, mContainerKeyCallback);
            ViewBindingAdapterKt.setTouchListener(this.container, mContainerTouchCallback);
            // getDimension returns the resource converted to pixels as a float, and the same
            // line-height resource is used for forgetPasswordOptionMessage below.
            TextViewBindingAdapterKt.setCompatLineHeight(this.forgetBody, this.forgetBody.getResources().getDimension(R.dimen.auth_password_forget_text_line_height));
            YLAnimationImageButtonKt.setOnAnimationClick(this.forgetClose, mForgetCloseClickCallback);
            // forgetEmailDelete gets a plain click listener, whereas forgetClose above goes
            // through the YLAnimationImageButton helper.
            this.forgetEmailDelete.setOnClickListener(mForgetEmailDeleteClickCallback);
            EditTextBindingAdapterKt.setEditorActionListener(this.forgetEmailInput, mForgetEmailInputEditorActionCallback);
            ViewBindingAdapterKt.setFocusChanedListener(this.forgetEmailInput, mForgetEmailInputFocusChangeCallback);
            ViewBindingAdapterKt.setKeyListener(this.forgetEmailInput, mForgetEmailInputKeyCallback);
            // Hands the inverse listener for slot 1 to TextBindingAdapter.setTextWatcher, which is
            // where view-to-model updates for forgetEmailInput are hooked up.
            TextBindingAdapter.setTextWatcher(this.forgetEmailInput, forgetEmailInputTextAttrChanged);
            TextViewBindingAdapterKt.setCompatLineHeight(this.forgetPasswordOptionMessage, this.forgetPasswordOptionMessage.getResources().getDimension(R.dimen.auth_password_forget_text_line_height));
            // A TextView also gets a watcher here, making its text two-way with
            // forgetPasswordOptionText.
            TextBindingAdapter.setTextWatcher(this.forgetPasswordOptionMessage, forgetPasswordOptionMessageTextAttrChanged);
            this.idDelete.setOnClickListener(mIdDeleteClickCallback);
            ViewBindingAdapterKt.setFocusChanedListener(this.idInput, mIdInputFocusChangeCallback);
            // Hooks idInput edits to idInputTextAttrChanged, which writes inputId.
            TextBindingAdapter.setTextWatcher(this.idInput, idInputTextAttrChanged);
            EditTextBindingAdapterKt.setEditorActionListener(this.passwordInput, mPasswordInputEditorActionCallback);
            ViewBindingAdapterKt.setFocusChanedListener(this.passwordInput, mPasswordInputFocusChangeCallback);
            // Hooks passwordInput edits to passwordInputTextAttrChanged, which writes
            // inputPassword.
            TextBindingAdapter.setTextWatcher(this.passwordInput, passwordInputTextAttrChanged);
            this.passwordShow.setOnClickListener(mPasswordShowClickCallback);
        }
        // The write masks mirror the read masks, here bit 29 plus bits 32 and 33.
        if ((dirtyFlags & 0x320000000L) != 0) {
            // Alpha is applied only when the build SDK level is at least 11. Below that, the value
            // is read but dropped.
            if (getBuildSdkInt() >= 11) {
                this.forgetContainer.setAlpha(viewModelForgetContainerAlphaGetValue);
            }
        }
        if ((dirtyFlags & 0x300008000L) != 0) {
            // The raw Integer is passed to setVisibility, so a null or missing value becomes 0,
            // which is View.VISIBLE.
            this.forgetContainer.setVisibility(viewModelForgetContainerVisibilityGetValue);
        }
        if ((dirtyFlags & 0x310000000L) != 0) {
            this.forgetEmailDelete.setVisibility(viewModelEmailDeleteVisibilityGetValue);
        }
        if ((dirtyFlags & 0x300000002L) != 0) {
            // Sets the value that the inverse listener just wrote, as well as values set by the
            // view model itself.
            TextBindingAdapter.setText(this.forgetEmailInput, viewModelInputEmailGetValue);
        }
        if ((dirtyFlags & 0x304000000L) != 0) {
            TextBindingAdapter.setText(this.forgetPasswordOptionMessage, viewModelForgetPasswordOptionTextGetValue);
        }
        if ((dirtyFlags & 0x300000020L) != 0) {
            this.forgetPasswordOptionMessage.setVisibility(viewModelForgetPasswordOptionTextVisibilityGetValue);
        }
        // The nine views below share inputAlpha and always fade together; inputContainer has a
        // separate alpha on slot 21.
        if ((dirtyFlags & 0x300002000L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.idDelete.setAlpha(viewModelInputAlphaGetValue);
                this.idInput.setAlpha(viewModelInputAlphaGetValue);
                this.idLabel.setAlpha(viewModelInputAlphaGetValue);
                this.idUnderline.setAlpha(viewModelInputAlphaGetValue);
                this.mboundView15.setAlpha(viewModelInputAlphaGetValue);
                this.passwordInput.setAlpha(viewModelInputAlphaGetValue);
                this.passwordLabel.setAlpha(viewModelInputAlphaGetValue);
                this.passwordShow.setAlpha(viewModelInputAlphaGetValue);
                this.passwordUnderline.setAlpha(viewModelInputAlphaGetValue);
            }
        }
        if ((dirtyFlags & 0x380000000L) != 0) {
            // idDelete has its own visibility and is not covered by idVisibility at 0x2000000.
            this.idDelete.setVisibility(viewModelIdDeleteVisibilityGetValue);
        }
        if ((dirtyFlags & 0x300100000L) != 0) {
            // Only the second margin argument is supplied and the other three are null, for every
            // setMarginRelative call in this method.
            ViewBindingAdapterKt.setMarginRelative(this.idDelete, null, viewModelIdInputMarginTopGetValue, null, null);
            ViewBindingAdapterKt.setMarginRelative(this.idInput, null, viewModelIdInputMarginTopGetValue, null, null);
        }
        if ((dirtyFlags & 0x300000080L) != 0) {
            TextBindingAdapter.setText(this.idInput, viewModelInputIdGetValue);
        }
        if ((dirtyFlags & 0x302000000L) != 0) {
            // Three views take one visibility value, so the id row's input, label and underline
            // always show or hide together.
            this.idInput.setVisibility(viewModelIdVisibilityGetValue);
            this.idLabel.setVisibility(viewModelIdVisibilityGetValue);
            this.idUnderline.setVisibility(viewModelIdVisibilityGetValue);
        }
        if ((dirtyFlags & 0x340000000L) != 0) {
            ViewBindingAdapterKt.setMarginRelative(this.idLabel, null, viewModelIdLabelMarginTopGetValue, null, null);
        }
        if ((dirtyFlags & 0x300004000L) != 0) {
            ViewBindingAdapterKt.setMarginRelative(this.idUnderline, null, viewModelIdUnderlineMarginTopGetValue, null, null);
        }
        if ((dirtyFlags & 0x300200000L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.inputContainer.setAlpha(viewModelInputContainerAlphaGetValue);
            }
        }
        if ((dirtyFlags & 0x300000200L) != 0) {
            this.inputContainer.setVisibility(viewModelInputContainerVisibilityGetValue);
        }
        if ((dirtyFlags & 0x300400000L) != 0) {
            // Both logo images load the same URL, on the splash and on the form.
            ImageViewBindingAdapterKt.loadImage(this.logoImage, viewModelLogoImageUrlGetValue);
            ImageViewBindingAdapterKt.loadImage(this.splashLogoImage, viewModelLogoImageUrlGetValue);
        }
        if ((dirtyFlags & 0x300000010L) != 0) {
            ViewBindingAdapterKt.setMarginRelative(this.logoImage, null, viewModelLogoMarginTopGetValue, null, null);
            ViewBindingAdapterKt.setMarginRelative(this.logoText, null, viewModelLogoMarginTopGetValue, null, null);
        }
        if ((dirtyFlags & 0x300000008L) != 0) {
            // Both logo texts show the same string.
            TextBindingAdapter.setText(this.logoText, viewModelLogoTextGetValue);
            TextBindingAdapter.setText(this.splashLogoText, viewModelLogoTextGetValue);
        }
        if ((dirtyFlags & 0x300000800L) != 0) {
            // Filled from inputPassword, including values just typed and written back by
            // passwordInputTextAttrChanged.
            TextBindingAdapter.setText(this.passwordInput, viewModelInputPasswordGetValue);
        }
        if ((dirtyFlags & 0x300080000L) != 0) {
            this.passwordInput.setVisibility(viewModelPasswordVisibilityGetValue);
            this.passwordLabel.setVisibility(viewModelPasswordVisibilityGetValue);
            this.passwordUnderline.setVisibility(viewModelPasswordVisibilityGetValue);
        }
        if ((dirtyFlags & 0x300800000L) != 0) {
            ViewBindingAdapterKt.setMarginRelative(this.passwordInput, null, viewModelPasswordInputMarginTopGetValue, null, null);
            ViewBindingAdapterKt.setMarginRelative(this.passwordShow, null, viewModelPasswordInputMarginTopGetValue, null, null);
        }
        if ((dirtyFlags & 0x300020000L) != 0) {
            ViewBindingAdapterKt.setMarginRelative(this.passwordLabel, null, viewModelPasswordLabelMarginTopGetValue, null, null);
        }
        if ((dirtyFlags & 0x300000004L) != 0) {
            // The value is passed to setImageResourceId as a resource id; when the LiveData or
            // view model is null it is 0.
            ImageViewBindingAdapterKt.setImageResourceId(this.passwordShow, viewModelPasswordShowIconGetValue);
        }
        if ((dirtyFlags & 0x308000000L) != 0) {
            this.passwordShow.setVisibility(viewModelPasswordShowIconVisibilityGetValue);
        }
        if ((dirtyFlags & 0x300000001L) != 0) {
            // Uses its own margin slot 0, separate from the passwordInput and passwordShow margin
            // on slot 23.
            ViewBindingAdapterKt.setMarginRelative(this.passwordUnderline, null, viewModelPasswordUnderlineMarginTopGetValue, null, null);
        }
        if ((dirtyFlags & 0x300000040L) != 0) {
            // With no view model the value becomes 0, View.VISIBLE, so progress is shown.
            this.progress.setVisibility(viewModelLoadingVisibilityGetValue);
        }
        if ((dirtyFlags & 0x300010000L) != 0) {
            if (getBuildSdkInt() >= 11) {
                // sendMailCompleteContainer has separate alpha and visibility slots, 16 and 24,
                // written here and below.
                this.sendMailCompleteContainer.setAlpha(viewModelSendMailCompleteContainerAlphaGetValue);
            }
        }
        if ((dirtyFlags & 0x301000000L) != 0) {
            this.sendMailCompleteContainer.setVisibility(viewModelSendMailCompleteContainerVisibilityGetValue);
        }
        if ((dirtyFlags & 0x300000100L) != 0) {
            if (getBuildSdkInt() >= 11) {
                // Gated by the same SDK check as every other alpha write.
                this.sendMailContainer.setAlpha(viewModelSendMailContainerAlphaGetValue);
            }
        }
        if ((dirtyFlags & 0x300040000L) != 0) {
            this.sendMailContainer.setVisibility(viewModelSendMailContainerVisibilityGetValue);
        }
        if ((dirtyFlags & 0x300000400L) != 0) {
            if (getBuildSdkInt() >= 11) {
                // splashContainer alpha, slot 10; its visibility is slot 12, written just below.
                this.splashContainer.setAlpha(viewModelSplashContainerAlphaGetValue);
            }
        }
        if ((dirtyFlags & 0x300001000L) != 0) {
            // The last write of the pass. After it, mDirtyFlags holds only bits set while this
            // pass was running.
            this.splashContainer.setVisibility(viewModelSplashContainerVisibilityGetValue);
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnKey(int sourceId , View callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2) {
        // localize variables for thread safety
        // viewModel
        YLAuthViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Only key ids 1 (container) and 10 (forgetEmailInput) exist, and both call onKey with the
        // key code and event. The View argument is not forwarded.
        switch(sourceId) {
            case 1:
            case 10: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The view model's result is the listener's result: true consumes the key
                    // event and false lets it continue.
                    return viewModel.onKey(callbackArg_1, callbackArg_2);
                }
                // With no view model the key is not consumed.
                return false;
            }
        }
        // Any other source id is not consumed.
        return false;
    }
    @Override
    public final boolean _internalCallbackOnTouch(int sourceId , View callbackArg_0, MotionEvent callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        YLAuthViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onBackgroundTouch(callbackArg_1)
        boolean viewModelOnBackgroundTouchCallbackArg_1 = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The source id is not examined because container's id 2 is the only touch source. Without
        // a view model the touch is reported as not handled.
        if (viewModelJavaLangObjectNull) {
            viewModelOnBackgroundTouchCallbackArg_1 = viewModel.onBackgroundTouch(callbackArg_1);
        }
        return viewModelOnBackgroundTouchCallbackArg_1;
    }
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        YLAuthViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Focus ids 3 (idInput), 6 (passwordInput) and 9 (forgetEmailInput) each call their own
        // view-model method.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // callbackArg_1 is the hasFocus flag from the view: true on gaining focus and
                    // false on losing it.
                    viewModel.onIdFocusChanged(callbackArg_1);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPasswordFocusChanged(callbackArg_1);
                }
                break;
            }
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // As with the other focus ids, nothing happens while no view model is set.
                    viewModel.onEmailFocusChanged(callbackArg_1);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        YLAuthViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Click ids 4, 7, 11 and 12. Each calls a no-argument view-model method, and a click with
        // no view model is ignored.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onIdDeleteClick();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // onPasswordShowClick takes no arguments, so any change to passwordShowIcon or
                    // to password visibility must come back through observed LiveData.
                    viewModel.onPasswordShowClick();
                }
                break;
            }
            case 11: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEmailDeleteClick();
                }
                break;
            }
            case 12: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onForgetCloseClick();
                }
                break;
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnEditorAction(int sourceId , TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2) {
        // localize variables for thread safety
        // viewModel
        YLAuthViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Editor ids 5 (passwordInput) and 8 (forgetEmailInput) pass only the action id,
        // callbackArg_1. The TextView and KeyEvent are dropped.
        switch(sourceId) {
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Returning true tells the platform the editor action was handled.
                    return viewModel.onPasswordEditorAction(callbackArg_1);
                }
                return false;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    return viewModel.onEmailEditorAction(callbackArg_1);
                }
                return false;
            }
        }
        // An unknown id, or a missing view model in the cases above, leaves the action unhandled.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.passwordUnderlineMarginTop
        flag 1 (0x2L): viewModel.inputEmail
        flag 2 (0x4L): viewModel.passwordShowIcon
        flag 3 (0x8L): viewModel.logoText
        flag 4 (0x10L): viewModel.logoMarginTop
        flag 5 (0x20L): viewModel.forgetPasswordOptionTextVisibility
        flag 6 (0x40L): viewModel.loadingVisibility
        flag 7 (0x80L): viewModel.inputId
        flag 8 (0x100L): viewModel.sendMailContainerAlpha
        flag 9 (0x200L): viewModel.inputContainerVisibility
        flag 10 (0x400L): viewModel.splashContainerAlpha
        flag 11 (0x800L): viewModel.inputPassword
        flag 12 (0x1000L): viewModel.splashContainerVisibility
        flag 13 (0x2000L): viewModel.inputAlpha
        flag 14 (0x4000L): viewModel.idUnderlineMarginTop
        flag 15 (0x8000L): viewModel.forgetContainerVisibility
        flag 16 (0x10000L): viewModel.sendMailCompleteContainerAlpha
        flag 17 (0x20000L): viewModel.passwordLabelMarginTop
        flag 18 (0x40000L): viewModel.sendMailContainerVisibility
        flag 19 (0x80000L): viewModel.passwordVisibility
        flag 20 (0x100000L): viewModel.idInputMarginTop
        flag 21 (0x200000L): viewModel.inputContainerAlpha
        flag 22 (0x400000L): viewModel.logoImageUrl
        flag 23 (0x800000L): viewModel.passwordInputMarginTop
        flag 24 (0x1000000L): viewModel.sendMailCompleteContainerVisibility
        flag 25 (0x2000000L): viewModel.idVisibility
        flag 26 (0x4000000L): viewModel.forgetPasswordOptionText
        flag 27 (0x8000000L): viewModel.passwordShowIconVisibility
        flag 28 (0x10000000L): viewModel.emailDeleteVisibility
        flag 29 (0x20000000L): viewModel.forgetContainerAlpha
        flag 30 (0x40000000L): viewModel.idLabelMarginTop
        flag 31 (0x80000000L): viewModel.idDeleteVisibility
        flag 32 (0x100000000L): viewModel
        flag 33 (0x200000000L): null
    flag mapping end*/
}
