/*
 * Builds HomeVM objects for Dagger from six providers, one per constructor argument. get()
 * resolves every provider on each call and passes the values to newInstance(), which calls the
 * constructor directly. Unlike the filter view model's factory, there is no members-injection
 * step, so the view model is complete once constructed. create() wires the providers for the
 * component.
 */
package com.pellatro.ui.readings.home;

import com.pellatro.domain.legacy.CouponsUseCase;
import com.pellatro.domain.legacy.FavoriteUseCase;
import com.pellatro.domain.legacy.HomeUseCase;
import com.pellatro.ui.manadatory.GuestMandatoryManager;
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
public final class HomeVM_Factory implements Factory<HomeVM> {
  private final Provider<HomeUseCase> homeUseCaseProvider;

  private final Provider<FavoriteUseCase> favoriteUseCaseProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<CouponsUseCase> couponsUseCaseProvider;

  private final Provider<AnalyticsV2> analyticsV2Provider;

  private final Provider<GuestMandatoryManager> guestMandatoryManagerProvider;

  /**
   * Stores the providers without calling them; resolution waits until get().
   */
  public HomeVM_Factory(Provider<HomeUseCase> homeUseCaseProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<CouponsUseCase> couponsUseCaseProvider, Provider<AnalyticsV2> analyticsV2Provider,
      Provider<GuestMandatoryManager> guestMandatoryManagerProvider) {
    this.homeUseCaseProvider = homeUseCaseProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.couponsUseCaseProvider = couponsUseCaseProvider;
    this.analyticsV2Provider = analyticsV2Provider;
    this.guestMandatoryManagerProvider = guestMandatoryManagerProvider;
  }

  @Override
  public HomeVM get() {
    // Each call resolves all six providers in constructor order; an exception from any one stops
    // construction.
    return newInstance(homeUseCaseProvider.get(), favoriteUseCaseProvider.get(), resourceProviderProvider.get(), couponsUseCaseProvider.get(), analyticsV2Provider.get(), guestMandatoryManagerProvider.get());
  }

  /**
   * Static wiring entry; only builds the factory around the given providers.
   */
  public static HomeVM_Factory create(Provider<HomeUseCase> homeUseCaseProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<CouponsUseCase> couponsUseCaseProvider, Provider<AnalyticsV2> analyticsV2Provider,
      Provider<GuestMandatoryManager> guestMandatoryManagerProvider) {
    return new HomeVM_Factory(homeUseCaseProvider, favoriteUseCaseProvider, resourceProviderProvider, couponsUseCaseProvider, analyticsV2Provider, guestMandatoryManagerProvider);
  }

  /**
   * Direct construction from ready values; the result matches what get() returns, since HomeVM has
   * no injected fields here.
   */
  public static HomeVM newInstance(HomeUseCase homeUseCase, FavoriteUseCase favoriteUseCase,
      ResourceProvider resourceProvider, CouponsUseCase couponsUseCase,
      AnalyticsV2 analyticsV2, GuestMandatoryManager guestMandatoryManager) {
    return new HomeVM(homeUseCase, favoriteUseCase, resourceProvider, couponsUseCase, analyticsV2, guestMandatoryManager);
  }
}
