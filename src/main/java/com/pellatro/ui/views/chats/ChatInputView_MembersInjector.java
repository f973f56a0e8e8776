/*
 * Dagger members injector for ChatInputView. injectMembers takes one Analytics from the provider
 * on each call and writes it into the view's analytics field through injectAnalytics. The static
 * create and injectAnalytics let generated components build the injector or set the field without
 * an instance of this class.
 */
package com.pellatro.ui.views.chats;

import com.pellatro.util.analytics.common.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ChatInputView_MembersInjector implements MembersInjector<ChatInputView> {
  private final Provider<Analytics> analyticsProvider;

  public ChatInputView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ChatInputView> create(Provider<Analytics> analyticsProvider) {
    return new ChatInputView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ChatInputView instance) {
    // A new get() happens on every injection, so whether views share one Analytics depends on the
    // provider's scope.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.pellatro.ui.views.chats.ChatInputView.analytics")
  public static void injectAnalytics(ChatInputView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
