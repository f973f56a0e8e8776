/*
 * Builds an action button from chat_button, reports taps to a listener and passes it this view's
 * id. Its background, icon and pressed-state selector come from XML attributes, with the decline
 * look as the fallback. The constructor first resolves the three drawable ids, then inflates the
 * layout, and only then applies the ids to the inflated children.
 */
package com.pellatro.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pellatro.R;
import com.pellatro.util.DpPxConvertor;

public class ChatRequestButton extends FrameLayout {

    private ChatRequestButtonClickListener clickListener;

    public ChatRequestButton(@NonNull Context context) {
        this(context, null);
    }

    public ChatRequestButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        int backgroundDrawableResId = R.drawable.bg_decline_button;
        int imageDrawableResId = R.drawable.ic_close_24px;
        int selectorDrawableResId = R.drawable.selector_decline_button;

        // Without attributes, as with the one-argument constructor, the three decline defaults
        // stay in place.
        if (attrs != null) {
            // Values are read by index 0, 1 and 2 of the ChatRequestButton styleable. The order of
            // its declared attributes therefore decides which drawable each one sets.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChatRequestButton, 0, 0);
            backgroundDrawableResId =
                    typedArray.getResourceId(0,
                            R.drawable.bg_decline_button);
            imageDrawableResId = typedArray.getResourceId(1,
                    R.drawable.ic_close_24px);
            // When the selector attribute is missing, the selector falls back to
            // selector_decline_button.
            selectorDrawableResId = typedArray.getResourceId(2,
                    R.drawable.selector_decline_button);
            // The TypedArray has to be recycled once it has been read, as the framework requires.
            typedArray.recycle();
        }

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_button, this, true);

        View buttonView = findViewById(R.id.btn_chat);

        View buttonLayout = findViewById(R.id.button_layout);

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageDrawableResId);
        buttonLayout.setBackground(ContextCompat.getDrawable(getContext(), backgroundDrawableResId));
        // The 4 dp elevation lifts the background layer. buttonView gets the selector separately,
        // so its touch feedback is drawn over that background.
        buttonLayout.setElevation(DpPxConvertor.dpToPx(getContext(),4));

        buttonView.setBackgroundResource(selectorDrawableResId);

        buttonView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // getId() here is this ChatRequestButton's id, not the inner btn_chat's id, so
                    // one listener can tell several of these buttons apart.
                    clickListener.onClick(getId());
                }
            }
        });
    }

    public void setClickListener(ChatRequestButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ChatRequestButtonClickListener {

        void onClick(int id);
    }
}
