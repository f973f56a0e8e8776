/*
 * Builds AdvisorDetailsVM objects on request from a dependency-injection graph. The constructor,
 * or the equivalent static create, stores one Provider per dependency; each get call then asks
 * every provider for a value and hands the eleven results, in constructor order, to newInstance,
 * which calls the view model's constructor. Nothing is cached here, so each get returns a new view
 * model, while whether its dependencies are shared or fresh is decided by the providers passed in.
 */
package com.pellatro.ui.expert.profile;

import com.pellatro.domain.cases.advisor.GetAdvisorDetailsCase;
import com.pellatro.domain.cases.coupon.GetCouponsCase;
import com.pellatro.domain.legacy.AdvisorDetailsUseCase;
import com.pellatro.domain.legacy.CouponsUseCase;
import com.pellatro.domain.legacy.DailyCouponsUseCase;
import com.pellatro.domain.legacy.FavoriteUseCase;
import com.pellatro.domain.state.StateHolder;
import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpHelper;
import com.pellatro.ui.manadatory.GuestMandatoryManager;
import com.pellatro.util.analytics.common.AnalyticsV2;
import com.pellatro.util.pref.SharedPrefManager;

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
public final class AdvisorDetailsVM_Factory implements Factory<AdvisorDetailsVM> {
  // Providers are held instead of the objects themselves, so nothing is resolved when the factory
  // is built; lookup waits until get runs, and each field lines up with one view model constructor
  // parameter.
  private final Provider<GetAdvisorDetailsCase> advisorDetailsCaseProvider;

  private final Provider<GetCouponsCase> couponsCaseProvider;

  private final Provider<AdvisorDetailsUseCase> advisorDetailsUseCaseProvider;

  private final Provider<FavoriteUseCase> favoriteUseCaseProvider;

  private final Provider<CouponsUseCase> couponsUseCaseProvider;

  private final Provider<DailyCouponsUseCase> dailyCouponsUseCaseProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<AnalyticsV2> analyticsProvider;

  private final Provider<MandatorySignUpHelper> mandatorySignUpHelperProvider;

  private final Provider<GuestMandatoryManager> guestMandatoryManagerProvider;

  private final Provider<StateHolder> stateHolderProvider;

  // Only stores the providers as given; no null checks run here, so a missing provider would
  // surface later, when get calls it.
  public AdvisorDetailsVM_Factory(
      Provider<GetAdvisorDetailsCase> advisorDetailsCaseProvider,
      Provider<GetCouponsCase> couponsCaseProvider,
      Provider<AdvisorDetailsUseCase> advisorDetailsUseCaseProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider,
      Provider<CouponsUseCase> couponsUseCaseProvider,
      Provider<DailyCouponsUseCase> dailyCouponsUseCaseProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<AnalyticsV2> analyticsProvider,
      Provider<MandatorySignUpHelper> mandatorySignUpHelperProvider,
      Provider<GuestMandatoryManager> guestMandatoryManagerProvider,
      Provider<StateHolder> stateHolderProvider) {
    this.advisorDetailsCaseProvider = advisorDetailsCaseProvider;
    this.couponsCaseProvider = couponsCaseProvider;
    this.advisorDetailsUseCaseProvider = advisorDetailsUseCaseProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    this.couponsUseCaseProvider = couponsUseCaseProvider;
    this.dailyCouponsUseCaseProvider = dailyCouponsUseCaseProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.mandatorySignUpHelperProvider = mandatorySignUpHelperProvider;
    this.guestMandatoryManagerProvider = guestMandatoryManagerProvider;
    this.stateHolderProvider = stateHolderProvider;
  }

  // Calls get on all eleven providers on every invocation, left to right in argument order; if any
  // provider throws, no view model is created and the exception reaches the caller.
  @Override
  public AdvisorDetailsVM get() {
    return newInstance(advisorDetailsCaseProvider.get(), couponsCaseProvider.get(), advisorDetailsUseCaseProvider.get(), favoriteUseCaseProvider.get(), couponsUseCaseProvider.get(), dailyCouponsUseCaseProvider.get(), sharedPrefManagerProvider.get(), analyticsProvider.get(), mandatorySignUpHelperProvider.get(), guestMandatoryManagerProvider.get(), stateHolderProvider.get());
  }

  // Gives the same result as calling the constructor, with a new factory object per call; unlike a
  // factory with no dependencies, this one cannot share a single instance because it must keep its
  // own providers.
  public static AdvisorDetailsVM_Factory create(
      Provider<GetAdvisorDetailsCase> advisorDetailsCaseProvider,
      Provider<GetCouponsCase> couponsCaseProvider,
      Provider<AdvisorDetailsUseCase> advisorDetailsUseCaseProvider,
      Provider<FavoriteUseCase> favoriteUseCaseProvider,
      Provider<CouponsUseCase> couponsUseCaseProvider,
      Provider<DailyCouponsUseCase> dailyCouponsUseCaseProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<AnalyticsV2> analyticsProvider,
      Provider<MandatorySignUpHelper> mandatorySignUpHelperProvider,
      Provider<GuestMandatoryManager> guestMandatoryManagerProvider,
      Provider<StateHolder> stateHolderProvider) {
    return new AdvisorDetailsVM_Factory(advisorDetailsCaseProvider, couponsCaseProvider, advisorDetailsUseCaseProvider, favoriteUseCaseProvider, couponsUseCaseProvider, dailyCouponsUseCaseProvider, sharedPrefManagerProvider, analyticsProvider, mandatorySignUpHelperProvider, guestMandatoryManagerProvider, stateHolderProvider);
  }

  // Lets code that already holds resolved dependencies build the view model without going through
  // providers; get also goes through here, so construction happens in one place.
  public static AdvisorDetailsVM newInstance(
      GetAdvisorDetailsCase getAdvisorDetailsCase, GetCouponsCase getCouponsCase,
      AdvisorDetailsUseCase advisorDetailsUseCase, FavoriteUseCase favoriteUseCase,
      CouponsUseCase couponsUseCase, DailyCouponsUseCase dailyCouponsUseCase,
      SharedPrefManager sharedPrefManager, AnalyticsV2 analytics,
      MandatorySignUpHelper mandatorySignUpHelper, GuestMandatoryManager guestMandatoryManager,
      StateHolder stateHolder) {
    return new AdvisorDetailsVM(getAdvisorDetailsCase, getCouponsCase, advisorDetailsUseCase, favoriteUseCase, couponsUseCase, dailyCouponsUseCase, sharedPrefManager, analytics, mandatorySignUpHelper, guestMandatoryManager, stateHolder);
  }
}
