/*
 * Supplies the objects one fragment needs and fills fragments' fields through the inject methods;
 * each instance is tied to a single Fragment plus the activity and singleton components passed to
 * its constructor. The constructor creates one SwitchingProvider per binding, each holding an
 * integer id from 0 to 44, and stores it in a field, wrapping view-model factories in SingleCheck
 * and four others in DoubleCheck. Nothing is built in the constructor: when an inject method or
 * another binding calls get(), SwitchingProvider switches on its id and assembles the object from
 * the three components. The view-builder map links blueprint classes to builder providers, so
 * AtomFragment and the layout builders can pick a builder at runtime from the class of a
 * blueprint.
 */
package li.yapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.webkit.CookieManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;

import coil.ImageLoader;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.analytics.YLAnalytics;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.core.presentation.di.FragmentComponentModule_ProvideViewLifecycleOwnerFactory;
import li.yapp.sdk.core.presentation.di.FragmentComponentModule_ProvideViewLifecycleScopeFactory;
import li.yapp.sdk.core.presentation.view.RequestCacheFragment;
import li.yapp.sdk.core.presentation.view.RequestCacheFragment_MembersInjector;
import li.yapp.sdk.core.presentation.view.YappliReviewDialogFragment;
import li.yapp.sdk.di.ApplicationModule_CustomApplicationFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideAnalyticsFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideCookieManagerFactory;
import li.yapp.sdk.di.FragmentModule;
import li.yapp.sdk.di.FragmentModule_PermissionManagerFactory;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeHorizontalFragment;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeVerticalFragment;
import li.yapp.sdk.features.ar.data.YLARCoreAugmentedImageRemoteDataSource;
import li.yapp.sdk.features.ar.data.YLARCoreAugmentedImageRepository;
import li.yapp.sdk.features.ar.domain.usecase.YLARCoreAugmentedImageUseCase;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment_MembersInjector;
import li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel;
import li.yapp.sdk.features.atom.domain.entity.block.ButtonBlock;
import li.yapp.sdk.features.atom.domain.entity.block.CarouselBlock;
import li.yapp.sdk.features.atom.domain.entity.block.GridBlock;
import li.yapp.sdk.features.atom.domain.entity.block.HorizontalScrollBlock;
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock;
import li.yapp.sdk.features.atom.domain.entity.block.TitleBlock;
import li.yapp.sdk.features.atom.domain.entity.block.TitleButtonBlock;
import li.yapp.sdk.features.atom.domain.entity.block.UnknownBlock;
import li.yapp.sdk.features.atom.domain.entity.group.WrapGroup;
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalAItem;
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalBItem;
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalCItem;
import li.yapp.sdk.features.atom.domain.entity.item.ImageAItem;
import li.yapp.sdk.features.atom.domain.entity.item.TextAItem;
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalAItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalBItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalCItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalDItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalEItem;
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage;
import li.yapp.sdk.features.atom.domain.entity.space.DradeZa;
import li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase;
import li.yapp.sdk.features.atom.presentation.entity.ButtonViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.CarouselViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.EmptyItemViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.ErrorViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.FrameLayoutBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.HorizontalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.HorizontalLinearRecyclerViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.ImageItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.LinearLayoutBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.PointCardViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.ProgressViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.ScrollableVerticalLinearLayoutBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.SectionRecyclerViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.TextItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.TextViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemDViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.VerticalItemEViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment_MembersInjector;
import li.yapp.sdk.features.atom.presentation.view.builder.ButtonViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.CarouselViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.EmptyItemViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.ErrorViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.FrameLayoutBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.HorizontalItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.HorizontalItemAViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.HorizontalItemBComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.HorizontalItemBViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.HorizontalItemCComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.HorizontalItemCViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.HorizontalLinearRecyclerViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.ImageItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.ImageItemAViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.LinearLayoutBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.PointCardViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.ProgressViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.ScrollableVerticalLinearLayoutBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.SectionRecyclerViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.TextItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.TextViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemAViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemBComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemBViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemCComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemCViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemDComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemDViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemEComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.VerticalItemEViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.ViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel;
import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderHistoryFragment;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment_MembersInjector;
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment;
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment_MembersInjector;
import li.yapp.sdk.features.checkin.presentation.view.GPSCheckinFragment;
import li.yapp.sdk.features.checkin.presentation.view.GPSCheckinFragment_MembersInjector;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment;
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment;
import li.yapp.sdk.features.ecconnect.domain.entity.appearance.DetailViewAppearance;
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo;
import li.yapp.sdk.features.ecconnect.presentation.util.EcConnectImageLoader;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectCategoryChildFragment;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectCategoryChildFragment_MembersInjector;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectCategoryFragment;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectCategoryFragment_MembersInjector;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectDetailFragment;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectDetailFragment_MembersInjector;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectFreeWordSearchFragment;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectListFragment;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectListFragment_MembersInjector;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectSearchFragment;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectSearchMultipleSelectionFragment;
import li.yapp.sdk.features.ecconnect.presentation.view.YLEcConnectSearchMultipleSelectionFragment_MembersInjector;
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectCategoryChildViewModel;
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectCategoryViewModel;
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectDetailViewModel;
import li.yapp.sdk.features.ecconnect.presentation.viewmodel.YLEcConnectListViewModel;
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;
import li.yapp.sdk.features.legal.presentation.YLLegalFragment;
import li.yapp.sdk.features.music.presentation.view.YLMusicFragment;
import li.yapp.sdk.features.music.presentation.view.YLMusicFragment_MembersInjector;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationDialogFragment;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationDialogFragment_MembersInjector;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationFragment;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationFragment_MembersInjector;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoAssetFragment;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoAssetFragment_MembersInjector;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment_MembersInjector;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment_MembersInjector;
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel;
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel;
import li.yapp.sdk.features.photoframe.data.YLPhotoFrameRemoteDataSource;
import li.yapp.sdk.features.photoframe.data.YLPhotoFrameRepository;
import li.yapp.sdk.features.photoframe.domain.usecase.YLPhotoFrameUseCase;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment_MembersInjector;
import li.yapp.sdk.features.point2.data.YLPointCardRepository;
import li.yapp.sdk.features.point2.di.Point2Module_RepositoryFactory;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment_MembersInjector;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment;
import li.yapp.sdk.features.video.data.YLVideoRemoteDataSource;
import li.yapp.sdk.features.video.data.YLVideoRepository;
import li.yapp.sdk.features.video.domain.usecase.YLVideoUseCase;
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment;
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment_MembersInjector;
import li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment_MembersInjector;
import li.yapp.sdk.model.api.YLService;

/**
 * Fragment-level component: it holds references to its parent components and to the fragment, and
 * its provider fields are public so that SwitchingProvider and the anonymous view-model factories
 * inside it can read them during get().
 */
