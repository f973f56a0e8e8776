/*
 * Builds a CallRandomAdvisorVM by passing a RandomAdvisorUseCase and an Analytics to its
 * constructor. get asks both providers for a value and passes them to newInstance, so each get
 * call returns a new view model. create and newInstance let callers build the factory, or the
 * object itself, without going through a provider graph.
 */
package com.pellatro.ui.readings.call_random_advisor;

import com.pellatro.domain.legacy.RandomAdvisorUseCase;
import com.pellatro.util.analytics.common.Analytics;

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
public final class CallRandomAdvisorVM_Factory implements Factory<CallRandomAdvisorVM> {
  private final Provider<RandomAdvisorUseCase> randomAdvisorUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  public CallRandomAdvisorVM_Factory(Provider<RandomAdvisorUseCase> randomAdvisorUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    this.randomAdvisorUseCaseProvider = randomAdvisorUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CallRandomAdvisorVM get() {
    // The providers are queried in constructor-parameter order, use case first and analytics
    // second. Nothing is cached here, so any scoping comes from the providers passed in.
    return newInstance(randomAdvisorUseCaseProvider.get(), analyticsProvider.get());
  }

  public static CallRandomAdvisorVM_Factory create(
      Provider<RandomAdvisorUseCase> randomAdvisorUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    return new CallRandomAdvisorVM_Factory(randomAdvisorUseCaseProvider, analyticsProvider);
  }

  public static CallRandomAdvisorVM newInstance(RandomAdvisorUseCase randomAdvisorUseCase,
      Analytics analytics) {
    return new CallRandomAdvisorVM(randomAdvisorUseCase, analytics);
  }
}
