package app.di.factory;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

import li.yapp.sdk.core.presentation.view.YLMoreFragment;
import li.yapp.sdk.core.presentation.view.YLMoreFragment_GeneratedInjector;
import li.yapp.sdk.features.redirect.presentation.view.YLRedirectFragment;
import li.yapp.sdk.features.redirect.presentation.view.YLRedirectFragment_GeneratedInjector;
import li.yapp.sdk.features.auth.AuthenticationManager;
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment_GeneratedInjector;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment_MembersInjector;
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder;
import li.yapp.sdk.features.legal.presentation.YLLegalFragment;
import li.yapp.sdk.features.legal.presentation.YLLegalFragment_GeneratedInjector;
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment;
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment_GeneratedInjector;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Fragment component: one per Hilt fragment instance. It injects the fragments and gives them
 * Hilt's view-model factory over the view-model component of their activity's retained
 * component.
 */
public final class PartComponent implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    YLMoreFragment_GeneratedInjector, YLRedirectFragment_GeneratedInjector,
    AtomFragment_GeneratedInjector, YLScrollMenuFragment_GeneratedInjector,
    YLLegalFragment_GeneratedInjector {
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
   * The atom page draws each blueprint with the builder of its class (a new builder on every
   * lookup; the builders of the block kinds go into atomViewBuilders as they come into the build).
   * Its view model comes from the assisted factory of the view-model component (id 24), through
   * the creation callback of the fragment's viewModels().
   */
  @Override
  public void injectAtomFragment(AtomFragment atomFragment) {
    AtomFragment_MembersInjector.injectBuilders(atomFragment, atomViewBuilders());
  }

  public static Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>> atomViewBuilders() {
    Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>> builders = new LinkedHashMap<>();
    return builders;
  }

  /** The scroll menu takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLScrollMenuFragment(YLScrollMenuFragment ylScrollMenuFragment) {
  }

  /** The legal screen takes everything from its view model; nothing is injected. */
  @Override
  public void injectYLLegalFragment(YLLegalFragment ylLegalFragment) {
  }
}
