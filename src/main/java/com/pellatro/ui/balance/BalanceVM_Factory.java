/*
 * Builds BalanceVM instances by holding one Provider for each of the thirteen constructor
 * dependencies and resolving them all on every request. Callers build the factory once through
 * create, then call get whenever a BalanceVM is needed. get asks each provider for a value and
 * passes the results to newInstance, which calls the BalanceVM constructor with the arguments in a
 * fixed order. newInstance can also be called directly with dependencies that are already
 * resolved, which skips the providers. The only state is the final provider fields set in the
 * constructor.
 */
package com.pellatro.ui.balance;

import com.pellatro.domain.legacy.BalanceUseCase;
import com.pellatro.domain.legacy.CouponsUseCase;
import com.pellatro.domain.legacy.CreditsUseCase;
import com.pellatro.domain.legacy.PaymentsUseCase;
import com.pellatro.domain.legacy.TopUpLimitUseCase;
import com.pellatro.domain.legacy.UseCaseErrorHandler;
import com.pellatro.domain.state.StateHolder;
import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpHelper;
import com.pellatro.ui.payments.PaymentManager;
import com.pellatro.util.analytics.common.SuperPropertiesHelper;
import com.pellatro.util.analytics.features.purchase.PurchaseAnalyticsHelper;
import com.pellatro.util.pref.SharedPrefManager;
import com.pellatro.util.resources.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Each get call constructs a new BalanceVM through newInstance, and the factory keeps no reference
 * to it. Any reuse of a view model has to happen in whoever calls get.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BalanceVM_Factory implements Factory<BalanceVM> {
  /**
   * Each provider stays unresolved until get runs, so a dependency is requested only when a
   * BalanceVM is actually built, and it is requested again on every build.
   */
  private final Provider<CreditsUseCase> creditsUseCaseProvider;

  private final Provider<CouponsUseCase> couponsUseCaseProvider;

  private final Provider<TopUpLimitUseCase> topUpLimitUseCaseProvider;

  private final Provider<BalanceUseCase> balanceUseCaseProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider;

  private final Provider<SuperPropertiesHelper> superPropertiesHelperProvider;

  /**
   * Despite the name, this holds a Provider of ResourceProvider rather than a ResourceProvider,
   * and get calls resourceProvider.get() to obtain the latter.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<MandatorySignUpHelper> mandatorySignUpHelperProvider;

  private final Provider<UseCaseErrorHandler> useCaseErrorHandlerProvider;

  private final Provider<PaymentsUseCase> paymentsUseCaseProvider;

  private final Provider<StateHolder> stateHolderProvider;

  private final Provider<PaymentManager> paymentManagerProvider;

  public BalanceVM_Factory(Provider<CreditsUseCase> creditsUseCaseProvider,
      Provider<CouponsUseCase> couponsUseCaseProvider,
      Provider<TopUpLimitUseCase> topUpLimitUseCaseProvider,
      Provider<BalanceUseCase> balanceUseCaseProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider,
      Provider<SuperPropertiesHelper> superPropertiesHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<MandatorySignUpHelper> mandatorySignUpHelperProvider,
      Provider<UseCaseErrorHandler> useCaseErrorHandlerProvider,
      Provider<PaymentsUseCase> paymentsUseCaseProvider, Provider<StateHolder> stateHolderProvider,
      Provider<PaymentManager> paymentManagerProvider) {
    // Providers are stored exactly as given, with no null checks. A null provider only shows up
    // later, as a NullPointerException when get calls it.
    this.creditsUseCaseProvider = creditsUseCaseProvider;
    this.couponsUseCaseProvider = couponsUseCaseProvider;
    this.topUpLimitUseCaseProvider = topUpLimitUseCaseProvider;
    this.balanceUseCaseProvider = balanceUseCaseProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.purchaseAnalyticsHelperProvider = purchaseAnalyticsHelperProvider;
    this.superPropertiesHelperProvider = superPropertiesHelperProvider;
    this.resourceProvider = resourceProvider;
    this.mandatorySignUpHelperProvider = mandatorySignUpHelperProvider;
    this.useCaseErrorHandlerProvider = useCaseErrorHandlerProvider;
    this.paymentsUseCaseProvider = paymentsUseCaseProvider;
    this.stateHolderProvider = stateHolderProvider;
    this.paymentManagerProvider = paymentManagerProvider;
  }

  @Override
  public BalanceVM get() {
    // Providers are resolved left to right in constructor-parameter order, so any side effects of
    // a provider happen in that order. If one provider throws, the providers after it are not
    // called and no BalanceVM is built.
    return newInstance(creditsUseCaseProvider.get(), couponsUseCaseProvider.get(), topUpLimitUseCaseProvider.get(), balanceUseCaseProvider.get(), sharedPrefManagerProvider.get(), purchaseAnalyticsHelperProvider.get(), superPropertiesHelperProvider.get(), resourceProvider.get(), mandatorySignUpHelperProvider.get(), useCaseErrorHandlerProvider.get(), paymentsUseCaseProvider.get(), stateHolderProvider.get(), paymentManagerProvider.get());
  }

  public static BalanceVM_Factory create(Provider<CreditsUseCase> creditsUseCaseProvider,
      Provider<CouponsUseCase> couponsUseCaseProvider,
      Provider<TopUpLimitUseCase> topUpLimitUseCaseProvider,
      Provider<BalanceUseCase> balanceUseCaseProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<PurchaseAnalyticsHelper> purchaseAnalyticsHelperProvider,
      Provider<SuperPropertiesHelper> superPropertiesHelperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<MandatorySignUpHelper> mandatorySignUpHelperProvider,
      Provider<UseCaseErrorHandler> useCaseErrorHandlerProvider,
      Provider<PaymentsUseCase> paymentsUseCaseProvider, Provider<StateHolder> stateHolderProvider,
      Provider<PaymentManager> paymentManagerProvider) {
    // Forwards the providers unchanged, so every call returns a separate factory that shares the
    // same provider objects.
    return new BalanceVM_Factory(creditsUseCaseProvider, couponsUseCaseProvider, topUpLimitUseCaseProvider, balanceUseCaseProvider, sharedPrefManagerProvider, purchaseAnalyticsHelperProvider, superPropertiesHelperProvider, resourceProvider, mandatorySignUpHelperProvider, useCaseErrorHandlerProvider, paymentsUseCaseProvider, stateHolderProvider, paymentManagerProvider);
  }

  public static BalanceVM newInstance(CreditsUseCase creditsUseCase, CouponsUseCase couponsUseCase,
      TopUpLimitUseCase topUpLimitUseCase, BalanceUseCase balanceUseCase,
      SharedPrefManager sharedPrefManager, PurchaseAnalyticsHelper purchaseAnalyticsHelper,
      SuperPropertiesHelper superPropertiesHelper, ResourceProvider resourceProvider,
      MandatorySignUpHelper mandatorySignUpHelper, UseCaseErrorHandler useCaseErrorHandler,
      PaymentsUseCase paymentsUseCase, StateHolder stateHolder, PaymentManager paymentManager) {
    // Arguments are positional, so a new BalanceVM constructor parameter must be added here, in
    // get, in create, and in the field and constructor lists, each in the matching position.
    return new BalanceVM(creditsUseCase, couponsUseCase, topUpLimitUseCase, balanceUseCase, sharedPrefManager, purchaseAnalyticsHelper, superPropertiesHelper, resourceProvider, mandatorySignUpHelper, useCaseErrorHandler, paymentsUseCase, stateHolder, paymentManager);
  }
}
