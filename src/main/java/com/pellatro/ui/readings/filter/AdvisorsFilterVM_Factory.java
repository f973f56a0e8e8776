/*
 * Builds AdvisorsFilterVM objects for Dagger by holding one Provider per dependency and resolving
 * all of them on each get() call. get() pulls twelve values in constructor order, builds the view
 * model through newInstance(), and only then sets its StateHolder through the base view model's
 * members injector. Because the state holder arrives after construction, nothing in the view
 * model's constructor can see it. create() is the static entry the component uses to wire the
 * providers, while newInstance() builds a view model from values the caller already holds.
 */
package com.pellatro.ui.readings.filter;

import com.pellatro.domain.legacy.AdvisorsUseCase;
import com.pellatro.domain.legacy.CategoryUseCase;
import com.pellatro.domain.legacy.CouponsUseCase;
import com.pellatro.domain.legacy.FavoriteUseCase;
import com.pellatro.domain.legacy.FilterPriceUseCase;
import com.pellatro.domain.legacy.FilterSortByUseCase;
import com.pellatro.domain.legacy.LanguagesUseCase;
import com.pellatro.domain.legacy.MethodsUseCase;
import com.pellatro.domain.legacy.RandomAdvisorUseCase;
import com.pellatro.domain.state.StateHolder;
import com.pellatro.ui.manadatory.GuestMandatoryManager;
import com.pellatro.ui.readings.base_advisors.BaseAdvisorsVM_MembersInjector;
import com.pellatro.util.analytics.common.AnalyticsV2;
import com.pellatro.util.resources.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory for AdvisorsFilterVM whose get() combines constructor injection with one field injected
 * afterwards.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvisorsFilterVM_Factory implements Factory<AdvisorsFilterVM> {
  /**
   * Providers are kept rather than resolved values, so each get() asks every provider again;
   * whether that returns a new or shared object is decided by the binding's scope in the
   * component.
   */
  private final Provider<AdvisorsUseCase> advisorsUseCaseProvider;

  private final Provider<CategoryUseCase> categoryUseCaseProvider;

  private final Provider<MethodsUseCase> methodsUseCaseProvider;

  private final Provider<CouponsUseCase> couponsUseCaseProvider;

  private final Provider<RandomAdvisorUseCase> randomAdvisorUseCaseProvider;

  private final Provider<LanguagesUseCase> languagesUseCaseProvider;

  private final Provider<FilterPriceUseCase> filterPriceUseCaseProvider;

  private final Provider<FilterSortByUseCase> filterSortByUseCaseProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<FavoriteUseCase> favoriteUseCaseProvider;

  private final Provider<GuestMandatoryManager> guestMandatoryManagerProvider;

  private final Provider<AnalyticsV2> analyticsV2Provider;

  /**
   * Not a constructor argument: this provider feeds the field injection step in get(), after the
   * view model exists.
   */
  private final Provider<StateHolder> stateHolderProvider;

  /**
   * Only stores the providers; none is called here, so no dependency is resolved until get() runs.
   */
  public AdvisorsFilterVM_Factory(Provider<AdvisorsUseCase> advisorsUseCaseProvider,
      Provider<CategoryUseCase> categoryUseCaseProvider,
      Provider<MethodsUseCase> methodsUseCaseProvider,
      Provider<CouponsUseCase> couponsUseCaseProvider,
      Provider<RandomAdvisorUseCase> randomAdvisorUseCaseProvider,
      Provider<LanguagesUseCase> languagesUseCaseProvider,
      Provider<FilterPriceUseCase> filterPriceUseCaseProvider,
      Provider<FilterSortByUseCase> filterSortByUseCaseProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider,
      Provider<GuestMandatoryManager> guestMandatoryManagerProvider,
      Provider<AnalyticsV2> analyticsV2Provider, Provider<StateHolder> stateHolderProvider) {
    this.advisorsUseCaseProvider = advisorsUseCaseProvider;
    this.categoryUseCaseProvider = categoryUseCaseProvider;
    this.methodsUseCaseProvider = methodsUseCaseProvider;
    this.couponsUseCaseProvider = couponsUseCaseProvider;
    this.randomAdvisorUseCaseProvider = randomAdvisorUseCaseProvider;
    this.languagesUseCaseProvider = languagesUseCaseProvider;
    this.filterPriceUseCaseProvider = filterPriceUseCaseProvider;
    this.filterSortByUseCaseProvider = filterSortByUseCaseProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    this.guestMandatoryManagerProvider = guestMandatoryManagerProvider;
    this.analyticsV2Provider = analyticsV2Provider;
    this.stateHolderProvider = stateHolderProvider;
  }

  @Override
  public AdvisorsFilterVM get() {
    // Providers are called left to right in the view model's constructor order; if any provider
    // throws, no view model is built and the state holder step never runs.
    AdvisorsFilterVM instance = newInstance(advisorsUseCaseProvider.get(), categoryUseCaseProvider.get(), methodsUseCaseProvider.get(), couponsUseCaseProvider.get(), randomAdvisorUseCaseProvider.get(), languagesUseCaseProvider.get(), filterPriceUseCaseProvider.get(), filterSortByUseCaseProvider.get(), resourceProviderProvider.get(), favoriteUseCaseProvider.get(), guestMandatoryManagerProvider.get(), analyticsV2Provider.get());
    // Must follow construction, because the setter needs an instance; skipping it leaves the view
    // model without the state holder its base class expects to receive.
    BaseAdvisorsVM_MembersInjector.injectStateHolder(instance, stateHolderProvider.get());
    return instance;
  }

  /**
   * Static entry that wires the thirteen providers; it performs no resolution itself.
   */
  public static AdvisorsFilterVM_Factory create(
      Provider<AdvisorsUseCase> advisorsUseCaseProvider,
      Provider<CategoryUseCase> categoryUseCaseProvider,
      Provider<MethodsUseCase> methodsUseCaseProvider,
      Provider<CouponsUseCase> couponsUseCaseProvider,
      Provider<RandomAdvisorUseCase> randomAdvisorUseCaseProvider,
      Provider<LanguagesUseCase> languagesUseCaseProvider,
      Provider<FilterPriceUseCase> filterPriceUseCaseProvider,
      Provider<FilterSortByUseCase> filterSortByUseCaseProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider,
      Provider<GuestMandatoryManager> guestMandatoryManagerProvider,
      Provider<AnalyticsV2> analyticsV2Provider, Provider<StateHolder> stateHolderProvider) {
    return new AdvisorsFilterVM_Factory(advisorsUseCaseProvider, categoryUseCaseProvider, methodsUseCaseProvider, couponsUseCaseProvider, randomAdvisorUseCaseProvider, languagesUseCaseProvider, filterPriceUseCaseProvider, filterSortByUseCaseProvider, resourceProviderProvider, favoriteUseCaseProvider, guestMandatoryManagerProvider, analyticsV2Provider, stateHolderProvider);
  }

  /**
   * Plain construction with the twelve constructor values; unlike get(), this method does not set
   * the state holder, so callers needing it must call
   * BaseAdvisorsVM_MembersInjector.injectStateHolder themselves.
   */
  public static AdvisorsFilterVM newInstance(AdvisorsUseCase advisorsUseCase,
      CategoryUseCase categoryUseCase, MethodsUseCase methodsUseCase,
      CouponsUseCase couponsUseCase, RandomAdvisorUseCase randomAdvisorUseCase,
      LanguagesUseCase languagesUseCase, FilterPriceUseCase filterPriceUseCase,
      FilterSortByUseCase filterSortByUseCase, ResourceProvider resourceProvider,
      FavoriteUseCase favoriteUseCase, GuestMandatoryManager guestMandatoryManager,
      AnalyticsV2 analyticsV2) {
    return new AdvisorsFilterVM(advisorsUseCase, categoryUseCase, methodsUseCase, couponsUseCase, randomAdvisorUseCase, languagesUseCase, filterPriceUseCase, filterSortByUseCase, resourceProvider, favoriteUseCase, guestMandatoryManager, analyticsV2);
  }
}
