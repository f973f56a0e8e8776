/*
 * Supplies StateRepositoryImpl instances for dependency injection: get asks the held Context
 * provider for a value on every call and passes it to newInstance, which only runs the
 * constructor, so each get yields a new repository. The Context is marked with the
 * application-context qualifier.
 */
package com.pellatro.data.repository.state;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class StateRepositoryImpl_Factory implements Factory<StateRepositoryImpl> {
  private final Provider<Context> provider;

  public StateRepositoryImpl_Factory(Provider<Context> provider) {
    this.provider = provider;
  }

  @Override
  public StateRepositoryImpl get() {
    return newInstance(provider.get());
  }

  public static StateRepositoryImpl_Factory create(Provider<Context> provider) {
    return new StateRepositoryImpl_Factory(provider);
  }

  public static StateRepositoryImpl newInstance(Context context) {
    return new StateRepositoryImpl(context);
  }
}
