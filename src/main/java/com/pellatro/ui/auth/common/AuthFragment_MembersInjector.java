/*
 * Fills the locale field of an AuthFragment with a LocaleStrings taken from a Provider, for
 * fragment instances that Dagger does not construct itself. create wraps the provider,
 * injectMembers asks it for one value, and the static injectLocale does the assignment.
 */
package com.pellatro.ui.auth.common;

import androidx.viewbinding.ViewBinding;

import com.pellatro.ui.util.locale.LocaleStrings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<AuthFragment<VB>> {
  private final Provider<LocaleStrings> localeProvider;

  public AuthFragment_MembersInjector(Provider<LocaleStrings> localeProvider) {
    this.localeProvider = localeProvider;
  }

  public static <VB extends ViewBinding> MembersInjector<AuthFragment<VB>> create(
      Provider<LocaleStrings> localeProvider) {
    return new AuthFragment_MembersInjector<VB>(localeProvider);
  }

  @Override
  public void injectMembers(AuthFragment<VB> instance) {
    // Calls get() once for each injected instance, so whether fragments share one LocaleStrings
    // depends on how the provider is bound.
    injectLocale(instance, localeProvider.get());
  }

  @InjectedFieldSignature("com.pellatro.ui.auth.common.AuthFragment.locale")
  public static <VB extends ViewBinding> void injectLocale(AuthFragment<VB> instance,
      LocaleStrings locale) {
    instance.locale = locale;
  }
}
