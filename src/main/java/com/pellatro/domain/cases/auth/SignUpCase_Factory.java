/*
 * Supplies SignUpCase objects, which need no dependencies, through one shared factory instance.
 */
package com.pellatro.domain.cases.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpCase_Factory implements Factory<SignUpCase> {
  @Override
  public SignUpCase get() {
    return newInstance();
  }

  public static SignUpCase_Factory create() {
    // Every call returns the same factory object, created on first access.
    return InstanceHolder.INSTANCE;
  }

  public static SignUpCase newInstance() {
    return new SignUpCase();
  }

  // The holder class defers building INSTANCE until create first touches it, and JVM class
  // initialization runs that step only once.
  private static final class InstanceHolder {
    private static final SignUpCase_Factory INSTANCE = new SignUpCase_Factory();
  }
}
