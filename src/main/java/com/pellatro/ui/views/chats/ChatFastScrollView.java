/*
 * A FrameLayout with no behavior of its own; both constructors only pass their arguments to the
 * superclass.
 */
package com.pellatro.ui.views.chats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The chat screen's go-down button.
 */
public class ChatFastScrollView extends FrameLayout {

    public ChatFastScrollView(Context context) {
        super(context);
    }

    public ChatFastScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
