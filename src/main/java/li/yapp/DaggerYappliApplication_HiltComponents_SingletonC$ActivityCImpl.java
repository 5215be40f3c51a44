/*
 * Injects a fixed set of activity types, serves the activity-scoped PermissionManager, and hands
 * out builders for fragment and view-model components. Most injected values come from the
 * singleton component. Only the PermissionManager and the FragmentActivity it needs are held here,
 * behind two memoizing providers that initialize sets up in the constructor. Those providers
 * resolve lazily through SwitchingProvider, which switches on an integer id and reads this
 * component's fields when get() is called. Injection methods can run only after construction, so
 * both provider fields are always set by then.
 */
package li.yapp;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import li.yapp.sdk.YLSplashActivity;
import li.yapp.sdk.YLSplashActivity_MembersInjector;
import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity;
import li.yapp.sdk.core.presentation.view.YLFragmentActivity_MembersInjector;
import li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.core.presentation.view.YLMainActivity_MembersInjector;
import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.di.ActivityModule;
import li.yapp.sdk.di.ActivityModule_PermissionManagerFactory;
import li.yapp.sdk.di.preview.ForPreviewHiltFragmentActivity;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreActivity;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity_MembersInjector;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity;
import li.yapp.sdk.features.ebook.presentation.view.YLPdfReaderActivity;
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookReaderViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLPdfReaderViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectFreeWordSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.favorite.presentation.viewmodel.FavoriteViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity;
import li.yapp.sdk.features.legal.presentation.LegalViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.music.presentation.viewmodel.YLMusicViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.news.presentation.view.YLPrSearchActivity;
import li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameActivity;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFullScreenActivity;
import li.yapp.sdk.features.scrollmenu.presentation.viewmodel.ScrollMenuFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import li.yapp.sdk.features.video.presentation.view.YLVideoActivity;
import li.yapp.sdk.view.activity.YLWebActivity;

final class DaggerYappliApplication_HiltComponents_SingletonC$ActivityCImpl extends YappliApplication_HiltComponents$ActivityC {
    public final ActivityModule activityModule;

    public final DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * A field initializer runs before the constructor body, so this self-reference is ready when
     * initialize and the child builders pass it on.
     */
    public final DaggerYappliApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl = this;

    public final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    public final Activity activity;

    /**
     * Wrapped in DoubleCheck, so every get() on one component returns the same PermissionManager,
     * built on first request.
     */
    public Provider<PermissionManager> permissionManagerProvider;

    /**
     * Wrapped in SingleCheck, so the cast activity is cached after the first get(); concurrent
     * first calls may repeat the cast, but each yields the same object.
     */
    public Provider<FragmentActivity> fragmentActivityProvider;

