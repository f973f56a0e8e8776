/*
 * Builds SignUpVM instances from four providers: a sign-up case, a captcha helper, an analytics
 * properties case and locale strings. create keeps the providers, and each get call takes one
 * value from every provider and hands them to newInstance. Any change to SignUpVM's constructor
 * parameters has to be repeated in the fields, create, get and newInstance, keeping the same
 * order.
 */
package com.pellatro.ui.auth.signup;

import com.pellatro.domain.cases.analytics.MPPropertiesCase;
import com.pellatro.domain.cases.auth.SignUpCase;
import com.pellatro.ui.util.locale.LocaleStrings;
import com.pellatro.util.captcha.CaptchaHelper;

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
public final class SignUpVM_Factory implements Factory<SignUpVM> {
  private final Provider<SignUpCase> signUpCaseProvider;

  private final Provider<CaptchaHelper> captchaHelperProvider;

  private final Provider<MPPropertiesCase> mpPropertiesCaseProvider;

  private final Provider<LocaleStrings> localeStringsProvider;

  public SignUpVM_Factory(Provider<SignUpCase> signUpCaseProvider,
      Provider<CaptchaHelper> captchaHelperProvider,
      Provider<MPPropertiesCase> mpPropertiesCaseProvider,
      Provider<LocaleStrings> localeStringsProvider) {
    this.signUpCaseProvider = signUpCaseProvider;
    this.captchaHelperProvider = captchaHelperProvider;
    this.mpPropertiesCaseProvider = mpPropertiesCaseProvider;
    this.localeStringsProvider = localeStringsProvider;
  }

  @Override
  public SignUpVM get() {
    // Each provider is asked again on every call, so unscoped bindings give each new SignUpVM
    // fresh dependencies.
    return newInstance(signUpCaseProvider.get(), captchaHelperProvider.get(), mpPropertiesCaseProvider.get(), localeStringsProvider.get());
  }

  public static SignUpVM_Factory create(Provider<SignUpCase> signUpCaseProvider,
      Provider<CaptchaHelper> captchaHelperProvider,
      Provider<MPPropertiesCase> mpPropertiesCaseProvider,
      Provider<LocaleStrings> localeStringsProvider) {
    return new SignUpVM_Factory(signUpCaseProvider, captchaHelperProvider, mpPropertiesCaseProvider, localeStringsProvider);
  }

  // Static, so that callers that already hold the four dependencies can build a SignUpVM without
  // going through providers.
  public static SignUpVM newInstance(SignUpCase signUpCase, CaptchaHelper captchaHelper,
      MPPropertiesCase mpPropertiesCase, LocaleStrings localeStrings) {
    return new SignUpVM(signUpCase, captchaHelper, mpPropertiesCase, localeStrings);
  }
}
