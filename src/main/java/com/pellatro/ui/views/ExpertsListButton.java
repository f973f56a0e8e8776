/*
 * Compound button that inflates a layout into this FrameLayout, paints a rounded background in a
 * color read from XML attributes, and shows a type label, an optional icon, prices and a discount
 * line. Callers pick one of two pricing flows: setupFirstSessionPricesAndDiscounts fills the old
 * and new price views, and setupNextSessionPricesAndDiscounts fills the top price and the
 * next-session price with its divider; both end by writing the discount text. In both flows a
 * second price of -1 means there is only one price, and a price of 0 hides its view. Clicks on the
 * inner content view are forwarded to the listener from setClickListener, which receives this
 * button rather than the inner view.
 */
package com.pellatro.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;

import com.pellatro.R;
import com.pellatro.ZodiacApplication;
import com.pellatro.util.DpPxConvertor;
import com.pellatro.util.SharedPreferenceHelper;
import com.pellatro.util.WindowUtil;

public class ExpertsListButton extends FrameLayout {

    private final TextView typeText;
    private final TextView nextPriceText;
    private final ImageView avatarImage;
    private final View divider;
    private final View content;
    private final View buttonLayout;
    private final TextView oldPriceText;
    private final TextView priceText;
    private final TextView newPriceText;
    protected final TextView tvFreeMinutes;
    private final RelativeLayout topDiscountsContainer;

    private ExpertButtonClickListener clickListener;
    /**
     * Background fill color; it stays 0, which is fully transparent, when no attributes are given,
     * because a.getColor falls back to the field's current value.
     */
    private int buttonColor;

    public ExpertsListButton(Context context) {
        this(context, null);
    }

