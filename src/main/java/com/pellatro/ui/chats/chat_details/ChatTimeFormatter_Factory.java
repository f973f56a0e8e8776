/*
 * Dagger factory that builds a ChatTimeFormatter around a Context, asking the provider for it on
 * each get() and constructing a new formatter every time.
 */
package com.pellatro.ui.chats.chat_details;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The context is bound under Hilt's ApplicationContext qualifier, so the formatter receives the
 * application context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ChatTimeFormatter_Factory implements Factory<ChatTimeFormatter> {
  private final Provider<Context> contextProvider;

  public ChatTimeFormatter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatTimeFormatter get() {
    return newInstance(contextProvider.get());
  }

  public static ChatTimeFormatter_Factory create(Provider<Context> contextProvider) {
    return new ChatTimeFormatter_Factory(contextProvider);
  }

  public static ChatTimeFormatter newInstance(Context context) {
    return new ChatTimeFormatter(context);
  }
}
