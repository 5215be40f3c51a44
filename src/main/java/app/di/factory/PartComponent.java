package app.di.factory;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import li.yapp.sdk.core.presentation.view.YLMoreFragment;
import li.yapp.sdk.core.presentation.view.YLMoreFragment_GeneratedInjector;
import li.yapp.sdk.features.redirect.presentation.view.YLRedirectFragment;
import li.yapp.sdk.features.redirect.presentation.view.YLRedirectFragment_GeneratedInjector;
import li.yapp.sdk.features.auth.AuthenticationManager;
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.GridBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemDViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.space.DradeZaViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment_GeneratedInjector;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment_MembersInjector;
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.DradeZaViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.VerticalGroupViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.GridBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.TitleBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.CardItemABuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.VerticalItemDBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.VerticalItemEBuilder;

/**
 * Fragment component: one per Hilt fragment instance. It injects the fragments and gives them
 * Hilt's view-model factory over the view-model component of their activity's retained
 * component.
 */
public final class PartComponent implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    YLMoreFragment_GeneratedInjector, YLRedirectFragment_GeneratedInjector,
    AtomFragment_GeneratedInjector {
  public final AppComponent appComponent;

  public final RetainedComponent retainedComponent;

  public final ScreenComponent screenComponent;

  public final Fragment fragment;

  public PartComponent(AppComponent appComponent, RetainedComponent retainedComponent,
      ScreenComponent screenComponent, Fragment fragment) {
    this.appComponent = appComponent;
    this.retainedComponent = retainedComponent;
    this.screenComponent = screenComponent;
    this.fragment = fragment;
  }

  /**
   * A new authentication manager over the application context for each injection, as the graph
   * does for the splash view model and the native action dispatcher.
   */
  public static AuthenticationManager authenticationManager(AppComponent appComponent) {
    Context context = appComponent.contextModule.context;
    Preconditions.checkNotNull(context);
    return new AuthenticationManager(context);
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ModuleComponent.viewModelKeys(), new ModuleComponent.Builder(appComponent, retainedComponent));
  }

  /** The More menu takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLMoreFragment(YLMoreFragment ylMoreFragment) {
  }

  /** The redirect screen takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLRedirectFragment(YLRedirectFragment ylRedirectFragment) {
  }

  /**
   * The builders of an atom page's blueprints by blueprint class; a builder is made only when a
   * blueprint of its class is drawn. The space builder takes this same map for its groups, blocks
   * and items.
   */
  public static Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>> atomBuilders() {
    Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>> builders = new LinkedHashMap<>();
    builders.put(DradeZaViewBlueprint.class, () -> new DradeZaViewBuilder(builders));
    builders.put(VerticalGroupViewBlueprint.class, VerticalGroupViewBuilder::new);
    builders.put(TitleBlockViewBlueprint.class, TitleBlockViewBuilder::new);
    builders.put(GridBlockViewBlueprint.class, GridBlockViewBuilder::new);
    builders.put(CardItemAViewBlueprint.class, CardItemABuilder::new);
    builders.put(VerticalItemDViewBlueprint.class, VerticalItemDBuilder::new);
    builders.put(VerticalItemEViewBlueprint.class, VerticalItemEBuilder::new);
    return builders;
  }

  /**
   * The atom page gets its blueprint builders; its view model comes from Hilt's assisted view-model
   * map (ModuleComponent, id 24), which the screen asks through its creation callback.
   */
  @Override
  public void injectAtomFragment(AtomFragment atomFragment) {
    AtomFragment_MembersInjector.injectBuilders(atomFragment, atomBuilders());
  }
}
