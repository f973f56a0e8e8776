/*
 * Dagger factory that builds a ChatStartedHandler from an AnalyticsV2 provider, fetching the
 * analytics object anew on each get().
 */
package com.pellatro.ui.chats.chat_details;

import com.pellatro.util.analytics.common.AnalyticsV2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here; get() still constructs on every call, so one shared
 * handler depends on whatever holds this factory caching its result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ChatStartedHandler_Factory implements Factory<ChatStartedHandler> {
  private final Provider<AnalyticsV2> analyticsProvider;

  public ChatStartedHandler_Factory(Provider<AnalyticsV2> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ChatStartedHandler get() {
    return newInstance(analyticsProvider.get());
  }

  public static ChatStartedHandler_Factory create(Provider<AnalyticsV2> analyticsProvider) {
    return new ChatStartedHandler_Factory(analyticsProvider);
  }

  public static ChatStartedHandler newInstance(AnalyticsV2 analytics) {
    return new ChatStartedHandler(analytics);
  }
}
