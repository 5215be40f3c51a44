/*
 * Provides shared behaviour for app screens. onCreate takes the HTTP client and request cache from
 * the application's entry point, decodes the tab bar entry and link JSON from the arguments, and
 * sets the user-visible hint for scroll-menu children. onResume sets up the event receiver and
 * runs, once, any action that onActivityResult deferred; onPause clears the receiver and hides the
 * network warning. The request helpers keep at most one live Disposable and dispose the previous
 * one first. The progress and snackbar helpers act only when the parent is a YLRootFragment.
 */
package li.yapp.sdk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.salesforce.marketingcloud.R$id;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import li.yapp.sdk.R;
import li.yapp.sdk.application.YLApplication;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.config.YLRouterRedirectResult;
import li.yapp.sdk.core.presentation.extension.ActivitySnackbarExtKt;
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget;
import li.yapp.sdk.di.ApplicationEntryPoint;
import li.yapp.sdk.event.YLReloadFragmentEvent;
import li.yapp.sdk.interfaces.YLProgressDialogInterface;
import li.yapp.sdk.model.gson.YLLink;
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON;
import li.yapp.sdk.rx.request.RequestCacheObservable;
import li.yapp.sdk.rx.request.RequestObservable;
import li.yapp.sdk.rx.request.RequestObservable2;
import li.yapp.sdk.util.YLGsonUtil;
import li.yapp.sdk.view.YLSupportFragmentActivity;
import li.yapp.sdk.view.fragment.YLRootFragment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YLBaseFragment extends Fragment implements YLProgressDialogInterface {

    /**
     * Deferred work built in onActivityResult. onResume calls runAction once and then drops it.
     */
    public interface ActionFromOnActivityResult {
        boolean runAction();
    }

    public static final String EXTRA_LINK = "link";
    public static final String EXTRA_ENTRY = "entry";
    /**
     * Read by isTabBarChild, which treats a missing key as true.
     */
    public static final String  BUNDLE_IS_IN_TAB_BAR = "BUNDLE_IS_IN_TAB_BAR";
    public static final String EXTRA_SHOW_UPDATE_MESSAGE = "showUpdateMessage";

    public Bundle args;
    public boolean isMusicFragment;
    public YLTabbarJSON.Entry tabbarEntry;
    public YLLink tabbarLink;
    /**
     * Set from the latest RequestObservable2. While true, showProgressDialog does nothing.
     */
    public boolean isCached = false;
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider = null;
    public OkHttpClient okHttpClient;
    public RequestCacheObservable requestCacheObservable;

    /**
     * Holds a redirect until the next onResume. The action calls requireView and requireActivity,
     * which need the fragment resumed with a view.
     */
    public ActionFromOnActivityResult actionFromActivityResult = null;

    public Disposable requestDisposable;

    public Snackbar reloadDataErrorSnackbar = null;

    public Observable<Response> callRequestCache(Request.Builder requestBuilder){
        // Needs the fragment attached, because the activity is passed to the cache observable.
        return requestCacheObservable.create(getActivity(), requestBuilder);
    }

    public String getNavigationTitle() {
        return getRootFragment().getNavigationTitle();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public RequestCacheObservable getRequestCacheObservable() {
        return requestCacheObservable;
    }

    public YLRootFragment getRootFragment() {
        // Assumes the activity's fragment in R.id.content is a YLRootFragment. Any other fragment
        // type fails the cast.
        return (YLRootFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @SuppressWarnings("unused")
    public YLTabbarJSON.Entry getTabbarEntry() {
        return tabbarEntry;
    }

    @SuppressWarnings("unused")
    public YLLink getTabbarLink() {
        return tabbarLink;
    }

    @Override
    public void hideProgressDialog() {
        FragmentActivity activity = getActivity();
        if(activity instanceof YLSupportFragmentActivity){
            ((YLSupportFragmentActivity) activity).hideProgressDialog();
        }
    }

    public boolean isScrollMenuChild(){
        Bundle bundle = getArguments();
        // A missing scroll-menu key reads as false.
        return bundle.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false);
    }

    @SuppressWarnings("unused")
    public boolean isTabBarChild(){
        Bundle bundle = getArguments();
        // Unlike the scroll-menu check, a missing key reads as true.
        return bundle.getBoolean(BUNDLE_IS_IN_TAB_BAR, true);
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 2, 4 and 10000 are handled, and each acts only on RESULT_OK.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // A valid barcode with a non-empty completion defers a redirect, and an empty
                // completion does nothing. An invalid barcode shows a toast at once.
                if (data.getBooleanExtra("EX_IS_VALID_BARCODE", Boolean.FALSE)) {
                    final String barcodeCompletion = data.getStringExtra("EX_BARCODE_COMPLETION");
                    if(barcodeCompletion == null || barcodeCompletion.isEmpty()) return;
                    actionFromActivityResult = new ActionFromOnActivityResult() {
                        @Override
                        public boolean runAction() {
                            // The router redirects to the scanned value. An error result is turned
                            // into a localised message and shown in a snackbar.
                            YLRouterRedirectResult result = YLRouter.redirectToFakeEntry(YLBaseFragment.this, barcodeCompletion);
                            if(result instanceof YLRouterRedirectResult.Error) {
                                String errorStr = ((YLRouterRedirectResult.Error) result).getErrorMessage().get(requireContext());
                                ActivitySnackbarExtKt.makeSnackbar(requireActivity(), requireView(), errorStr, 0).m();
                            }
                            return true;
                        }
                    };
                } else {
                    Toast.makeText(getActivity(), R.string.invalid_code, Toast.LENGTH_LONG).show();
                }
            }
        }
        else if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                final String transitionUrl = data.getStringExtra("EX_TRANSITION_URL");
                if(transitionUrl == null || transitionUrl.isEmpty()) return;
                actionFromActivityResult = new ActionFromOnActivityResult() {
                    @Override
                    public boolean runAction() {
                        YLRouterRedirectResult result = YLRouter.redirectToFakeEntry(YLBaseFragment.this, transitionUrl);
                        if(result instanceof YLRouterRedirectResult.Error) {
                            String errorStr = ((YLRouterRedirectResult.Error) result).getErrorMessage().get(requireContext());
                            ActivitySnackbarExtKt.makeSnackbar(requireActivity(), requireView(), errorStr, 0).m();
                        }
                        return true;
                    }
                };
            }
        }
        else if(requestCode == 10000) {
            if(resultCode == Activity.RESULT_OK) {
                final String transitionUrl = data.getStringExtra("EX_TRANSITION_URL");
                if(transitionUrl == null || transitionUrl.isEmpty()) return;
                actionFromActivityResult = new ActionFromOnActivityResult() {
                    @Override
                    public boolean runAction() {
                        YLRouterRedirectResult result = YLRouter.redirectToFakeEntry(YLBaseFragment.this, transitionUrl);
                        if(result instanceof YLRouterRedirectResult.Error) {
                            String errorStr = ((YLRouterRedirectResult.Error) result).getErrorMessage().get(requireContext());
                            ActivitySnackbarExtKt.makeSnackbar(requireActivity(), requireView(), errorStr, 0).m();
                        }
                        return true;
                    }
                };
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lifecycle provider is passed into every request so requests follow this fragment's
        // lifecycle.
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

        final ApplicationEntryPoint applicationEntryPoint =
                R$id.p(getActivity().getApplication(), ApplicationEntryPoint.class);
        okHttpClient = applicationEntryPoint.okHttpClient();
        requestCacheObservable = applicationEntryPoint.requestCacheObservable();

        args = getArguments();
        isMusicFragment = false;
        Gson gson = YLGsonUtil.gson();
        // Without arguments, or without the keys, tabbarEntry and tabbarLink stay null.
        if (args != null) {
            if (args.containsKey("entry")) {
                tabbarEntry = gson.fromJson(args.getString("entry"), YLTabbarJSON.Entry.class);
            }
            if (args.containsKey("link")) {
                tabbarLink = gson.fromJson(args.getString("link"), YLLink.class);
            }
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            boolean isScrollMenu = false;
            if (arguments.containsKey("BUNDLE_IS_IN_SCROLL_MENU")) {
                isScrollMenu = arguments.getBoolean("BUNDLE_IS_IN_SCROLL_MENU");
            }
            boolean isRedirectEntry = false;
            if (arguments.containsKey("BUNDLE_KEY_IS_FROM_REDIRECT")) {
                isRedirectEntry = arguments.getBoolean("BUNDLE_KEY_IS_FROM_REDIRECT");
            }
            // Only scroll-menu children change the hint. Redirect entries use
            // BUNDLE_KEY_USER_VISIBLE_HINT when it is present, and others copy the parent
            // fragment's hint when there is a parent.
            if (isScrollMenu) {
                if(isRedirectEntry){
                    if(arguments.containsKey("BUNDLE_KEY_USER_VISIBLE_HINT")) {
                        setUserVisibleHint(arguments.getBoolean("BUNDLE_KEY_USER_VISIBLE_HINT"));
                    }
                }else {
                    if(getParentFragment() != null) {
                        setUserVisibleHint(getParentFragment().getUserVisibleHint());
                    }
                }
            }
        }
    }

    @Subscribe
    public void onEvent(YLReloadFragmentEvent event){
        // reloadData does nothing here, so the event has an effect only in subclasses that
        // override it. The toast is still shown when requested.
        reloadData();
        if(event.getShowUpdateMessage()){
            Toast.makeText(getActivity(),getActivity().getString(R.string.message_updated),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        clearReceiver();
        hideNetworkWarningSnackbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is cleared before it is set up again, and also on pause.
        clearReceiver();
        setupReceiver();

        boolean isRunActionFromOnActivityResult = false;
        // The deferred action runs at most once; it is cleared right after running, so a later
        // resume does not repeat the redirect.
        if(actionFromActivityResult != null) {
            isRunActionFromOnActivityResult = actionFromActivityResult.runAction();
            actionFromActivityResult = null;
        }
    }

    public void reloadData(){
        // NOOP
    }

    public boolean needsScrollMenuTabBarMargin(){ return true; }
    public boolean needsScrollMenuNavigationBarMargin(){ return true; }

    public void clearReceiver() {
        EventBus.getDefault().l(this);
    }

    public void setupReceiver() {
        EventBus.getDefault().j(this);
    }

    public void setRequestObservable(RequestObservable requestObservable){
        // A request still running is disposed first, so each fragment has only one active request.
        if(requestDisposable != null && !requestDisposable.isDisposed()){
            requestDisposable.dispose();
        }
        requestDisposable = requestObservable.request(this, lifecycleProvider);
    }

    public void setRequestObservable(RequestObservable2 requestObservable){
        if(requestDisposable != null && !requestDisposable.isDisposed()){
            requestDisposable.dispose();
        }
        // isCached is reset on every call, so the progress dialog rule follows the most recent
        // request.
        isCached = requestObservable.getCache() != null;
        requestDisposable = requestObservable
                .call()
                .request((YLBaseFragment) this, lifecycleProvider);
    }

    /**
     * Forwards to the parent root fragment, if any.
     */
    public void addProgress() {
        // Does nothing when the parent is not a YLRootFragment.
        Fragment fragment = getParentFragment();
        if (fragment instanceof YLRootFragment) {
            YLRootFragment rootFragment = (YLRootFragment) fragment;
            rootFragment.addProgress();
        }
    }

    /**
     * Forwards to the parent root fragment, if any.
     */
    public void removeProgress() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof YLRootFragment) {
            YLRootFragment rootFragment = (YLRootFragment) fragment;
            rootFragment.removeProgress();
        }
    }

    /**
     * Shows the network warning snackbar, first hiding the current one depending on the warning target.
     */
    public void showNetworkWarningSnackbar(SnackbarWarningTarget target) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof YLRootFragment) {
            Activity activity = getActivity();
            if(activity == null) return;
            YLApplication application = (YLApplication) activity.getApplication();

            // Hiding depends on the current target: CHILD_FRAGMENT always hides; PARENT_FRAGMENT
            // hides unless the new target is CHILD_FRAGMENT; TAB_BAR hides only for a new TAB_BAR
            // target; any other target does not hide. hideNetworkWarningSnackbar is empty here, so
            // these calls matter only where a subclass overrides it.
            if (application.warningTarget == SnackbarWarningTarget.CHILD_FRAGMENT) {
                hideNetworkWarningSnackbar();
            } else if (application.warningTarget == SnackbarWarningTarget.PARENT_FRAGMENT) {
                if (target != SnackbarWarningTarget.CHILD_FRAGMENT) {
                    hideNetworkWarningSnackbar();
                }
            } else if (application.warningTarget == SnackbarWarningTarget.TAB_BAR) {
                if (target == SnackbarWarningTarget.TAB_BAR) {
                    hideNetworkWarningSnackbar();
                }
            }
            // Retrying from the snackbar calls reloadData. A null result means no snackbar is
            // shown.
            Snackbar snackbar = ActivitySnackbarExtKt.makeNetworkWarningSnackbar(activity, application, requireView(), target, this::reloadData);
            if(snackbar != null) {
                snackbar.m();
            }
        }
    }

    public void showReloadDataErrorSnackbar() {
        showReloadDataErrorSnackbar(null);
    }

    public void showReloadDataErrorSnackbar(View.OnClickListener listener) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof YLRootFragment) {
            View.OnClickListener reloadDataErrorListener;
            // With no listener given, the default listener reloads data.
            if (listener == null) {
                reloadDataErrorListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reloadData();
                    }
                };
            } else reloadDataErrorListener = listener;
            YLApplication application = (YLApplication) getActivity().getApplication();
            // The error snackbar is created only when the application's warningTarget is NONE.
            if (application != null && application.warningTarget == SnackbarWarningTarget.NONE) {
                reloadDataErrorSnackbar = ActivitySnackbarExtKt.makeRequestErrorSnackbar(getActivity(), getView(), reloadDataErrorListener);
                reloadDataErrorSnackbar.m();
                reloadDataErrorSnackbar.a(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar transientBottomBar, int event) {
                        super.onDismissed(transientBottomBar, event);
                        // The field is cleared on dismissal, so hideReloadDataErrorSnackbar never
                        // acts on a snackbar that is already gone.
                        reloadDataErrorSnackbar = null;
                    }
                });
            }
        }
    }

    public void hideReloadDataErrorSnackbar() {
        if (reloadDataErrorSnackbar != null) {
            reloadDataErrorSnackbar.c(3);
            // The field is cleared, so a second call does nothing.
            reloadDataErrorSnackbar = null;
        }
    }

    /**
     * Empty by default. onPause and showNetworkWarningSnackbar call it so that subclasses can
     * override it.
     */
    public void hideNetworkWarningSnackbar() {
    };

    @Override
    public void showProgressDialog() {
        // no progress dialog while a cached response is used
        if (isCached) {
            return;
        }
        FragmentActivity activity = getActivity();
        // Shown only on a YLSupportFragmentActivity that is not finishing and at least RESUMED.
        // The cast assumes the activity's lifecycle is a LifecycleRegistry.
        if (activity instanceof YLSupportFragmentActivity && !activity.isFinishing() && ((LifecycleRegistry)activity.getLifecycle()).getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
            ((YLSupportFragmentActivity)activity).showProgressDialog(getChildFragmentManager());
        }
    }

}
