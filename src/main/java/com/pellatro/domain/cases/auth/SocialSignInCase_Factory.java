/*
 * Builds SocialSignInCase objects for the injector, each backed by an AuthRepository resolved from
 * the stored provider. create wraps the provider, get resolves it on each request, and newInstance
 * performs the plain construction.
 */
package com.pellatro.domain.cases.auth;

import com.pellatro.data.repository.auth.AuthRepository;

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
public final class SocialSignInCase_Factory implements Factory<SocialSignInCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public SocialSignInCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SocialSignInCase get() {
    // Returns a different SocialSignInCase each time; a null provider passed to the constructor
    // would fail here with a NullPointerException.
    return newInstance(authRepositoryProvider.get());
  }

  public static SocialSignInCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new SocialSignInCase_Factory(authRepositoryProvider);
  }

  public static SocialSignInCase newInstance(AuthRepository authRepository) {
    return new SocialSignInCase(authRepository);
  }
}
