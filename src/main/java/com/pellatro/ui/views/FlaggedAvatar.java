/*
 * Avatar image with a small language flag overlaid, inflated from flagged_avatar. The size,
 * padding, adjustViewBounds and the flag container's right margin come from XML attributes once,
 * during construction. Afterwards setFlaggedAvatarContent loads the avatar from a URL and maps the
 * language to a flag drawable found by name, hiding the flag container when no flag is found.
 */
package com.pellatro.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.pellatro.R;
import com.pellatro.model.LanguageModel;
import com.pellatro.util.ImageLoader;
import com.pellatro.util.LanguageToCountryUtils;

public class FlaggedAvatar extends FrameLayout {

    private ImageView avatarImage;
    private ImageView flagImage;
    private FrameLayout flagContainer;

    public FlaggedAvatar(Context context) {
        this(context, null);
    }

    public FlaggedAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public FlaggedAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Indices follow each attribute's position in R.styleable.FlaggedAvatar: 0 is
        // adjustViewBounds, 1 height, 2 width, 3 flag margin and 4 padding.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.FlaggedAvatar,
                0, 0
        );

        int avatarWidth;
        int avatarHeight;
        boolean adjustViewBounds;
        int avatarPadding;
        int flagMargin;

        // Values are copied into locals inside try so the TypedArray is recycled before inflation,
        // even if a read throws.
        try {
            avatarHeight = (int) a.getDimension(1, 0);
            avatarWidth = (int) a.getDimension(2, 0);
            adjustViewBounds = a.getBoolean(0, false);
            avatarPadding = (int) a.getDimension(4, 0);

            flagMargin = (int) a.getDimension(3, 0);
        } finally {
            if(a != null) a.recycle();
        }

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.flagged_avatar, this, true);

        avatarImage = findViewById(R.id.image_avatar);
        // The size is overridden only when both dimensions are non-zero; if only one is set, the
        // layout's own size stays in place.
        if(avatarWidth != 0 && avatarHeight != 0) {
            avatarImage.getLayoutParams().height = avatarHeight;
            avatarImage.getLayoutParams().width = avatarWidth;
        }

        avatarImage.setPadding(avatarPadding, avatarPadding, avatarPadding,
                avatarPadding);
        avatarImage.setAdjustViewBounds(adjustViewBounds);
        avatarImage.requestLayout();

        flagImage = findViewById(R.id.iv_flag);
        flagContainer = findViewById(R.id.flag_container);
        // Only the right margin is replaced, and the other three keep their layout values; a
        // margin of 0 leaves the layout margin unchanged.
        if(flagMargin != 0) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) flagContainer.getLayoutParams();
            params.setMargins(
                    params.leftMargin,
                    params.topMargin,
                    flagMargin,
                    params.bottomMargin
            );

            flagContainer.setLayoutParams(params);
            flagContainer.requestLayout();
        }
    }

    public void setFlaggedAvatarContent(String avatarUrl, String language) {
        ImageLoader.loadImage(
                avatarImage,
                avatarUrl,
                R.drawable.placeholder_advisor_round
        );

        int langImagePlaceholder = getFlagResourceId(language);

        // getFlagResourceId gives -1 for an unknown language or a missing default flag, and
        // getIdentifier gives 0 when no drawable has that name, so both cases hide the flag.
        if(langImagePlaceholder > 0) {
            flagContainer.setVisibility(View.VISIBLE);
            flagImage.setImageResource(langImagePlaceholder);
        } else {
            flagContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the flag by drawable name at runtime: the language model's default flag string is
     * lower-cased and looked up among this package's drawables.
     */
    private @DrawableRes int getFlagResourceId(String language) {
        int langId = -1;
        LanguageModel langModel = LanguageToCountryUtils.getLanguageModel(language);
        if(langModel != null) {
            String imagePlaceholder = langModel.getDefaultFlag();
            if (imagePlaceholder != null)
                langId = getResources().getIdentifier(
                        imagePlaceholder.toLowerCase(),
                        "drawable",
                        getContext().getPackageName());
        }
        return langId;
    }
}
