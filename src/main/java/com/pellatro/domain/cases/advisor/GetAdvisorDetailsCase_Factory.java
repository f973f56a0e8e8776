/*
 * Builds GetAdvisorDetailsCase objects for the dependency-injection graph, each from an
 * AdvisorRepository pulled from the stored provider at request time. The injector calls create
 * once to wrap the provider, then calls get whenever it needs an instance. Callers that already
 * hold a repository can use newInstance to build one directly.
 */
package com.pellatro.domain.cases.advisor;

import com.pellatro.data.repository.advisor.AdvisorRepository;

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
public final class GetAdvisorDetailsCase_Factory implements Factory<GetAdvisorDetailsCase> {
  private final Provider<AdvisorRepository> advisorRepositoryProvider;

  public GetAdvisorDetailsCase_Factory(Provider<AdvisorRepository> advisorRepositoryProvider) {
    this.advisorRepositoryProvider = advisorRepositoryProvider;
  }

  @Override
  public GetAdvisorDetailsCase get() {
    // Each call resolves the provider again and constructs a fresh case, so this factory caches no
    // instance.
    return newInstance(advisorRepositoryProvider.get());
  }

  public static GetAdvisorDetailsCase_Factory create(
      Provider<AdvisorRepository> advisorRepositoryProvider) {
    return new GetAdvisorDetailsCase_Factory(advisorRepositoryProvider);
  }

  public static GetAdvisorDetailsCase newInstance(AdvisorRepository advisorRepository) {
    return new GetAdvisorDetailsCase(advisorRepository);
  }
}