final class DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl
        extends YappliApplication_HiltComponents$FragmentC {
    /**
     * Source of application-wide bindings such as the service, router, image loader, design
     * settings use case and many use cases; it is read both by the inject methods below and by
     * SwitchingProvider cases.
     */
    public final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl mSingletonC;
    /**
     * Parent component whose activity field is handed to every view builder, and which also
     * answers getHiltInternalFactoryFactory for this fragment.
     */
    public final DaggerYappliApplication_HiltComponents_SingletonC$ActivityCImpl mActivityC;
    /**
     * The one fragment this component serves; the view lifecycle owner, the view lifecycle
     * coroutine scope and the PermissionManager are all derived from it, so objects built from
     * those belong to this fragment only.
     */
    public final Fragment fragment;
    /**
     * Module instance passed together with the fragment to FragmentModule_PermissionManagerFactory
     * in SwitchingProvider case 33.
     */
    public final FragmentModule mFragmentModule;
    /**
     * View-model factory providers like this one are wrapped in SingleCheck, so repeated get()
     * calls on one component hand back the factory object made by the first call; the view models
     * themselves are still made fresh on each create call.
     */
    public Provider<YLARCoreAugmentedImageViewModel.Factory> arcoreViewModelFactoryProvider;
    public Provider<AtomViewModel.Factory> atomViewModelFactoryProvider;
    /**
     * View-builder providers from here down to pointCardViewBuilderProvider are bare
     * SwitchingProviders, so each get() constructs a new builder; two lookups of the same
     * blueprint class give two different builder objects.
     */
    public Provider<ProgressViewBuilder> progressViewBuilderProvider;
    public Provider<ErrorViewBuilder> errorViewBuilderProvider;
    public Provider<FrameLayoutBuilder> frameLayoutBuilderProvider;
    public Provider<LinearLayoutBuilder> linearLayoutBuilderProvider;
    public Provider<ScrollableVerticalLinearLayoutBuilder> scrollableVerticalLinearLayoutBuilderProvider;
    public Provider<TextViewBuilder> textViewBuilderProvider;
    public Provider<ButtonViewBuilder> buttonViewBuilderProvider;
    public Provider<SectionRecyclerViewBuilder> sectionRecyclerViewBuilderProvider;
    public Provider<HorizontalLinearRecyclerViewBuilder> horizontalLinearRecyclerViewBuilderProvider;
    public Provider<EmptyItemViewBuilder> emptyItemViewBuilderProvider;
    public Provider<HorizontalItemAComposeViewBuilder> horizontalItemAComposeViewBuilderProvider;
    public Provider<HorizontalItemBComposeViewBuilder> horizontalItemBComposeViewBuilderProvider;
    public Provider<HorizontalItemCComposeViewBuilder> horizontalItemCComposeViewBuilderProvider;
    public Provider<VerticalItemAComposeViewBuilder> verticalItemAComposeViewBuilderProvider;
    public Provider<VerticalItemBComposeViewBuilder> verticalItemBComposeViewBuilderProvider;
    public Provider<VerticalItemCComposeViewBuilder> verticalItemCComposeViewBuilderProvider;
    public Provider<VerticalItemDComposeViewBuilder> verticalItemDComposeViewBuilderProvider;
    public Provider<VerticalItemEComposeViewBuilder> verticalItemEComposeViewBuilderProvider;
    public Provider<ImageItemAComposeViewBuilder> imageItemAComposeViewBuilderProvider;
    public Provider<TextItemAComposeViewBuilder> textItemAComposeViewBuilderProvider;
    public Provider<CarouselViewBuilder> carouselViewBuilderProvider;
    public Provider<HorizontalItemAViewBuilder> horizontalItemAViewBuilderProvider;
    public Provider<HorizontalItemBViewBuilder> horizontalItemBViewBuilderProvider;
    public Provider<HorizontalItemCViewBuilder> horizontalItemCViewBuilderProvider;
    public Provider<VerticalItemAViewBuilder> verticalItemAViewBuilderProvider;
    public Provider<VerticalItemBViewBuilder> verticalItemBViewBuilderProvider;
    public Provider<VerticalItemCViewBuilder> verticalItemCViewBuilderProvider;
    public Provider<VerticalItemDViewBuilder> verticalItemDViewBuilderProvider;
    public Provider<VerticalItemEViewBuilder> verticalItemEViewBuilderProvider;
    public Provider<ImageItemAViewBuilder> imageItemAViewBuilderProvider;
    public Provider<PointCardViewBuilder> pointCardViewBuilderProvider;
    /**
     * Built in case 33 from this component's fragment and module; both GPSCheckinFragment and
     * YLMusicFragment read it through this field.
     */
    public Provider<PermissionManager> permissionManagerProvider;
    public Provider<YLEcConnectCategoryChildViewModel.Factory> ecConnectCategoryChildViewModelFactoryProvider;
    public Provider<YLEcConnectCategoryViewModel.Factory> ecConnectCategoryViewModelFactoryProvider;
    public Provider<YLEcConnectDetailViewModel.Factory> ecConnectDetailViewModelFactoryProvider;
    public Provider<YLEcConnectListViewModel.Factory> ecConnectListViewModelFactoryProvider;
    public Provider<YLPhotoDetailViewModel.Factory> photoDetailViewModelFactoryProvider;
    public Provider<YLPhotoViewModel.Factory> photoViewModelFactoryProvider;
    /**
     * The photo-frame chain of data source, repository and use case is held in three fields; case
     * 40 reads the repository field and case 41 reads the data source field, so getting the use
     * case pulls the other two through these fields rather than constructing them inline.
     */
    public Provider<YLPhotoFrameRemoteDataSource> photoFrameRemoteDataSourceProvider;
    public Provider<YLPhotoFrameRepository> photoFrameRepositoryProvider;
    public Provider<YLPhotoFrameUseCase> photoFrameUseCaseProvider;
    public Provider<YLPointCardViewModel.Factory> pointCardViewModelFactoryProvider;
    public Provider<YLVideoViewModel.Factory> videoViewModelFactoryProvider;

    /**
     * All provider fields are assigned here without calling get(), so the cases that read other
     * provider fields (11, 40, 41) only see them at get() time; every field must therefore be set
     * before the first get(), which holds because nothing here triggers one.
     */
    public DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
            DaggerYappliApplication_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
            DaggerYappliApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl, FragmentModule fragmentModule, Fragment fragment) {
        this.mSingletonC = singletonCImpl;
        this.mActivityC = activityCImpl;
        this.fragment = fragment;
        this.mFragmentModule = fragmentModule;
        // Each SwitchingProvider receives the same singleton and activity components and this
        // component, so every case can reach all three levels; the last argument is the id that
        // selects the case in get().
        arcoreViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 0));
        atomViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 1));
        // Ids follow field order except where noted: the id alone chooses the switch case, so
        // changing an id here changes what the field produces, and the cast inside get() will only
        // fail later, at the caller.
        progressViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 2);
        errorViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 3);
        frameLayoutBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 4);
        linearLayoutBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 5);
        scrollableVerticalLinearLayoutBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 6);
        textViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 7);
        buttonViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 8);
        sectionRecyclerViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 9);
        horizontalLinearRecyclerViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 10);
        // Ids 12 to 22 are assigned before id 11 (the carousel builder) at the later line; case 11
        // reads these fields when get() runs, not when it is constructed, so the ordering is not
        // needed for correctness.
        emptyItemViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 12);
        horizontalItemAComposeViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 13);
        horizontalItemBComposeViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 14);
        horizontalItemCComposeViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 15);
        verticalItemAComposeViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 16);
        verticalItemBComposeViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 17);
        verticalItemCComposeViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 18);
        verticalItemDComposeViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 19);
        verticalItemEComposeViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 20);
        imageItemAComposeViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 21);
        textItemAComposeViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 22);
        // Id 11 is the carousel builder; its case builds its own inner map from the compose item
        // builder fields assigned just above.
        carouselViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 11);
        horizontalItemAViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 23);
        horizontalItemBViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 24);
        horizontalItemCViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 25);
        verticalItemAViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 26);
        verticalItemBViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 27);
        verticalItemCViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 28);
        verticalItemDViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 29);
        verticalItemEViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 30);
        imageItemAViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 31);
        pointCardViewBuilderProvider = new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 32);
        // PermissionManager uses DoubleCheck.a instead of SingleCheck.provider, as do the three
        // photo-frame providers below.
        permissionManagerProvider = DoubleCheck.a(new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 33));
        ecConnectCategoryChildViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 34));
        ecConnectCategoryViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 35));
        ecConnectDetailViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 36));
        ecConnectListViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 37));
        photoDetailViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 38));
        photoViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 39));
        // Assigned in the order data source (42), repository (41), use case (40); since each case
        // reads the field it depends on only during get(), the three could be assigned in any
        // order within this constructor.
        photoFrameRemoteDataSourceProvider = DoubleCheck.a(new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 42));
        photoFrameRepositoryProvider = DoubleCheck.a(new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 41));
        photoFrameUseCaseProvider = DoubleCheck.a(new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 40));
        // Point card and video view-model factories return to the SingleCheck wrapping used by the
        // other factories.
        pointCardViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 43));
        videoViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityCImpl, this, 44));
    }

    /**
     * Static helper taking the component explicitly; it passes only the fragment to
     * FragmentComponentModule, and the builders call it inside get(), so the owner is looked up
     * when a builder is created, not when the component is.
     */
    public static LifecycleOwner viewLifecycleOwner(DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl) {
        return FragmentComponentModule_ProvideViewLifecycleOwnerFactory.provideViewLifecycleOwner(fragmentCImpl.fragment);
    }

    /**
     * Builds a new BackgroundLoader on every call from the application context, the singleton's
     * Resources and the coil ImageLoader obtained from the singleton's imageLoader provider;
     * several builder cases call this, so each builder gets its own BackgroundLoader object.
     */
    public static BackgroundLoader backgroundLoader(DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl) {
        DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonC = fragmentCImpl.mSingletonC;
        Context context = singletonC.applicationContextModule.applicationContext;
        Preconditions.b(context);
        // Resources come from a static helper on the singleton component rather than from the
        // context read just above.
        Resources resources = DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl.resources(singletonC);
        ImageLoader loader = singletonC.imageLoader.get();
        return new BackgroundLoader(context, resources, loader);
    }

    /**
     * Returns the SDK's own image-loader wrapper, which is a different class from coil's
     * ImageLoader; the fully qualified name is needed because both types are called ImageLoader in
     * this file.
     */
    public static li.yapp.sdk.features.atom.presentation.view.builder.util.ImageLoader imageLoader(DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl) {
        DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonC = fragmentCImpl.mSingletonC;
        Context context = singletonC.applicationContextModule.applicationContext;
        Preconditions.b(context);
        // The coil loader from the singleton is wrapped, together with the application context, in
        // a new SDK ImageLoader on each call.
        ImageLoader loader = singletonC.imageLoader.get();
        return new li.yapp.sdk.features.atom.presentation.view.builder.util.ImageLoader(context, loader);
    }

    /**
     * Delegates to the activity component, so fragments here use whatever view-model factory
     * factory their activity provides.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return mActivityC.getHiltInternalFactoryFactory();
    }

    /**
     * Builds a new map on each call with blueprint classes as keys and builder providers as
     * values; the expected size of 22 matches the 22 put calls. Storing providers, not builders,
     * means creating a layout builder that receives this map builds none of its children, which
     * lets the map contain, for example, frameLayoutBuilderProvider even though FrameLayoutBuilder
     * itself takes this map.
     */
    public final Map<Class<? extends ViewBlueprint>, Provider<ViewBuilder>> viewBuilderClassMapOfClassOfAndProviderOfViewBuilder() {
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(22);
        // Example lookup: a caller holding a TextViewBlueprint gets textViewBuilderProvider, whose
        // get() runs case 7 and returns a new TextViewBuilder.
        builder.put(ProgressViewBlueprint.class, progressViewBuilderProvider);
        builder.put(ErrorViewBlueprint.class, errorViewBuilderProvider);
        builder.put(FrameLayoutBlueprint.class, frameLayoutBuilderProvider);
        builder.put(LinearLayoutBlueprint.class, linearLayoutBuilderProvider);
        builder.put(ScrollableVerticalLinearLayoutBlueprint.class, scrollableVerticalLinearLayoutBuilderProvider);
        builder.put(TextViewBlueprint.class, textViewBuilderProvider);
        builder.put(ButtonViewBlueprint.class, buttonViewBuilderProvider);
        // Section and horizontal recycler builders also receive this same map in cases 9 and 10,
        // so nested blueprints of any class listed here can be built inside them.
        builder.put(SectionRecyclerViewBlueprint.class, sectionRecyclerViewBuilderProvider);
        builder.put(HorizontalLinearRecyclerViewBlueprint.class, horizontalLinearRecyclerViewBuilderProvider);
        // The carousel is listed here, but its item views are chosen by the separate 11-entry map
        // built in case 11.
        builder.put(CarouselViewBlueprint.class, carouselViewBuilderProvider);
        builder.put(EmptyItemViewBlueprint.class, emptyItemViewBuilderProvider);
        // In this map the item blueprints A to E and ImageItemA go to the non-compose builders
        // (ids 23 to 31), whereas the carousel map in case 11 sends the same blueprint classes to
        // the compose builders (ids 13 to 21).
        builder.put(HorizontalItemAViewBlueprint.class, horizontalItemAViewBuilderProvider);
        builder.put(HorizontalItemBViewBlueprint.class, horizontalItemBViewBuilderProvider);
        builder.put(HorizontalItemCViewBlueprint.class, horizontalItemCViewBuilderProvider);
        builder.put(VerticalItemAViewBlueprint.class, verticalItemAViewBuilderProvider);
        builder.put(VerticalItemBViewBlueprint.class, verticalItemBViewBuilderProvider);
        builder.put(VerticalItemCViewBlueprint.class, verticalItemCViewBuilderProvider);
        builder.put(VerticalItemDViewBlueprint.class, verticalItemDViewBuilderProvider);
        builder.put(VerticalItemEViewBlueprint.class, verticalItemEViewBuilderProvider);
        builder.put(ImageItemAViewBlueprint.class, imageItemAViewBuilderProvider);
        // TextItemAViewBlueprint points to the compose text builder here as well as in the
        // carousel map; there is no separate non-compose text item builder field.
        builder.put(TextItemAViewBlueprint.class, textItemAComposeViewBuilderProvider);
        // PointCardViewBlueprint appears only in this outer map, not in the carousel map, so a
        // point card can't be built by the carousel's lookup.
        builder.put(PointCardViewBlueprint.class, pointCardViewBuilderProvider);
        return builder.a();
    }

    /**
     * AtomFragment receives the shared view-model factory plus a freshly built
     * blueprint-to-builder map; each call to this method builds another map, though the providers
     * inside it are the same field objects.
     */
    @Override
    public final void injectAtomFragment(AtomFragment atomFragment) {
        AtomFragment_MembersInjector.injectViewModelFactory(atomFragment, atomViewModelFactoryProvider.get());
        AtomFragment_MembersInjector.injectBuilders(atomFragment, viewBuilderClassMapOfClassOfAndProviderOfViewBuilder());
    }

    /**
     * Form2Fragment gets nothing from this component, so this call changes nothing on the
     * fragment.
     */
    @Override
    public final void injectForm2Fragment(Form2Fragment form2Fragment) {
    }

    /**
     * Mixes levels: the PermissionManager comes from this fragment component, while the router and
     * check-in use case come from the singleton component; the three injections don't depend on
     * each other's order.
     */
    @Override
    public final void injectGPSCheckinFragment(GPSCheckinFragment gpsCheckinFragment) {
        GPSCheckinFragment_MembersInjector.injectPermissionManager(gpsCheckinFragment, permissionManagerProvider.get());
        DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonC = this.mSingletonC;
        GPSCheckinFragment_MembersInjector.injectRouter(gpsCheckinFragment, singletonC.router());
        GPSCheckinFragment_MembersInjector.injectUseCase(gpsCheckinFragment, singletonC.checkinUseCase.get());
    }

    /**
     * Only the request cache observable is injected, taken directly from a singleton method rather
     * than a provider field.
     */
    @Override
    public final void injectRequestCacheFragment(RequestCacheFragment requestCacheFragment) {
        RequestCacheFragment_MembersInjector.injectRequestCacheObservable(requestCacheFragment, mSingletonC.requestCacheObservable());
    }

    /**
     * Hands over the AR view-model factory from case 0; the view model itself is only created when
     * the fragment calls create with an id.
     */
    @Override
    public final void injectYLARCoreAugmentedImageFragment(YLARCoreAugmentedImageFragment yLARCoreAugmentedImageFragment) {
        YLARCoreAugmentedImageFragment_MembersInjector.injectViewModelFactory(yLARCoreAugmentedImageFragment, arcoreViewModelFactoryProvider.get());
    }

    /**
     * YLAuthFragment needs no injected fields; like the other empty methods here, calling it has
     * no effect.
     */
    @Override
    public final void injectYLAuthFragment(YLAuthFragment yLAuthFragment) {
    }

    @Override
    public final void injectYLBarcodeReaderHistoryFragment(YLBarcodeReaderHistoryFragment yLBarcodeReaderHistoryFragment) {
    }

    @Override
    public final void injectYLBookFragment(YLBookFragment yLBookFragment) {
    }

    @Override
    public final void injectYLCouponDetailFragment(YLCouponDetailFragment yLCouponDetailFragment) {
    }

    @Override
    public final void injectYLCouponFragment(YLCouponFragment yLCouponFragment) {
    }

    /**
     * The ad ID manager comes from a singleton provider field, so its lifetime is governed by the
     * singleton component, not by this fragment.
     */
    @Override
    public final void injectYLCustomDetailFragment(YLCustomDetailFragment yLCustomDetailFragment) {
        YLCustomDetailFragment_MembersInjector.injectYlAdIdManager(yLCustomDetailFragment, mSingletonC.adIdManager.get());
    }

    /**
     * Gets the factory from case 34, which needs the caller to supply the id, selection parameter,
     * position and callback at create time.
     */
    @Override
    public final void injectYLEcConnectCategoryChildFragment(YLEcConnectCategoryChildFragment yLEcConnectCategoryChildFragment) {
        YLEcConnectCategoryChildFragment_MembersInjector.injectViewModelFactory(yLEcConnectCategoryChildFragment, ecConnectCategoryChildViewModelFactoryProvider.get());
    }

    /**
     * Gets the category factory produced by case 35.
     */
    @Override
    public final void injectYLEcConnectCategoryFragment(YLEcConnectCategoryFragment yLEcConnectCategoryFragment) {
        YLEcConnectCategoryFragment_MembersInjector.injectViewModelFactory(yLEcConnectCategoryFragment, ecConnectCategoryViewModelFactoryProvider.get());
    }

    /**
     * The text appearance mapper comes from the singleton, but a new EcConnectImageLoader is made
     * on each injection, so the detail and list fragments never share one.
     */
    @Override
    public final void injectYLEcConnectDetailFragment(YLEcConnectDetailFragment yLEcConnectDetailFragment) {
        YLEcConnectDetailFragment_MembersInjector.injectTextAppearanceMapper(yLEcConnectDetailFragment, mSingletonC.textAppearanceMapper.get());
        YLEcConnectDetailFragment_MembersInjector.injectImageLoader(yLEcConnectDetailFragment, new EcConnectImageLoader());
        YLEcConnectDetailFragment_MembersInjector.injectViewModelFactory(yLEcConnectDetailFragment, ecConnectDetailViewModelFactoryProvider.get());
    }

    @Override
    public final void injectYLEcConnectFreeWordSearchFragment(YLEcConnectFreeWordSearchFragment yLEcConnectFreeWordSearchFragment) {
    }

    @Override
    public final void injectYLEcConnectListFragment(YLEcConnectListFragment yLEcConnectListFragment) {
        // Same pattern as the detail fragment: a new EcConnectImageLoader per injection, then the
        // list view-model factory from case 37.
        YLEcConnectListFragment_MembersInjector.injectImageLoader(yLEcConnectListFragment, new EcConnectImageLoader());
        YLEcConnectListFragment_MembersInjector.injectViewModelFactory(yLEcConnectListFragment, ecConnectListViewModelFactoryProvider.get());
    }

    @Override
    public final void injectYLEcConnectSearchFragment(YLEcConnectSearchFragment yLEcConnectSearchFragment) {
    }

    /**
     * Only the design settings use case is injected, read straight from the singleton's provider
     * field.
     */
    @Override
    public final void injectYLEcConnectSearchMultipleSelectionFragment(YLEcConnectSearchMultipleSelectionFragment yLEcConnectSearchMultipleSelectionFragment) {
        YLEcConnectSearchMultipleSelectionFragment_MembersInjector.injectApplicationDesignSettingsUseCase(yLEcConnectSearchMultipleSelectionFragment,
                mSingletonC.designSettingsUseCase.get());
    }

    @Override
    public final void injectYLFavoriteFragment(YLFavoriteFragment yLFavoriteFragment) {
    }

    @Override
    public final void injectYLHomeHorizontalFragment(YLHomeHorizontalFragment yLHomeHorizontalFragment) {
    }

    @Override
    public final void injectYLHomeVerticalFragment(YLHomeVerticalFragment yLHomeVerticalFragment) {
    }

    @Override
    public final void injectYLLegalFragment(YLLegalFragment yLLegalFragment) {
    }

    /**
     * Shares permissionManagerProvider with GPSCheckinFragment; since the PermissionManager is
     * built from this component's fragment field, it is tied to whichever fragment created this
     * component.
     */
    @Override
    public final void injectYLMusicFragment(YLMusicFragment yLMusicFragment) {
        YLMusicFragment_MembersInjector.injectPermissionManager(yLMusicFragment, permissionManagerProvider.get());
    }

    @Override
    public final void injectYLNotificationDialogFragment(YLNotificationDialogFragment yLNotificationDialogFragment) {
        // The HTTP client is taken from the singleton's okHttpClient provider, so the notification
        // dialog uses the singleton component's client rather than one of its own.
        YLNotificationDialogFragment_MembersInjector.injectClient(yLNotificationDialogFragment, mSingletonC.okHttpClient.get());
    }

    @Override
    public final void injectYLNotificationFragment(YLNotificationFragment yLNotificationFragment) {
        // Both the notification use case and the design settings use case are read from the
        // singleton component through its provider fields.
        DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonC = this.mSingletonC;
        YLNotificationFragment_MembersInjector.injectUseCase(yLNotificationFragment, singletonC.notificationUseCase.get());
        YLNotificationFragment_MembersInjector.injectApplicationDesignSettingsUseCase(yLNotificationFragment, singletonC.designSettingsUseCase.get());
    }

    @Override
    public final void injectYLPhotoAssetFragment(YLPhotoAssetFragment yLPhotoAssetFragment) {
        // Receives the photo-detail view-model factory (case 38), the same factory type
        // YLPhotoDetailFragment gets, so both fragments build YLPhotoDetailViewModel instances.
        YLPhotoAssetFragment_MembersInjector.injectViewModelFactory(yLPhotoAssetFragment, photoDetailViewModelFactoryProvider.get());
    }

    @Override
    public final void injectYLPhotoDetailFragment(YLPhotoDetailFragment yLPhotoDetailFragment) {
        // The coil ImageLoader comes straight from the singleton, unlike the atom builders, which
        // receive it wrapped in the SDK loader classes.
        YLPhotoDetailFragment_MembersInjector.injectImageLoader(yLPhotoDetailFragment, mSingletonC.imageLoader.get());
        YLPhotoDetailFragment_MembersInjector.injectViewModelFactory(yLPhotoDetailFragment, photoDetailViewModelFactoryProvider.get());
    }

    @Override
    public final void injectYLPhotoFragment(YLPhotoFragment yLPhotoFragment) {
        // Gets the photo list factory from case 39, which needs only an id at create time.
        YLPhotoFragment_MembersInjector.injectViewModelFactory(yLPhotoFragment, photoViewModelFactoryProvider.get());
    }

    @Override
    public final void injectYLPhotoFrameFragment(YLPhotoFrameFragment yLPhotoFrameFragment) {
        // Getting the use case runs case 40 the first time, which in turn gets the repository
        // (case 41) and the data source (case 42) through their fields.
        YLPhotoFrameFragment_MembersInjector.injectUseCase(yLPhotoFrameFragment, photoFrameUseCaseProvider.get());
    }

    @Override
    public final void injectYLPointCardContentFragment(YLPointCardContentFragment yLPointCardContentFragment) {
    }

    /**
     * Builds the point-card repository directly through Point2Module_RepositoryFactory on each
     * injection instead of going through a provider field; case 43 calls the same factory method
     * again inside every create call.
     */
    @Override
    public final void injectYLPointCardFragment(YLPointCardFragment yLPointCardFragment) {
        DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonC = this.mSingletonC;
        Context context = singletonC.applicationContextModule.applicationContext;
        Preconditions.b(context);
        YLService service = singletonC.service();
        YLPointCardFragment_MembersInjector.injectRepository(yLPointCardFragment,
                Point2Module_RepositoryFactory.repository(singletonC.point2Module, context, service));
        // The cookie manager is taken from ApplicationModule on each injection, not from a stored
        // provider.
        YLPointCardFragment_MembersInjector.injectCookieManager(yLPointCardFragment,
                ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(singletonC.applicationModule));
        // The assisted factory comes from case 43; its create takes the id and a boolean and
        // assembles the rest itself.
        YLPointCardFragment_MembersInjector.injectPointCardViewModelAssistedFactory(yLPointCardFragment, pointCardViewModelFactoryProvider.get());
    }

    @Override
    public final void injectYLProductDetailVerticalFragment(YLProductDetailVerticalFragment yLProductDetailVerticalFragment) {
        // Both catalog fragments receive the use case from the same singleton provider field,
        // catalogUseCase.
        YLProductDetailVerticalFragment_MembersInjector.injectCatalogUseCase(yLProductDetailVerticalFragment, mSingletonC.catalogUseCase.get());
    }

    @Override
    public final void injectYLProductFragment(YLProductFragment yLProductFragment) {
        YLProductFragment_MembersInjector.injectCatalogUseCase(yLProductFragment, mSingletonC.catalogUseCase.get());
    }

    @Override
    public final void injectYLScrollMenuFragment(YLScrollMenuFragment yLScrollMenuFragment) {
    }

    @Override
    public final void injectYLVideoFragment(YLVideoFragment yLVideoFragment) {
        // The design settings use case is injected before the factory, but neither depends on the
        // other.
        YLVideoFragment_MembersInjector.injectApplicationDesignSettingsUseCase(yLVideoFragment, mSingletonC.designSettingsUseCase.get());
        YLVideoFragment_MembersInjector.injectViewModelFactory(yLVideoFragment, videoViewModelFactoryProvider.get());
    }

    /**
     * YappliReviewDialogFragment takes no injected fields from this component.
     */
    @Override
    public final void injectYappliReviewDialogFragment(YappliReviewDialogFragment yappliReviewDialogFragment) {
    }

    /** Builds the binding selected by {@code id}. */
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Parent components captured at construction, so the anonymous factories returned below
         * can reach them later through SwitchingProvider.this when their create methods run.
         */
        public final DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl mSingletonC;
        public final DaggerYappliApplication_HiltComponents_SingletonC$ActivityCImpl mActivityC;
        /**
         * The owning fragment component; cases that read other provider fields or call its static
         * helpers go through this reference.
         */
        public final DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl mFragmentC;
        /**
         * Selects the switch case in get(); each id from 0 to 44 is used by exactly one field of
         * the fragment component.
         */
        public final int id;

        public SwitchingProvider(DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
                DaggerYappliApplication_HiltComponents_SingletonC$ActivityCImpl activityCImpl,
                DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl, int id) {
            this.mSingletonC = singletonCImpl;
            this.mActivityC = activityCImpl;
            this.mFragmentC = fragmentCImpl;
            this.id = id;
        }

        /**
         * Copies the three components into locals, then switches on id; every case returns with an
         * unchecked cast to T, so a provider whose type parameter disagrees with its id fails only
         * when the caller uses the value. An id outside the cases throws AssertionError carrying
         * that id.
         */
        @Override
        public final T get() {
            DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonC = this.mSingletonC;
            DaggerYappliApplication_HiltComponents_SingletonC$ActivityCImpl activityC = this.mActivityC;
            DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl fragmentC = this.mFragmentC;
            switch (this.id) {
                case 0:
                    // Returns a factory, not a view model; all the work is deferred to create,
                    // which runs once per requested view model.
                    return (T) new YLARCoreAugmentedImageViewModel.Factory() {
                        @Override
                        public final YLARCoreAugmentedImageViewModel create(String id) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl fragmentComponent = provider.mFragmentC;
                            // Each create call builds its own chain: data source on top of the
                            // singleton's service, repository on the data source, use case on the
                            // repository, so view models never share these objects.
                            YLService service = fragmentComponent.mSingletonC.service();
                            YLARCoreAugmentedImageRemoteDataSource source = new YLARCoreAugmentedImageRemoteDataSource(service);
                            YLARCoreAugmentedImageRepository repository = new YLARCoreAugmentedImageRepository(source);
                            YLARCoreAugmentedImageUseCase useCase = new YLARCoreAugmentedImageUseCase(repository);
                            // The Application comes from the singleton's application context
                            // module, then it is passed with the use case and the caller's id into
                            // the view model.
                            Application application = ApplicationContextModule_ProvideApplicationFactory.a(provider.mSingletonC.applicationContextModule);
                            return new YLARCoreAugmentedImageViewModel(useCase, application, id);
                        }
                    };
                case 1:
                    // The Atom view-model factory: create assembles the application, router,
                    // analytics, page-fetch use case and an entity map, all freshly gathered on
                    // each call.
                    return (T) new AtomViewModel.Factory() {
                        @Override
                        public final AtomViewModel create(String id) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singleton = provider.mSingletonC;
                            Application application = ApplicationContextModule_ProvideApplicationFactory.a(singleton.applicationContextModule);
                            // Converts the Application into the SDK's BaseApplication through
                            // ApplicationModule before it is handed to the view model.
                            BaseApplication baseApplication = ApplicationModule_CustomApplicationFactory.customApplication(singleton.applicationModule,
                                    application);
                            // Same singleton object as the one read two lines up, read again
                            // through the provider field.
                            DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singletonAgain = provider.mSingletonC;
                            Router router = singletonAgain.router();
                            YLAnalytics analytics = ApplicationModule_ProvideAnalyticsFactory.provideAnalytics(singletonAgain.applicationModule);
                            FetchPageUseCase fetchPageUseCase = singletonAgain.fetchPageUseCase.get();
                            DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl fragmentComponent = provider.mFragmentC;
                            // Builds a 22-entry map from domain entity classes (page, space,
                            // group, block and item types) to the singleton component's providers
                            // for those classes; it is made anew on each create call.
                            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(22);
                            Class<BasicPage> basicPageClass = BasicPage.class;
                            // This singleton reference is the same object as provider.mSingletonC,
                            // because the fragment component passes its own singleton reference to
                            // every SwitchingProvider it makes.
                            DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl fragmentSingleton = fragmentComponent.mSingletonC;
                            builder.put(basicPageClass, fragmentSingleton.basicPageProvider);
                            builder.put(DradeZa.class, fragmentSingleton.dradeZaProvider);
                            builder.put(WrapGroup.class, fragmentSingleton.wrapGroupProvider);
                            builder.put(UnknownBlock.class, fragmentSingleton.unknownBlockProvider);
                            builder.put(TitleBlock.class, fragmentSingleton.titleBlockProvider);
                            builder.put(TitleButtonBlock.class, fragmentSingleton.titleButtonBlockProvider);
                            builder.put(ButtonBlock.class, fragmentSingleton.buttonBlockProvider);
                            builder.put(GridBlock.class, fragmentSingleton.gridBlockProvider);
                            builder.put(HorizontalScrollBlock.class, fragmentSingleton.horizontalScrollBlockProvider);
                            builder.put(CarouselBlock.class, fragmentSingleton.carouselBlockProvider);
                            builder.put(PointCardBlock.class, fragmentSingleton.pointCardBlockProvider);
                            // Item entries follow the block entries; together there are 11
                            // block-level keys (page through PointCardBlock) and 11 item keys,
                            // matching the expected size of 22.
                            builder.put(UnknownItem.class, fragmentSingleton.unknownItemProvider);
                            builder.put(HorizontalAItem.class, fragmentSingleton.horizontalAItemProvider);
                            builder.put(HorizontalBItem.class, fragmentSingleton.horizontalBItemProvider);
                            builder.put(HorizontalCItem.class, fragmentSingleton.horizontalCItemProvider);
                            builder.put(VerticalAItem.class, fragmentSingleton.verticalAItemProvider);
                            builder.put(VerticalBItem.class, fragmentSingleton.verticalBItemProvider);
                            builder.put(VerticalCItem.class, fragmentSingleton.verticalCItemProvider);
                            builder.put(VerticalDItem.class, fragmentSingleton.verticalDItemProvider);
                            builder.put(VerticalEItem.class, fragmentSingleton.verticalEItemProvider);
                            builder.put(ImageAItem.class, fragmentSingleton.imageAItemProvider);
                            builder.put(TextAItem.class, fragmentSingleton.textAItemProvider);
                            ImmutableMap map = builder.a();
                            // The caller's id is passed first, then the collected dependencies and
                            // the entity map.
                            return new AtomViewModel(id, baseApplication, router, analytics, fetchPageUseCase, map);
                        }
                    };
                case 2:
                    {
                        // Progress builder: needs only the activity and the fragment's view
                        // lifecycle owner, both looked up when get() runs.
                        Activity activity = activityC.activity;
                        LifecycleOwner owner = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.viewLifecycleOwner(fragmentC);
                        return (T) new ProgressViewBuilder(activity, owner);
                    }
                case 3:
                    {
                        // The error builder takes the design settings use case from the singleton
                        // along with the activity.
                        Activity activity = activityC.activity;
                        GetApplicationDesignSettingsUseCase designSettingsUseCase = singletonC.designSettingsUseCase.get();
                        return (T) new ErrorViewBuilder(activity, designSettingsUseCase);
                    }
                case 4:
                    {
                        // The frame layout builder receives a newly built blueprint map, so it can
                        // resolve any child blueprint listed there, including another frame
                        // layout.
                        Activity activity = activityC.activity;
                        Map map = fragmentC.viewBuilderClassMapOfClassOfAndProviderOfViewBuilder();
                        return (T) new FrameLayoutBuilder(activity, map);
                    }
                case 5:
                    {
                        // Linear layout builders receive both the blueprint map for children and a
                        // new BackgroundLoader from the static helper.
                        Activity activity = activityC.activity;
                        Map map = fragmentC.viewBuilderClassMapOfClassOfAndProviderOfViewBuilder();
                        BackgroundLoader loader = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.backgroundLoader(fragmentC);
                        return (T) new LinearLayoutBuilder(activity, map, loader);
                    }
                case 6:
                    {
                        // Same inputs as case 5, given to the scrollable vertical layout builder.
                        Activity activity = activityC.activity;
                        Map map = fragmentC.viewBuilderClassMapOfClassOfAndProviderOfViewBuilder();
                        BackgroundLoader loader = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.backgroundLoader(fragmentC);
                        return (T) new ScrollableVerticalLinearLayoutBuilder(activity, map, loader);
                    }
                case 7:
                    {
                        // The text builder takes a BackgroundLoader plus the SDK image loader
                        // wrapper, both newly made for this builder.
                        Activity activity = activityC.activity;
                        BackgroundLoader loader = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.backgroundLoader(fragmentC);
                        li.yapp.sdk.features.atom.presentation.view.builder.util.ImageLoader imageLoader = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.imageLoader(fragmentC);
                        return (T) new TextViewBuilder(activity, loader, imageLoader);
                    }
                case 8:
                    {
                        // The button builder needs the view lifecycle owner as well as a
                        // BackgroundLoader.
                        Activity activity = activityC.activity;
                        LifecycleOwner owner = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.viewLifecycleOwner(fragmentC);
                        BackgroundLoader loader = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.backgroundLoader(fragmentC);
                        return (T) new ButtonViewBuilder(activity, owner, loader);
                    }
                case 9:
                    {
                        // The section recycler builder is the one builder here given the raw coil
                        // ImageLoader from the singleton instead of the SDK wrapper, in addition
                        // to the map and BackgroundLoader.
                        Activity activity = activityC.activity;
                        Map map = fragmentC.viewBuilderClassMapOfClassOfAndProviderOfViewBuilder();
                        BackgroundLoader loader = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.backgroundLoader(fragmentC);
                        ImageLoader imageLoader = singletonC.imageLoader.get();
                        return (T) new SectionRecyclerViewBuilder(activity, map, loader, imageLoader);
                    }
                case 10:
                    {
                        // The horizontal recycler builder gets the blueprint map and a
                        // BackgroundLoader, like the linear layout builders.
                        Activity activity = activityC.activity;
                        Map map = fragmentC.viewBuilderClassMapOfClassOfAndProviderOfViewBuilder();
                        BackgroundLoader loader = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.backgroundLoader(fragmentC);
                        return (T) new HorizontalLinearRecyclerViewBuilder(activity, map, loader);
                    }
                case 11:
                    {
                        // The carousel builder does not use the outer map; it gets its own
                        // 11-entry map of the empty item builder plus the compose item builders,
                        // read from the fragment component's fields at this moment.
                        Activity activity = activityC.activity;
                        LifecycleOwner owner = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.viewLifecycleOwner(fragmentC);
                        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(11);
                        // Example: inside a carousel, a VerticalItemAViewBlueprint resolves to
                        // verticalItemAComposeViewBuilderProvider (id 16), whereas outside it the
                        // outer map gives verticalItemAViewBuilderProvider (id 26).
                        builder.put(EmptyItemViewBlueprint.class, fragmentC.emptyItemViewBuilderProvider);
                        builder.put(HorizontalItemAViewBlueprint.class, fragmentC.horizontalItemAComposeViewBuilderProvider);
                        builder.put(HorizontalItemBViewBlueprint.class, fragmentC.horizontalItemBComposeViewBuilderProvider);
                        builder.put(HorizontalItemCViewBlueprint.class, fragmentC.horizontalItemCComposeViewBuilderProvider);
                        builder.put(VerticalItemAViewBlueprint.class, fragmentC.verticalItemAComposeViewBuilderProvider);
                        builder.put(VerticalItemBViewBlueprint.class, fragmentC.verticalItemBComposeViewBuilderProvider);
                        builder.put(VerticalItemCViewBlueprint.class, fragmentC.verticalItemCComposeViewBuilderProvider);
                        builder.put(VerticalItemDViewBlueprint.class, fragmentC.verticalItemDComposeViewBuilderProvider);
                        builder.put(VerticalItemEViewBlueprint.class, fragmentC.verticalItemEComposeViewBuilderProvider);
                        builder.put(ImageItemAViewBlueprint.class, fragmentC.imageItemAComposeViewBuilderProvider);
                        builder.put(TextItemAViewBlueprint.class, fragmentC.textItemAComposeViewBuilderProvider);
                        ImmutableMap map = builder.a();
                        return (T) new CarouselViewBuilder(activity, owner, map);
                    }
                case 12:
                    {
                        // Cases 12 to 21 each build one builder from only the activity and the
                        // view lifecycle owner; every get() makes a new builder.
                        Activity activity = activityC.activity;
                        LifecycleOwner owner = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.viewLifecycleOwner(fragmentC);
                        return (T) new EmptyItemViewBuilder(activity, owner);
                    }
                case 13:
                    {
                        Activity activity = activityC.activity;
                        LifecycleOwner owner = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.viewLifecycleOwner(fragmentC);
                        return (T) new HorizontalItemAComposeViewBuilder(activity, owner);
                    }
                case 14:
                    {
                        Activity activity = activityC.activity;
                        LifecycleOwner owner = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.viewLifecycleOwner(fragmentC);
                        return (T) new HorizontalItemBComposeViewBuilder(activity, owner);
                    }
                case 15:
                    {
                        Activity activity = activityC.activity;
                        LifecycleOwner owner = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.viewLifecycleOwner(fragmentC);
                        return (T) new HorizontalItemCComposeViewBuilder(activity, owner);
                    }
                case 16:
                    {
                        Activity activity = activityC.activity;
                        LifecycleOwner owner = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.viewLifecycleOwner(fragmentC);
                        return (T) new VerticalItemAComposeViewBuilder(activity, owner);
                    }
                case 17:
                    {
                        Activity activity = activityC.activity;
                        LifecycleOwner owner = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.viewLifecycleOwner(fragmentC);
                        return (T) new VerticalItemBComposeViewBuilder(activity, owner);
                    }
                case 18:
                    {
                        Activity activity = activityC.activity;
                        LifecycleOwner owner = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.viewLifecycleOwner(fragmentC);
                        return (T) new VerticalItemCComposeViewBuilder(activity, owner);
                    }
                case 19:
                    {
                        Activity activity = activityC.activity;
                        LifecycleOwner owner = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.viewLifecycleOwner(fragmentC);
                        return (T) new VerticalItemDComposeViewBuilder(activity, owner);
                    }
                case 20:
                    {
                        Activity activity = activityC.activity;
                        LifecycleOwner owner = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.viewLifecycleOwner(fragmentC);
                        return (T) new VerticalItemEComposeViewBuilder(activity, owner);
                    }
                case 21:
                    {
                        Activity activity = activityC.activity;
                        LifecycleOwner owner = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.viewLifecycleOwner(fragmentC);
                        return (T) new ImageItemAComposeViewBuilder(activity, owner);
                    }
                case 22:
                    {
                        // The text item compose builder is the only compose item builder that also
                        // takes a BackgroundLoader.
                        Activity activity = activityC.activity;
                        LifecycleOwner owner = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.viewLifecycleOwner(fragmentC);
                        BackgroundLoader loader = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.backgroundLoader(fragmentC);
                        return (T) new TextItemAComposeViewBuilder(activity, owner, loader);
                    }
                case 23:
                    {
                        // Non-compose item builders take a BackgroundLoader and usually the SDK
                        // image loader instead of a lifecycle owner.
                        Activity activity = activityC.activity;
                        BackgroundLoader loader = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.backgroundLoader(fragmentC);
                        li.yapp.sdk.features.atom.presentation.view.builder.util.ImageLoader imageLoader = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.imageLoader(fragmentC);
                        return (T) new HorizontalItemAViewBuilder(activity, loader, imageLoader);
                    }
                case 24:
                    {
                        // Horizontal items B and C take the fragment's view lifecycle coroutine
                        // scope, from FragmentComponentModule, in place of a lifecycle owner.
                        Activity activity = activityC.activity;
                        LifecycleCoroutineScope scope = FragmentComponentModule_ProvideViewLifecycleScopeFactory.provideViewLifecycleScope(fragmentC.fragment);
                        BackgroundLoader loader = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.backgroundLoader(fragmentC);
                        li.yapp.sdk.features.atom.presentation.view.builder.util.ImageLoader imageLoader = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.imageLoader(fragmentC);
                        return (T) new HorizontalItemBViewBuilder(activity, scope, loader, imageLoader);
                    }
                case 25:
                    {
                        Activity activity = activityC.activity;
                        LifecycleCoroutineScope scope = FragmentComponentModule_ProvideViewLifecycleScopeFactory.provideViewLifecycleScope(fragmentC.fragment);
                        BackgroundLoader loader = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.backgroundLoader(fragmentC);
                        li.yapp.sdk.features.atom.presentation.view.builder.util.ImageLoader imageLoader = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.imageLoader(fragmentC);
                        return (T) new HorizontalItemCViewBuilder(activity, scope, loader, imageLoader);
                    }
                case 26:
                    {
                        // Vertical items A to C follow the same pattern as horizontal A: activity,
                        // BackgroundLoader and SDK image loader.
                        Activity activity = activityC.activity;
                        BackgroundLoader loader = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.backgroundLoader(fragmentC);
                        li.yapp.sdk.features.atom.presentation.view.builder.util.ImageLoader imageLoader = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.imageLoader(fragmentC);
                        return (T) new VerticalItemAViewBuilder(activity, loader, imageLoader);
                    }
                case 27:
                    {
                        Activity activity = activityC.activity;
                        BackgroundLoader loader = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.backgroundLoader(fragmentC);
                        li.yapp.sdk.features.atom.presentation.view.builder.util.ImageLoader imageLoader = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.imageLoader(fragmentC);
                        return (T) new VerticalItemBViewBuilder(activity, loader, imageLoader);
                    }
                case 28:
                    {
                        Activity activity = activityC.activity;
                        BackgroundLoader loader = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.backgroundLoader(fragmentC);
                        li.yapp.sdk.features.atom.presentation.view.builder.util.ImageLoader imageLoader = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.imageLoader(fragmentC);
                        return (T) new VerticalItemCViewBuilder(activity, loader, imageLoader);
                    }
                case 29:
                    {
                        // Vertical items D and E are built without the SDK image loader, only a
                        // BackgroundLoader.
                        Activity activity = activityC.activity;
                        BackgroundLoader loader = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.backgroundLoader(fragmentC);
                        return (T) new VerticalItemDViewBuilder(activity, loader);
                    }
                case 30:
                    {
                        Activity activity = activityC.activity;
                        BackgroundLoader loader = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.backgroundLoader(fragmentC);
                        return (T) new VerticalItemEViewBuilder(activity, loader);
                    }
                case 31:
                    {
                        // The image item builder takes the same three inputs as vertical items A
                        // to C.
                        Activity activity = activityC.activity;
                        BackgroundLoader loader = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.backgroundLoader(fragmentC);
                        li.yapp.sdk.features.atom.presentation.view.builder.util.ImageLoader imageLoader = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.imageLoader(fragmentC);
                        return (T) new ImageItemAViewBuilder(activity, loader, imageLoader);
                    }
                case 32:
                    {
                        // The point card builder needs only the activity and the view lifecycle
                        // owner.
                        Activity activity = activityC.activity;
                        LifecycleOwner owner = DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl.viewLifecycleOwner(fragmentC);
                        return (T) new PointCardViewBuilder(activity, owner);
                    }
                case 33:
                    // Builds the PermissionManager from this component's module and fragment; the
                    // field holding this provider wraps it, so repeated reads go through that
                    // wrapper.
                    return (T) FragmentModule_PermissionManagerFactory.permissionManager(fragmentC.mFragmentModule, fragmentC.fragment);
                case 34:
                    // Every argument except the Application is supplied by the caller of create;
                    // nothing else is read from the components.
                    return (T) new YLEcConnectCategoryChildViewModel.Factory() {
                        @Override
                        public final YLEcConnectCategoryChildViewModel create(String id,
                                QueryParamInfo.SingleSelectionParam param, int position,
                                YLEcConnectCategoryChildViewModel.Callback callback) {
                            return new YLEcConnectCategoryChildViewModel(ApplicationContextModule_ProvideApplicationFactory.a(SwitchingProvider.this.mSingletonC.applicationContextModule),
                                    id, param, position, callback);
                        }
                    };
                case 35:
                    // The category factory is a separate class made with no arguments, so unlike
                    // the other factories it receives no component reference from this provider.
                    return (T) new DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl$SwitchingProvider$4();
                case 36:
                    return (T) new YLEcConnectDetailViewModel.Factory() {
                        @Override
                        public final YLEcConnectDetailViewModel create(Uri uri, String id,
                                DetailViewAppearance appearance, YLEcConnectDetailViewModel.Callback callback) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            // Caller arguments come first, then two providers from the singleton
                            // component, read again on every create call.
                            return new YLEcConnectDetailViewModel(uri, id, appearance, callback,
                                    provider.mSingletonC.ecConnectDetailProvider.get(), provider.mSingletonC.ecConnectCommonProvider.get());
                        }
                    };
                case 37:
                    return (T) new YLEcConnectListViewModel.Factory() {
                        @Override
                        public final YLEcConnectListViewModel create(Uri uri, String id,
                                YLEcConnectListViewModel.Callback callback) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            // Same pattern as case 36 but with the list provider in place of the
                            // detail provider; the common provider is shared by both factories
                            // through the same singleton field.
                            return new YLEcConnectListViewModel(uri, id, callback,
                                    provider.mSingletonC.ecConnectListProvider.get(), provider.mSingletonC.ecConnectCommonProvider.get());
                        }
                    };
                case 38:
                    return (T) new YLPhotoDetailViewModel.Factory() {
                        @Override
                        public final YLPhotoDetailViewModel create(String id, String detailId) {
                            // The photo provider is read from the singleton on each create, then
                            // passed with both caller ids.
                            return new YLPhotoDetailViewModel(SwitchingProvider.this.mSingletonC.photoProvider.get(), id, detailId);
                        }
                    };
                case 39:
                    return (T) new YLPhotoViewModel.Factory() {
                        @Override
                        public final YLPhotoViewModel create(String id) {
                            // Same photo provider as case 38, with only the single id the caller
                            // passes.
                            return new YLPhotoViewModel(SwitchingProvider.this.mSingletonC.photoProvider.get(), id);
                        }
                    };
                case 40:
                    {
                        // Reads the repository through the fragment component's field, so the use
                        // case is built on whatever that field's wrapper returns, not on a new
                        // repository.
                        YLPhotoFrameRepository repository = fragmentC.photoFrameRepositoryProvider.get();
                        return (T) new YLPhotoFrameUseCase(repository);
                    }
                case 41:
                    {
                        // Likewise reads the data source through its field rather than
                        // constructing one here.
                        YLPhotoFrameRemoteDataSource source = fragmentC.photoFrameRemoteDataSourceProvider.get();
                        return (T) new YLPhotoFrameRepository(source);
                    }
                case 42:
                    // End of the photo-frame chain: the data source is built on the singleton's
                    // service.
                    return (T) new YLPhotoFrameRemoteDataSource(singletonC.service());
                case 43:
                    return (T) new YLPointCardViewModel.Factory() {
                        @Override
                        public final YLPointCardViewModel create(String id, boolean value) {
                            // The Application and the point-card repository are assembled inside
                            // create, so each view model gets its own repository call through
                            // Point2Module_RepositoryFactory.
                            Object companion = YLPointCardViewModel.Companion;
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Application application = ApplicationContextModule_ProvideApplicationFactory.a(provider.mSingletonC.applicationContextModule);
                            DaggerYappliApplication_HiltComponents_SingletonC$SingletonCImpl singleton = provider.mSingletonC;
                            Context context = singleton.applicationContextModule.applicationContext;
                            Preconditions.b(context);
                            YLService service = singleton.service();
                            YLPointCardRepository repository = Point2Module_RepositoryFactory.repository(singleton.point2Module, context,
                                    service);
                            // The cookie manager comes from ApplicationModule; the caller's id and
                            // boolean are passed last to the view model.
                            CookieManager manager = ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(singleton.applicationModule);
                            return new YLPointCardViewModel(application, repository, manager, id, value);
                        }
                    };
                case 44:
                    return (T) new YLVideoViewModel.Factory() {
                        @Override
                        public final YLVideoViewModel create(String id) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            DaggerYappliApplication_HiltComponents_SingletonC$FragmentCImpl fragmentComponent = provider.mFragmentC;
                            // Builds the same three-step chain as case 0 (data source, repository,
                            // use case) on the singleton's service, then adds the singleton router
                            // before passing the caller's id.
                            YLService service = fragmentComponent.mSingletonC.service();
                            YLVideoRemoteDataSource source = new YLVideoRemoteDataSource(service);
                            YLVideoRepository repository = new YLVideoRepository(source);
                            YLVideoUseCase useCase = new YLVideoUseCase(repository);
                            Router router = provider.mSingletonC.router();
                            return new YLVideoViewModel(useCase, router, id);
                        }
                    };
                default:
                    // Reached only if a SwitchingProvider is made with an id outside 0 to 44; the
                    // constructor above never does this.
                    throw new AssertionError(this.id);
            }
        }
    }
}
