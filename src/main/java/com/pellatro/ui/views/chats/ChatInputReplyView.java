package com.pellatro.ui.views.chats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The chat screen's area above the input that shows the message being replied to.
 */
public class ChatInputReplyView extends FrameLayout {

    public ChatInputReplyView(Context context) {
        super(context);
    }

    public ChatInputReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
