/*
 * Factory for the key-set entry of ChatHistoryVM: get() and provide() both return the constant
 * true from KeyModule, and since the factory holds no state one shared instance serves every
 * create() call.
 */
package com.pellatro.ui.chats.chat_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ChatHistoryVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatHistoryVM_HiltModules_KeyModule_ProvideFactory create() {
    return ProvideFactorySingleton.getInstance();
  }

  public static boolean provide() {
    return ChatHistoryVM_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class on the first getInstance() call, creating INSTANCE
   * lazily and exactly once without explicit locking.
   */
  private abstract static class ProvideFactorySingleton {
    private static final ChatHistoryVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatHistoryVM_HiltModules_KeyModule_ProvideFactory();

    static ChatHistoryVM_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
