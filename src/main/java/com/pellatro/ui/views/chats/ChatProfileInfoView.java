/*
 * A chat profile header showing an avatar, a name, an optional specialization and an optional HTML
 * description. Tapping the content area toggles the description between two ellipsized lines and
 * unlimited lines. onMeasure records the view's height. onScrolled and onVisibilityChanged use
 * that height to slide the header up out of view with translationY or back to 0. Every constructor
 * inflates the layout into this view. Child references are bound only in onFinishInflate, which
 * runs when this view is inflated from XML, and the click and data methods rely on them.
 */
package com.pellatro.ui.views.chats;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.pellatro.R;
import com.pellatro.util.ImageLoader;

public class ChatProfileInfoView extends RelativeLayout implements View.OnClickListener {

    private ImageView avatarImage;
    private TextView nameText;
    private TextView specializingText;
    private TextView descriptionText;
    private View contentView;

    /**
     * Height from the last measure pass, used as the distance the header slides up.
     */
    private int measuredHeight;
    /**
     * True when the header is slid into place (translationY 0); starts false.
     */
    private boolean expanded = false;
    /**
     * Running sum of scroll deltas since the last reveal, clamped so it is never positive.
     */
    private int scrollOffset;

    public ChatProfileInfoView(Context context) {
        super(context);
        inflateLayout();
    }

    public ChatProfileInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public ChatProfileInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout();
    }

    @TargetApi(21)
    public ChatProfileInfoView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        inflateLayout();
    }

    /**
     * Two lines with a trailing ellipsis; onClick treats a max-lines value of exactly 2 as the
     * collapsed state.
     */
    private void collapseDescription() {
        descriptionText.setMaxLines(2);
        descriptionText.setEllipsize(TextUtils.TruncateAt.END);
    }

    private void expandDescription() {
        // Integer.MAX_VALUE lifts the line limit, and null ellipsize turns truncation off.
        descriptionText.setMaxLines(Integer.MAX_VALUE);
        descriptionText.setEllipsize(null);
    }

    private void bindViews() {
        contentView = findViewById(R.id.content);
        avatarImage = (ImageView) findViewById(R.id.image_avatar);
        nameText = (TextView) findViewById(R.id.text_name);
        specializingText = (TextView) findViewById(R.id.text_specializing);
        descriptionText = (TextView) findViewById(R.id.text_description);

        // Only the content container listens for clicks, so onClick only needs to handle that id.
        contentView.setOnClickListener(this);
    }

    private void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_user_info, this, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.content:
                // The current max-lines value is the only record of the toggle state, so any other
                // code setting max lines to 2 makes the next tap expand.
                if (TextViewCompat.getMaxLines(descriptionText) == 2) {
                    expandDescription();
                } else {
                    collapseDescription();
                }
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredHeight = getMeasuredHeight();
    }

    /**
     * Example with height 200: shown, dy -30 slides up and offset becomes -30; further dy -300
     * gives -330. A later dy +50 fails the reveal test (330 > 200) and moves offset to -280; dy
     * +90 gives -190, and the next positive dy passes the test, slides the header back and resets
     * the offset.
     */
    public void onScrolled(int dy) {
        if (!expanded && dy > 0 && Math.abs(scrollOffset) <= measuredHeight) {
            animate().translationY(0);
            expanded = true;
            scrollOffset = 0;
        } else if (expanded && dy < 0) {
            animate().translationY(-measuredHeight);
            expanded = false;
        }

        scrollOffset += dy;

        // Clamping to 0 keeps downward scrolling while shown from building up credit that would
        // delay the next hide.
        if (scrollOffset > 0) {
            scrollOffset = 0;
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // A request to become GONE while slid up is turned back into VISIBLE. Becoming VISIBLE
        // slides the header down. Any other change, such as INVISIBLE, slides it up.
        if (visibility == View.GONE && getTranslationY() < 0) {
            setVisibility(VISIBLE);
        } else if (visibility == View.VISIBLE) {
            animate().translationY(0);
            expanded = true;
        } else {
            animate().translationY(-measuredHeight);
            expanded = false;
        }
    }

    public void showProfileData(String imageUrl, String name, String specializing, String description) {
        // Loads the avatar from imageUrl, passing null for the third argument.
        ImageLoader.loadImage(avatarImage, imageUrl, null);

        nameText.setText(name);

        // Null or empty specialization hides its row; otherwise the text is shown.
        if (!TextUtils.isEmpty(specializing)) {
            specializingText.setText(specializing);
            specializingText.setVisibility(View.VISIBLE);
        } else {
            specializingText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(description)) {
            // The description is parsed as HTML, so markup in it is rendered as styled text.
            descriptionText.setText(Html.fromHtml(description));
            descriptionText.setVisibility(View.VISIBLE);
        } else {
            descriptionText.setVisibility(View.GONE);
        }
    }
}
