/*
 * Dagger factory for ChatHistoryVM holding nine providers, one per constructor dependency:
 * resources, shared preferences, date formatting, the profile, coupons and chat-history use cases,
 * the recording player, the mandatory sign-up helper and chat time formatting. The component
 * obtains it through create(), then each get() resolves all nine providers and hands the results
 * to newInstance(), which calls the constructor directly. Its metadata records no scope and no
 * qualifier, so no dependency is looked up under a qualifier.
 */
package com.pellatro.ui.chats.chat_details;

import com.pellatro.domain.legacy.ChatHistoryUseCase;
import com.pellatro.domain.legacy.CouponsUseCase;
import com.pellatro.domain.legacy.ProfileUseCase;
import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpHelper;
import com.pellatro.ui.chats.audioplayer.RecordingPlayer;
import com.pellatro.util.pref.SharedPrefManager;
import com.pellatro.util.resources.DateFormatter;
import com.pellatro.util.resources.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatHistoryVM_Factory implements Factory<ChatHistoryVM> {
  /**
   * Each field is a source rather than a value, so a dependency is only resolved when get() runs,
   * not when the factory is built.
   */
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<ProfileUseCase> profileUseCaseProvider;

  private final Provider<CouponsUseCase> couponsUseCaseProvider;

  private final Provider<ChatHistoryUseCase> chatHistoryUseCaseProvider;

  private final Provider<RecordingPlayer> recordingPlayerProvider;

  private final Provider<MandatorySignUpHelper> mandatorySignUpHelperProvider;

  /**
   * ChatTimeFormatter lives in this same package and is itself built by a factory that takes an
   * application-context provider.
   */
  private final Provider<ChatTimeFormatter> chatTimeFormatterProvider;

  public ChatHistoryVM_Factory(Provider<ResourceProvider> resourceProviderProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<CouponsUseCase> couponsUseCaseProvider,
      Provider<ChatHistoryUseCase> chatHistoryUseCaseProvider,
      Provider<RecordingPlayer> recordingPlayerProvider,
      Provider<MandatorySignUpHelper> mandatorySignUpHelperProvider,
      Provider<ChatTimeFormatter> chatTimeFormatterProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.couponsUseCaseProvider = couponsUseCaseProvider;
    this.chatHistoryUseCaseProvider = chatHistoryUseCaseProvider;
    this.recordingPlayerProvider = recordingPlayerProvider;
    this.mandatorySignUpHelperProvider = mandatorySignUpHelperProvider;
    this.chatTimeFormatterProvider = chatTimeFormatterProvider;
  }

  /**
   * Builds a fresh ChatHistoryVM on every call, calling get() on all nine providers in constructor
   * order; whether those dependencies are themselves new or shared depends on their own bindings.
   */
  @Override
  public ChatHistoryVM get() {
    return newInstance(resourceProviderProvider.get(), sharedPrefManagerProvider.get(), dateFormatterProvider.get(), profileUseCaseProvider.get(), couponsUseCaseProvider.get(), chatHistoryUseCaseProvider.get(), recordingPlayerProvider.get(), mandatorySignUpHelperProvider.get(), chatTimeFormatterProvider.get());
  }

  /**
   * Static entry point used to wrap the providers; it only stores them and resolves nothing.
   */
  public static ChatHistoryVM_Factory create(Provider<ResourceProvider> resourceProviderProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<CouponsUseCase> couponsUseCaseProvider,
      Provider<ChatHistoryUseCase> chatHistoryUseCaseProvider,
      Provider<RecordingPlayer> recordingPlayerProvider,
      Provider<MandatorySignUpHelper> mandatorySignUpHelperProvider,
      Provider<ChatTimeFormatter> chatTimeFormatterProvider) {
    return new ChatHistoryVM_Factory(resourceProviderProvider, sharedPrefManagerProvider, dateFormatterProvider, profileUseCaseProvider, couponsUseCaseProvider, chatHistoryUseCaseProvider, recordingPlayerProvider, mandatorySignUpHelperProvider, chatTimeFormatterProvider);
  }

  /**
   * Lets a caller holding ready dependencies build the view model without providers; the parameter
   * order mirrors ChatHistoryVM's constructor and get() passes values in that same order.
   */
  public static ChatHistoryVM newInstance(ResourceProvider resourceProvider,
      SharedPrefManager sharedPrefManager, DateFormatter dateFormatter,
      ProfileUseCase profileUseCase, CouponsUseCase couponsUseCase,
      ChatHistoryUseCase chatHistoryUseCase, RecordingPlayer recordingPlayer,
      MandatorySignUpHelper mandatorySignUpHelper, ChatTimeFormatter chatTimeFormatter) {
    return new ChatHistoryVM(resourceProvider, sharedPrefManager, dateFormatter, profileUseCase, couponsUseCase, chatHistoryUseCase, recordingPlayer, mandatorySignUpHelper, chatTimeFormatter);
  }
}
