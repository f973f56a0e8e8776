/*
 * Builds DeveloperRepoImpl objects for Dagger from two dependencies, a RestService and a
 * SharedPrefManager. The constructor and create() store one provider for each, and every get()
 * resolves both and passes them to newInstance in that order.
 */
package com.pellatro.data.repository.legacy;

import com.pellatro.data.network.retrofit.RestService;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeveloperRepoImpl_Factory implements Factory<DeveloperRepoImpl> {
  // Resolved first in get(), because Java evaluates arguments left to right.
  private final Provider<RestService> restServiceProvider;

  // Resolved second, after the RestService, on every get(). If it is null, the call fails only
  // after the RestService has already been obtained.
  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  public DeveloperRepoImpl_Factory(Provider<RestService> restServiceProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    this.restServiceProvider = restServiceProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
  }

  @Override
  public DeveloperRepoImpl get() {
    // Both providers are queried anew on each call, and the resulting pair goes into a newly
    // constructed repository.
    return newInstance(restServiceProvider.get(), sharedPrefManagerProvider.get());
  }

  public static DeveloperRepoImpl_Factory create(Provider<RestService> restServiceProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider) {
    // The parameter order must match the constructor; swapping the arguments does not compile
    // because the two provider types differ.
    return new DeveloperRepoImpl_Factory(restServiceProvider, sharedPrefManagerProvider);
  }

  // Passes both values straight to the constructor. The argument order here must match the order
  // DeveloperRepoImpl declares.
  public static DeveloperRepoImpl newInstance(RestService restService,
      SharedPrefManager sharedPrefManager) {
    return new DeveloperRepoImpl(restService, sharedPrefManager);
  }
}
