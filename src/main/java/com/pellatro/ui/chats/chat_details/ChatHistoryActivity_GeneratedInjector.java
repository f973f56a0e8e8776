package com.pellatro.ui.chats.chat_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChatHistoryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ChatHistoryActivity_GeneratedInjector {
  /**
   * Hilt_ChatHistoryActivity casts its component to this interface to inject the activity.
   */
  void injectChatHistoryActivity(ChatHistoryActivity chatHistoryActivity);
}
