/*
 * Creates SignInCase objects from three dependencies: an AuthRepository, a StateHolder and a
 * Context. The factory keeps one provider per dependency, and create is the static entry used to
 * wire them. get resolves all three and passes them to newInstance in the same order as the
 * SignInCase constructor.
 */
package com.pellatro.domain.cases.auth;

import android.content.Context;

import com.pellatro.data.repository.auth.AuthRepository;
import com.pellatro.domain.state.StateHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInCase_Factory implements Factory<SignInCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<StateHolder> stateHolderProvider;

  private final Provider<Context> contextProvider;

  public SignInCase_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<StateHolder> stateHolderProvider, Provider<Context> contextProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.stateHolderProvider = stateHolderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SignInCase get() {
    // Java evaluates arguments left to right, so the repository provider is queried first, then
    // the state holder, then the context.
    return newInstance(authRepositoryProvider.get(), stateHolderProvider.get(), contextProvider.get());
  }

  public static SignInCase_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<StateHolder> stateHolderProvider, Provider<Context> contextProvider) {
    return new SignInCase_Factory(authRepositoryProvider, stateHolderProvider, contextProvider);
  }

  public static SignInCase newInstance(AuthRepository authRepository, StateHolder stateHolder,
      Context context) {
    return new SignInCase(authRepository, stateHolder, context);
  }
}