    public DaggerYappliApplication_HiltComponents_SingletonC$ActivityCImpl(
        DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
        DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
        ActivityModule activityModuleParam,
        Activity activityParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityModule = activityModuleParam;
        this.activity = activityParam;

        // The providers read activityModule and activity through this object only when first
        // asked, so those fields are assigned before initialize runs.
        initialize(activityModuleParam, activityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam, final Activity activityParam) {
        // Id 1 selects the FragmentActivity cast and id 0 the PermissionManager, whose get() calls
        // this provider; both resolve lazily, so either order works as long as both are set before
        // any request.
        this.fragmentActivityProvider = SingleCheck.provider(new SwitchingProvider<FragmentActivity>(activityCImpl, 1));
        this.permissionManagerProvider = DoubleCheck.provider(new SwitchingProvider<PermissionManager>(activityCImpl, 0));
    }

    @Override
    public final void injectYLSplashActivity(YLSplashActivity activity) {
        injectYLSplashActivity2(activity);
    }

    /**
     * Nothing is set on YLWelcomeActivity here, and the call leaves the instance untouched; the
     * same holds for every other empty inject method below.
     */
    @Override
    public final void injectYLWelcomeActivity(YLWelcomeActivity activity) {
    }

    @Override
    public final void injectYLMainActivity(YLMainActivity activity) {
        injectYLMainActivity2(activity);
    }

    @Override
    public final void injectYLWebActivity(YLWebActivity activity) {
    }

    @Override
    public final void injectFullScreenFragmentActivity(FullScreenFragmentActivity activity) {
    }

    @Override
    public final void injectYLBarcodeReaderActivity(YLBarcodeReaderActivity activity) {
        injectYLBarcodeReaderActivity2(activity);
    }

    @Override
    public final void injectYLPdfReaderActivity(YLPdfReaderActivity activity) {
    }

    @Override
    public final void injectYLVideoActivity(YLVideoActivity activity) {
    }

    @Override
    public final void injectYLFragmentBaseActivity(YLFragmentBaseActivity activity) {
        injectYLFragmentBaseActivity2(activity);
    }

    @Override
    public final void injectYLARCoreActivity(YLARCoreActivity activity) {
    }

    @Override
    public final void injectYLBookReaderActivity(YLBookReaderActivity activity) {
    }

    @Override
    public final void injectYLAuthActivity(YLAuthActivity activity) {
    }

    @Override
    public final void injectForPreviewHiltFragmentActivity(ForPreviewHiltFragmentActivity activity) {
    }

    @Override
    public final void injectYLPointCardFullScreenActivity(YLPointCardFullScreenActivity activity) {
        injectYLPointCardFullScreenActivity2(activity);
    }

    @Override
    public final void injectYLPrSearchActivity(YLPrSearchActivity activity) {
    }

    @Override
    public final void injectYLPhotoFrameActivity(YLPhotoFrameActivity activity) {
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a new key set and a new ViewModelCBuilder. The set holds the 17 strings
        // returned by the listed provide() methods, and ImmutableSet.of keeps one copy of equal
        // strings. The builder receives only the singleton and retained components.
        return new DefaultViewModelFactories.InternalFactoryFactory(ImmutableSet.<String>of(FavoriteViewModel_HiltModules_KeyModule_ProvideFactory.provide(), Form2ViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LegalViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ScrollMenuFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), YLAuthViewModel_HiltModules_KeyModule_ProvideFactory.provide(), YLBarcodeReaderHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), YLBookReaderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), YLBookViewModel_HiltModules_KeyModule_ProvideFactory.provide(), YLCouponDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), YLCouponViewModel_HiltModules_KeyModule_ProvideFactory.provide(), YLEcConnectFreeWordSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), YLEcConnectSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), YLMainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), YLMusicViewModel_HiltModules_KeyModule_ProvideFactory.provide(), YLNotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), YLPdfReaderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), YappliReviewDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide()), new DaggerYappliApplication_HiltComponents_SingletonC$ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Passes this component along with its parents, so fragment components built from the
        // returned builder also hold a reference to it; a new builder is made on each call.
        return new DaggerYappliApplication_HiltComponents_SingletonC$FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * All four values come from the singleton component, through its provider fields or its
     * factory methods, so injecting the splash activity never triggers the FragmentActivity cast.
     */
    private YLSplashActivity injectYLSplashActivity2(YLSplashActivity instance) {
        YLSplashActivity_MembersInjector.injectOkHttpClient(instance, singletonCImpl.okHttpClientProvider.get());
        YLSplashActivity_MembersInjector.injectAuthenticationManager(instance, singletonCImpl.authenticationManager());
        YLSplashActivity_MembersInjector.injectRequestCacheObservable(instance, singletonCImpl.requestCacheObservable());
        YLSplashActivity_MembersInjector.injectBillingManager(instance, singletonCImpl.billingManager());
        return instance;
    }

    private YLMainActivity injectYLMainActivity2(YLMainActivity instance) {
        // Fields of the shared fragment-activity base are set first, then YLMainActivity's own;
        // the same two base injections are repeated for YLFragmentBaseActivity and
        // YLPointCardFullScreenActivity.
        YLFragmentActivity_MembersInjector.injectRequestCacheObservable(instance, singletonCImpl.requestCacheObservable());
        YLFragmentActivity_MembersInjector.injectNotificationUseCase(instance, singletonCImpl.notificationUseCaseProvider.get());
        YLMainActivity_MembersInjector.injectNotifier(instance, singletonCImpl.notifierProvider.get());
        YLMainActivity_MembersInjector.injectAuthenticationManager(instance, singletonCImpl.authenticationManager());
        YLMainActivity_MembersInjector.injectAuthRepository(instance, singletonCImpl.authRepositoryProvider.get());
        YLMainActivity_MembersInjector.injectReviewDialogManager(instance, singletonCImpl.reviewDialogManagerProvider.get());
        YLMainActivity_MembersInjector.injectApplicationDesignSettingsUseCase(instance, singletonCImpl.getApplicationDesignSettingsUseCaseImplProvider.get());
        YLMainActivity_MembersInjector.injectBillingManager(instance, singletonCImpl.billingManager());
        // This is the only activity-scoped value injected in this file. The first call runs
        // SwitchingProvider id 0, which asks id 1 to cast the activity. An activity that is not a
        // FragmentActivity therefore fails here with IllegalStateException, after the earlier
        // fields are already set.
        YLMainActivity_MembersInjector.injectPermissionManager(instance, permissionManagerProvider.get());
        return instance;
    }

    private YLBarcodeReaderActivity injectYLBarcodeReaderActivity2(YLBarcodeReaderActivity instance) {
        // Only the barcode history repository is set, taken from the singleton component's
        // provider field.
        YLBarcodeReaderActivity_MembersInjector.injectRepository(instance, singletonCImpl.barcodeReaderHistoryRepositoryProvider.get());
        return instance;
    }

    private YLFragmentBaseActivity injectYLFragmentBaseActivity2(YLFragmentBaseActivity instance) {
        YLFragmentActivity_MembersInjector.injectRequestCacheObservable(instance, singletonCImpl.requestCacheObservable());
        YLFragmentActivity_MembersInjector.injectNotificationUseCase(instance, singletonCImpl.notificationUseCaseProvider.get());
        return instance;
    }

    private YLPointCardFullScreenActivity injectYLPointCardFullScreenActivity2(YLPointCardFullScreenActivity instance) {
        YLFragmentActivity_MembersInjector.injectRequestCacheObservable(instance, singletonCImpl.requestCacheObservable());
        YLFragmentActivity_MembersInjector.injectNotificationUseCase(instance, singletonCImpl.notificationUseCaseProvider.get());
        return instance;
    }

    /**
     * Maps an integer id to one binding so a single class can back both provider fields; keeping
     * the owning component lets get() read its fields at call time rather than at construction.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final DaggerYappliApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl;

        public final int id;

        public SwitchingProvider(
                DaggerYappliApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
                int id) {
            this.activityCImpl = activityCImpl;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Example: the first permissionManagerProvider.get() reaches case 0, which calls
            // fragmentActivityProvider.get() and so reaches case 1. Later calls return the values
            // cached by DoubleCheck and SingleCheck without entering this switch.
            switch (id) {
                case 0: // li.yapp.sdk.core.presentation.PermissionManager 
                // Builds the manager from this component's module and the activity cast to
                // FragmentActivity; the DoubleCheck wrapper keeps this from running more than once
                // per component.
                return (T) ActivityModule_PermissionManagerFactory.permissionManager(activityCImpl.activityModule, activityCImpl.fragmentActivityProvider.get());

                case 1: { // androidx.fragment.app.FragmentActivity 
                    Activity activity = activityCImpl.activity;
                    FragmentActivity fragmentActivity;
                    try {
                        // A wrong activity type raises ClassCastException, which is rethrown below
                        // as IllegalStateException with the activity named in the message.
                        fragmentActivity = (FragmentActivity) activity;
                    } catch (ClassCastException e) {
                        throw new IllegalStateException("Expected activity to be a FragmentActivity: " + activity, e);
                    }
                    Preconditions.b(fragmentActivity);
                    return (T) fragmentActivity;
                }

                // initialize creates only ids 0 and 1, so any other id means the provider was
                // built outside that method.
                default: throw new AssertionError(id);
            }
        }
    }
}
