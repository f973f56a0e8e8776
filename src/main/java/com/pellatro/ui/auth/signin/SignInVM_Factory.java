/*
 * Builds SignInVM instances from four providers: a sign-in case, a captcha helper, an analytics
 * properties case and locale strings. create stores the providers, and get pulls one value from
 * each on every call and passes them to newInstance. A change to SignInVM's constructor parameters
 * must therefore be mirrored in the fields, create, get and newInstance, in the same argument
 * order.
 */
package com.pellatro.ui.auth.signin;

import com.pellatro.domain.cases.analytics.MPPropertiesCase;
import com.pellatro.domain.cases.auth.SignInCase;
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
public final class SignInVM_Factory implements Factory<SignInVM> {
  private final Provider<SignInCase> signInCaseProvider;

  private final Provider<CaptchaHelper> captchaHelperProvider;

  private final Provider<MPPropertiesCase> mpPropertiesCaseProvider;

  private final Provider<LocaleStrings> localeStringsProvider;

  public SignInVM_Factory(Provider<SignInCase> signInCaseProvider,
      Provider<CaptchaHelper> captchaHelperProvider,
      Provider<MPPropertiesCase> mpPropertiesCaseProvider,
      Provider<LocaleStrings> localeStringsProvider) {
    this.signInCaseProvider = signInCaseProvider;
    this.captchaHelperProvider = captchaHelperProvider;
    this.mpPropertiesCaseProvider = mpPropertiesCaseProvider;
    this.localeStringsProvider = localeStringsProvider;
  }

  @Override
  public SignInVM get() {
    // Every call asks each provider again, so unscoped bindings give each new SignInVM its own
    // dependencies.
    return newInstance(signInCaseProvider.get(), captchaHelperProvider.get(), mpPropertiesCaseProvider.get(), localeStringsProvider.get());
  }

  public static SignInVM_Factory create(Provider<SignInCase> signInCaseProvider,
      Provider<CaptchaHelper> captchaHelperProvider,
      Provider<MPPropertiesCase> mpPropertiesCaseProvider,
      Provider<LocaleStrings> localeStringsProvider) {
    return new SignInVM_Factory(signInCaseProvider, captchaHelperProvider, mpPropertiesCaseProvider, localeStringsProvider);
  }

  // Static, so that code already holding the four dependencies can build a SignInVM without any
  // providers.
  public static SignInVM newInstance(SignInCase signInCase, CaptchaHelper captchaHelper,
      MPPropertiesCase mpPropertiesCase, LocaleStrings localeStrings) {
    return new SignInVM(signInCase, captchaHelper, mpPropertiesCase, localeStrings);
  }
}
