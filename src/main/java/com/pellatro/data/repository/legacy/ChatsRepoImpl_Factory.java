/*
 * Supplies ChatsRepoImpl objects for Dagger. The constructor and create() both store a RestService
 * provider, and get() resolves it and passes the result to newInstance for construction.
 */
package com.pellatro.data.repository.legacy;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatsRepoImpl_Factory implements Factory<ChatsRepoImpl> {
  // Stays unread until get(). A null value here surfaces only as a NullPointerException at that
  // point.
  private final Provider<RestService> restServiceProvider;

  public ChatsRepoImpl_Factory(Provider<RestService> restServiceProvider) {
    this.restServiceProvider = restServiceProvider;
  }

  @Override
  public ChatsRepoImpl get() {
    return newInstance(restServiceProvider.get());
  }

  public static ChatsRepoImpl_Factory create(Provider<RestService> restServiceProvider) {
    return new ChatsRepoImpl_Factory(restServiceProvider);
  }

  // Calls the repository constructor directly, so it can build a ChatsRepoImpl from any
  // RestService without Dagger.
  public static ChatsRepoImpl newInstance(RestService restService) {
    return new ChatsRepoImpl(restService);
  }
}
