/*
 * Fills PrivateMessagesFragment's injected field from a provider. injectMembers asks the provider
 * for a value on each call and hands it to the static setter, which assigns the field directly;
 * this works because the field is package-visible and this class shares its package.
 */
package com.pellatro.fragment.private_messages;

import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpHelper;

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
public final class PrivateMessagesFragment_MembersInjector implements MembersInjector<PrivateMessagesFragment> {
  private final Provider<MandatorySignUpHelper> mandatorySignUpHelperProvider;

  public PrivateMessagesFragment_MembersInjector(
      Provider<MandatorySignUpHelper> mandatorySignUpHelperProvider) {
    this.mandatorySignUpHelperProvider = mandatorySignUpHelperProvider;
  }

  public static MembersInjector<PrivateMessagesFragment> create(
      Provider<MandatorySignUpHelper> mandatorySignUpHelperProvider) {
    return new PrivateMessagesFragment_MembersInjector(mandatorySignUpHelperProvider);
  }

  @Override
  public void injectMembers(PrivateMessagesFragment instance) {
    injectMandatorySignUpHelper(instance, mandatorySignUpHelperProvider.get());
  }

  @InjectedFieldSignature("com.pellatro.fragment.private_messages.PrivateMessagesFragment.mandatorySignUpHelper")
  public static void injectMandatorySignUpHelper(PrivateMessagesFragment instance,
      MandatorySignUpHelper mandatorySignUpHelper) {
    instance.mandatorySignUpHelper = mandatorySignUpHelper;
  }
}