    public ExpertsListButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Defaults for the case with no XML attributes: an empty label, no icon (which hides the
        // avatar) and the layout's own background.
        String type = "";
        int iconId =  0;
        int background = 0;
        if (attrs!=null) {
            // Entries are read by index: 0 is the button color, 1 the background resource, 2 the
            // type text and 3 the icon resource. These must match each attribute's position in
            // R.styleable.ExpertsListButton.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpertsListButton, 0, 0);
            buttonColor = a.getColor(0, buttonColor);
            type = a.getString(2);
            iconId = a.getResourceId(3, 0);
            background = a.getResourceId(1, 0);
            a.recycle();
        }

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflates with attachToRoot true, so the findViewById calls below search the inflated
        // children. Any layout returned by getExpertsButtonView must contain every id looked up
        // here, or the final fields are null.
        inflater.inflate(getExpertsButtonView(), this, true);

        typeText = findViewById(R.id.text_type);
        nextPriceText = findViewById(R.id.text_price);
        avatarImage = findViewById(R.id.iv_image);
        divider = findViewById(R.id.divider);
        content = findViewById(R.id.content);
        buttonLayout = findViewById(R.id.button_layout);
        oldPriceText = findViewById(R.id.tv_old_price);
        priceText = findViewById(R.id.tv_price);
        newPriceText = findViewById(R.id.text_new_price);
        tvFreeMinutes = findViewById(R.id.tv_free_minutes_off_percent_discount);
        topDiscountsContainer = findViewById(R.id.top_discounts_container);

        // Runs only after buttonLayout is bound, because setButtonBackground writes to it.
        setButtonBackground(buttonColor);

        // The listener sits on the inner content view, not on this FrameLayout, so disabling
        // content through setEnabled is what stops clicks.
        content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until setClickListener has supplied a listener.
                if (clickListener!=null) clickListener.onClick(ExpertsListButton.this);
            }
        });

        typeText.setText(type);
        if (iconId !=0) {
            setImageView(iconId);
        } else {
            avatarImage.setVisibility(GONE);
        }

        if (background !=0) {
            content.setBackgroundResource(background);
        }
    }

    /**
     * Decides avatar visibility from screen density, the portrait_only resource flag, screen width
     * and whether the brand id is 8. It returns early when the given text is empty, so the avatar
     * keeps its current visibility. Example: density 1.5 with portrait_only true hides it; density
     * 2.0, width 1080 and a brand other than 8 shows it.
     */
    private void updateImageVisibility(TextView textView) {
        if(TextUtils.isEmpty(textView.getText().toString())) return;

        boolean portraitOnlyDefine = getResources().getBoolean(R.bool.portrait_only);
        boolean isOsma = SharedPreferenceHelper.getBrandId(getContext()) == 8;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        double density = metrics.density;

        if(density <= 1.5 && portraitOnlyDefine) {
            avatarImage.setVisibility(GONE);
        } else if(density <= 2) {
            // Density is already at most 2 here, so this test means density at most 1.5 or width
            // under 768. Density at most 1.5 only gets here with portrait_only false, so only the
            // narrow-width case can hide the avatar, and only when portrait_only is true;
            // otherwise visibility is left unchanged.
            if(density <= 1.5 || (density <= 2 &&
                    WindowUtil.getScreenWidth(getContext()) < 768)) {
                if (portraitOnlyDefine) {
                    avatarImage.setVisibility(GONE);
                }
            } else {
                avatarImage.setVisibility(isOsma && portraitOnlyDefine
                        ? GONE : VISIBLE);
            }
        } else {
            avatarImage.setVisibility(isOsma && portraitOnlyDefine
                    ? GONE : VISIBLE);
        }
    }

    /**
     * Resets the avatar and label to visible, then applies the density rule once for each of the
     * price and type texts that is non-empty. The rule never reads the text itself, so both calls
     * reach the same decision; the second call matters only when the first text is empty.
     */
    public void setupLayout() {
        avatarImage.setVisibility(VISIBLE);
        typeText.setVisibility(VISIBLE);

        updateImageVisibility(nextPriceText);
        updateImageVisibility(typeText);
    }

    public void setupNextSessionViews() {
        setTypeTextSize(R.dimen.font_button_expert_small);
    }

    public void hideTopDiscountContainer() {
        topDiscountsContainer.setVisibility(View.GONE);
    }

    public void hideNextSessionViews() {
        hideDivider();
    }

    public void hidePriceAndDiscountViews() {
        nextPriceText.setVisibility(View.GONE);
        hideDivider();
        hideTopDiscountContainer();
    }

    /**
     * A newPrice of -1 selects the single-price layout, with the old price shown plainly in
     * oldPriceText. Any other value shows the old price struck through above the new price.
     * Example: (20, 15, ...) gives a struck 20 and a 15; (20, -1, ...) gives a plain 20.
     */
    public void setupFirstSessionPricesAndDiscounts(float oldPrice, float newPrice, int percentDiscount, int freeMinutes, int amountDiscount) {
        if(newPrice == -1) {
            newPriceText.setVisibility(GONE);
            setOldPrice(oldPrice);
        } else {
            newPriceText.setVisibility(VISIBLE);
            setOldPriceTop(oldPrice);
            setNewPrice(newPrice);
        }
        setTextDiscount(percentDiscount, freeMinutes, amountDiscount);
    }

    /**
     * A nextPrice of -1 hides the top container and shows currentPrice as the next-session price.
     * Otherwise currentPrice is struck through inside the top container and nextPrice becomes the
     * next-session price.
     */
    public void setupNextSessionPricesAndDiscounts(float currentPrice, float nextPrice, int percentDiscount, int freeMinutes, int amountDiscount) {
        if(nextPrice == -1) {
            hideTopDiscounts();
            setNextSessionPrice(currentPrice);
        } else {
            showTopDiscounts();
            setTextPriceTop(currentPrice);
            setNextSessionPrice(nextPrice);
        }
        setTextDiscount(percentDiscount, freeMinutes, amountDiscount);
    }

    private void hideDivider() {
        divider.setVisibility(View.GONE);
    }

    private void hideTopDiscounts() {
        topDiscountsContainer.setVisibility(View.GONE);
    }

    private void showTopDiscounts() {
        topDiscountsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * A zero price hides both the text and the divider. Any other price shows the small two-size
     * spannable and makes the divider visible again.
     */
    private void setNextSessionPrice(float price) {
        if (price == 0) {
            nextPriceText.setVisibility(View.GONE);
            hideDivider();
        } else {
            nextPriceText.setText(buildSmallPriceSpannable(price));
            nextPriceText.setVisibility(View.VISIBLE);

            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * getDimensionPixelOffset truncates the dimension to whole pixels, and COMPLEX_UNIT_PX applies
     * that value without further scaling. The resources come from the application object, not from
     * this view's context.
     */
    public void setTypeTextSize(@DimenRes int resId) {
        typeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ZodiacApplication.get().getResources()
                .getDimensionPixelOffset(resId));
    }

    /**
     * Overrides View.setEnabled but toggles only the inner content view, which holds the click
     * listener. This FrameLayout's own enabled state and its look stay the same; the alpha methods
     * below handle appearance.
     */
    public void setEnabled(boolean enable) {
        content.setEnabled(enable);
    }

    /**
     * Both state methods repaint the same color, so the only visible difference is the whole
     * view's alpha, 1 here and 0.4 when disabled.
     */
    public void setActiveStateBackgroundColor() {
        setButtonBackground(buttonColor);
        setAlpha(1);
    }

    public void setDisableStateBackgroundColor() {
        setButtonBackground(buttonColor);
        setAlpha(0.4f);
    }

    /**
     * Hides the discount line and the first-session price views; priceText, nextPriceText and the
     * top container are left as they are.
     */
    public void clearButtonState() {
        tvFreeMinutes.setText("");
        tvFreeMinutes.setVisibility(GONE);
        oldPriceText.setVisibility(GONE);
        newPriceText.setVisibility(GONE);
    }

    /**
     * Formats the price through holder_expert_price and splits the string at the first '/'. Text
     * before the slash gets the price_font size; the slash and everything after it get
     * font_price_small_min. The formatted string must contain a '/', because indexOf returns -1
     * otherwise and setSpan rejects a negative end.
     */
    private Spannable buildPriceSpannable(float price) {
        String priceText = getContext().getString(R.string.holder_expert_price, price);
        Spannable spannable = new SpannableString(priceText);

        int split = priceText.indexOf("/");

        spannable.setSpan(new StyleSpan(Typeface.NORMAL), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan((int) ZodiacApplication.get().getResources().getDimension(R.dimen.price_font)), 0, split, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan((int) ZodiacApplication.get().getResources().getDimension(R.dimen.font_price_small_min)), split, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * Uses the same split as buildPriceSpannable, but with fixed sizes of 12dp and 8dp converted
     * to pixels, and the normal-style span covers only the part before the slash.
     */
    private Spannable buildSmallPriceSpannable(float price) {
        String priceText = getContext().getString(R.string.holder_expert_price, price);
        Spannable spannable = new SpannableString(priceText);

        int split = priceText.indexOf("/");

        spannable.setSpan(new StyleSpan(Typeface.NORMAL), 0, split, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(DpPxConvertor.dpToPx(getContext(), 12)), 0, split, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(DpPxConvertor.dpToPx(getContext(), 8)), split, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    public void setImageView(int icon) {
        avatarImage.setImageResource(icon);
    }

    public void setTypeText(String typeText) {
        this.typeText.setText(typeText);
    }

    //region next price
    public void setNewPrice(float price) {
        if (price == 0) {
            newPriceText.setVisibility(View.GONE);
        } else {
            newPriceText.setText(buildPriceSpannable(price));
            newPriceText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A non-zero price is shown at full size with a strikethrough across the whole string; zero
     * hides oldPriceText.
     */
    public void setOldPriceTop(float price) {
        if (price != 0) {
            Spannable spannable = buildPriceSpannable(price);
            spannable.setSpan(new StrikethroughSpan(), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            oldPriceText.setText(spannable);
            oldPriceText.setVisibility(View.VISIBLE);
        } else {
            oldPriceText.setVisibility(View.GONE);
        }
    }

    public void setOldPrice(float price) {
        if (price == 0) {
            oldPriceText.setVisibility(View.GONE);
        } else {
            oldPriceText.setText(buildPriceSpannable(price));
            oldPriceText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same strikethrough treatment as setOldPriceTop, but written to priceText, the price inside
     * the top container.
     */
    public void setTextPriceTop(float price) {
        if (price != 0) {
            Spannable spannable = buildPriceSpannable(price);
            spannable.setSpan(new StrikethroughSpan(), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceText.setText(spannable);
            priceText.setVisibility(View.VISIBLE);
        } else {
            priceText.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("SameParameterValue")
    protected void setTextDiscount(int textDiscount, int freeMinutesOff, int moneyDiscount) {
        if(textDiscount > 0 || moneyDiscount > 0 || freeMinutesOff > 0) {
            tvFreeMinutes.setVisibility(View.VISIBLE);
        } else {
            tvFreeMinutes.setVisibility(View.GONE);
        }

        tvFreeMinutes.setText(buildDiscountText(textDiscount, freeMinutesOff,
                moneyDiscount).toString());
    }

    /**
     * Joins the parts in the order percent, amount, free minutes, each followed by a space. When
     * free minutes are present and a percent was added, the trailing space is removed and replaced
     * by ' ', the upper-cased off string, and ' ', so the off word follows whatever came last,
     * including the amount text. Example: (10, 5, -1) gives the percent text, a space, the off
     * word, a space, then the minutes text.
     */
    private StringBuilder buildDiscountText(int textDiscount, int freeMinutesOff, int moneyDiscount) {
        StringBuilder discountBuilder = new StringBuilder();
        if(textDiscount != -1) {
            discountBuilder.append(getDiscountText(textDiscount));
            discountBuilder.append(" ");
        }
        if(moneyDiscount != -1) {
            discountBuilder.append(getDiscountAmountText(moneyDiscount));
            discountBuilder.append(" ");
        }

        if(freeMinutesOff != -1) {
            if(textDiscount != -1) {
                discountBuilder
                        .deleteCharAt(discountBuilder.length() - 1)
                        .append(" ")
                        .append(getContext().getResources().getString(R.string.off).toUpperCase())
                        .append(" ");
            }
            discountBuilder.append(getFreeMinText(freeMinutesOff));
        }
        return discountBuilder;
    }

    protected String getDiscountText(Integer percentDiscount) {
        return String.format(getResources().getString(R.string.discount_percent), percentDiscount);
    }

    /**
     * Returns an empty string for -1; buildDiscountText already skips -1, so this guard matters
     * only for callers that do not check first.
     */
    protected String getFreeMinText(int freeMinutesOff) {
        return freeMinutesOff != -1
                ? String.format(getResources().getString(R.string.expert_free_minutes), freeMinutesOff)
                : "";
    }

    protected String getDiscountAmountText(Integer amountDiscount) {
        return String.format(getResources().getString(R.string.discount_amount), amountDiscount);
    }

    /**
     * Subclasses can override this to inflate another layout. It runs from the constructor, before
     * any subclass field initializers, so an override must not rely on its own fields.
     */
    @LayoutRes
    protected int getExpertsButtonView() {
        return R.layout.experts_list_button;
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the context.
     */
    public void setOldPriceTextColor(@ColorRes int color) {
        oldPriceText.setTextColor(getContext().getColor(color));
    }

    public void setPriceTextColor(@ColorRes int color) {
        priceText.setTextColor(getContext().getColor(color));
    }
    //endregion

    private void setButtonBackground(@ColorInt int color) {
        // Builds a new rounded rectangle whose eight corner radii, one x and one y value for each
        // of the four corners, are all 29dp converted to pixels, and fills it with the given
        // color. A fresh drawable is made on every call.
        float size = DpPxConvertor.dpToPx(29);
        float[] radius = new float[]{size, size, size, size, size,
                size, size, size};

        ShapeDrawable buttonDrawable = new ShapeDrawable(new RoundRectShape(radius, null, null));
        buttonDrawable.getPaint().setColor(color);

        buttonLayout.setBackground(buttonDrawable);
    }

    public void setClickListener(ExpertButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The callback receives the ExpertsListButton itself, not the inner content view that was
     * tapped.
     */
    public interface ExpertButtonClickListener {
        void onClick(View view);
    }

}
