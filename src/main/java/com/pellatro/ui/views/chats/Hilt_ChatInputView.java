/*
 * Hilt base class for ChatInputView that injects its dependencies from every constructor. The
 * component manager is created on first use, and the injected flag makes later inject calls do
 * nothing. generatedComponent is cast to the ChatInputView injector, and this object is cast to
 * ChatInputView, so only that subclass can extend it.
 */
package com.pellatro.ui.views.chats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChatInputView extends LinearLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManagerHolder;

  private boolean injected;

  Hilt_ChatInputView(Context context) {
    super(context);
    inject();
  }

  Hilt_ChatInputView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_ChatInputView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Created on first request and then reused, so every call returns the same manager.
    if (componentManagerHolder == null) {
      componentManagerHolder = createComponentManager();
    }
    return componentManagerHolder;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // The flag is set before injecting, so a subclass calling inject again during construction
    // does not inject twice.
    if (!injected) {
      injected = true;
      ((ChatInputView_GeneratedInjector) generatedComponent())
          .injectChatInputView(UnsafeCasts.<ChatInputView>unsafeCast(this));
    }
  }
}
