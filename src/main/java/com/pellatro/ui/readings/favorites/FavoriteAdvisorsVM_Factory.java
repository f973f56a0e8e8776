/*
 * Builds a FavoriteAdvisorsVM in two steps: construction with six dependencies, then field
 * injection of a StateHolder that the view model inherits from the base advisors view model. get
 * takes one value from each of the seven providers, calls newInstance, and then reuses
 * BaseAdvisorsVM_MembersInjector.injectStateHolder to set the inherited field. A caller who uses
 * newInstance directly gets an object on which the StateHolder step has not been applied.
 */
package com.pellatro.ui.readings.favorites;

import com.pellatro.domain.legacy.AdvisorsUseCase;
import com.pellatro.domain.legacy.CouponsUseCase;
import com.pellatro.domain.legacy.FavoriteUseCase;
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

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteAdvisorsVM_Factory implements Factory<FavoriteAdvisorsVM> {
  private final Provider<AdvisorsUseCase> advisorsUseCaseProvider;

  private final Provider<CouponsUseCase> couponsUseCaseProvider;

  private final Provider<FavoriteUseCase> favoriteUseCaseProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<AnalyticsV2> analyticsV2Provider;

  private final Provider<GuestMandatoryManager> guestMandatoryManagerProvider;

  // This provider is not passed to the constructor. It is used only after construction, to fill
  // the inherited stateHolder field.
  private final Provider<StateHolder> stateHolderProvider;

  public FavoriteAdvisorsVM_Factory(Provider<AdvisorsUseCase> advisorsUseCaseProvider,
      Provider<CouponsUseCase> couponsUseCaseProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AnalyticsV2> analyticsV2Provider,
      Provider<GuestMandatoryManager> guestMandatoryManagerProvider,
      Provider<StateHolder> stateHolderProvider) {
    this.advisorsUseCaseProvider = advisorsUseCaseProvider;
    this.couponsUseCaseProvider = couponsUseCaseProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.analyticsV2Provider = analyticsV2Provider;
    this.guestMandatoryManagerProvider = guestMandatoryManagerProvider;
    this.stateHolderProvider = stateHolderProvider;
  }

  @Override
  public FavoriteAdvisorsVM get() {
    // Each provider is asked once per get, in constructor-parameter order. Whether the values are
    // fresh or shared depends on how each provider is scoped.
    FavoriteAdvisorsVM instance = newInstance(advisorsUseCaseProvider.get(), couponsUseCaseProvider.get(), favoriteUseCaseProvider.get(), resourceProviderProvider.get(), analyticsV2Provider.get(), guestMandatoryManagerProvider.get());
    // Field injection runs only after the constructor returns, so the constructor body cannot see
    // the injected stateHolder.
    BaseAdvisorsVM_MembersInjector.injectStateHolder(instance, stateHolderProvider.get());
    return instance;
  }

  public static FavoriteAdvisorsVM_Factory create(
      Provider<AdvisorsUseCase> advisorsUseCaseProvider,
      Provider<CouponsUseCase> couponsUseCaseProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AnalyticsV2> analyticsV2Provider,
      Provider<GuestMandatoryManager> guestMandatoryManagerProvider,
      Provider<StateHolder> stateHolderProvider) {
    return new FavoriteAdvisorsVM_Factory(advisorsUseCaseProvider, couponsUseCaseProvider, favoriteUseCaseProvider, resourceProviderProvider, analyticsV2Provider, guestMandatoryManagerProvider, stateHolderProvider);
  }

  // This path only calls the constructor: it builds the view model from the six values as given
  // and sets no StateHolder.
  public static FavoriteAdvisorsVM newInstance(AdvisorsUseCase advisorsUseCase,
      CouponsUseCase couponsUseCase, FavoriteUseCase favoriteUseCase,
      ResourceProvider resourceProvider, AnalyticsV2 analyticsV2,
      GuestMandatoryManager guestMandatoryManager) {
    return new FavoriteAdvisorsVM(advisorsUseCase, couponsUseCase, favoriteUseCase, resourceProvider, analyticsV2, guestMandatoryManager);
  }
}
