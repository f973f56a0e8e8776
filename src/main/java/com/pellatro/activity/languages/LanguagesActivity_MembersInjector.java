/*
 * Dagger members injector for LanguagesActivity. It holds a provider for SuperPropertiesHelper,
 * and on injectMembers it asks that provider for an instance and writes it into the activity's
 * package-visible superPropertiesHelper field. The static injectSuperPropertiesHelper performs
 * that single field write, and its signature annotation names the target field.
 */
package com.pellatro.activity.languages;

import com.pellatro.util.analytics.common.SuperPropertiesHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LanguagesActivity_MembersInjector implements MembersInjector<LanguagesActivity> {
  private final Provider<SuperPropertiesHelper> superPropertiesHelperProvider;

  public LanguagesActivity_MembersInjector(
      Provider<SuperPropertiesHelper> superPropertiesHelperProvider) {
    this.superPropertiesHelperProvider = superPropertiesHelperProvider;
  }

  public static MembersInjector<LanguagesActivity> create(
      Provider<SuperPropertiesHelper> superPropertiesHelperProvider) {
    return new LanguagesActivity_MembersInjector(superPropertiesHelperProvider);
  }

  @Override
  public void injectMembers(LanguagesActivity instance) {
    // The provider is queried on every call, and its binding decides whether the same instance
    // comes back each time.
    injectSuperPropertiesHelper(instance, superPropertiesHelperProvider.get());
  }

  @InjectedFieldSignature("com.pellatro.activity.languages.LanguagesActivity.superPropertiesHelper")
  public static void injectSuperPropertiesHelper(LanguagesActivity instance,
      SuperPropertiesHelper superPropertiesHelper) {
    instance.superPropertiesHelper = superPropertiesHelper;
  }
}
