/*
 * Produces GetMandatoryScreenInfoCase objects, each holding a RestService obtained from a provider
 * at request time. The injector gets the factory through create and calls get per injection, which
 * forwards the resolved service to newInstance.
 */
package com.pellatro.domain.cases.auth;

import com.pellatro.data.network.retrofit.RestService;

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
public final class GetMandatoryScreenInfoCase_Factory implements Factory<GetMandatoryScreenInfoCase> {
  private final Provider<RestService> restServiceProvider;

  public GetMandatoryScreenInfoCase_Factory(Provider<RestService> restServiceProvider) {
    this.restServiceProvider = restServiceProvider;
  }

  @Override
  public GetMandatoryScreenInfoCase get() {
    // The provider is looked up here rather than in the constructor, so the service is resolved
    // only when a case is built, and again for each one.
    return newInstance(restServiceProvider.get());
  }

  public static GetMandatoryScreenInfoCase_Factory create(
      Provider<RestService> restServiceProvider) {
    return new GetMandatoryScreenInfoCase_Factory(restServiceProvider);
  }

  public static GetMandatoryScreenInfoCase newInstance(RestService restService) {
    return new GetMandatoryScreenInfoCase(restService);
  }
}
