/*
 * Shows the icon for a payment entry in a FrameLayout inflated from view_payment_source_image.
 * bind() sorts sources into two groups. Call, chat, tips, service and union show the avatar, or a
 * grey circle when there is none, with a small chat-type badge. All other sources show a fixed
 * source icon, centered, with the badge hidden.
 */
package com.pellatro.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellatro.R;
import com.pellatro.model.Payment;
import com.pellatro.model.PaymentSource;
import com.pellatro.util.ImageLoader;

public class PaymentSourceImageView extends FrameLayout {

    private ImageView sourceImage;
    private ImageView chatTypeImage;

    /**
     * This is the only constructor, so creating the view in code needs a null AttributeSet.
     */
    public PaymentSourceImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context)
                .inflate(R.layout.view_payment_source_image, this, true);

        sourceImage = findViewById(R.id.image_payment_source);
        chatTypeImage = findViewById(R.id.image_chat_type);
    }

    @DrawableRes
    private int getSourceIconRes(PaymentSource source) {
        int sourceRes;
        switch (source) {
            case TOP_UP:
                sourceRes = R.drawable.ic_payment_top_up;
                break;
            case BONUS:
                sourceRes = R.drawable.ic_payment_bonus;
                break;
            case RETURN:
                sourceRes = R.drawable.ic_payment_return;
                break;
            case WITHDRAWAL:
                sourceRes = R.drawable.ic_payment_withdrawal;
                break;
            default:
                sourceRes = 0;
                break;
        }
        return sourceRes;
    }

    public void bind(Payment payment) {
        // Clears the previous bitmap first so a reused view does not keep the last payment's
        // picture.
        sourceImage.setImageBitmap(null);

        if(payment.getSource() == PaymentSource.CALL ||
                payment.getSource() == PaymentSource.CHAT ||
                payment.getSource() == PaymentSource.TIPS ||
                payment.getSource() == PaymentSource.SERVICE ||
                payment.getSource() == PaymentSource.UNION) {
            sourceImage.setScaleType(ImageView.ScaleType.FIT_START);

            // Without an avatar URL, a grey circle background stands in for the image.
            if(!TextUtils.isEmpty(payment.getAvatar())){
                ImageLoader.loadImage(sourceImage, payment.getAvatar(), null);
            } else {
                sourceImage.setBackgroundResource(R.drawable.shape_circle_grey_light);
            }

            // Picks the badge for the five sources admitted by the if above; each of them has its
            // own case.
            @DrawableRes int chatIconRes;
            switch (payment.getSource()) {
                case CALL:
                    chatIconRes = R.drawable.ic_payment_call;
                    break;
                case CHAT:
                    chatIconRes = R.drawable.ic_payment_chat;
                    break;
                case SERVICE:
                    chatIconRes = R.drawable.ic_shopping_basket;
                    break;
                case UNION:
                    chatIconRes = R.drawable.ic_payment_question;
                    break;
                case TIPS:
                    chatIconRes = R.drawable.ic_payment_tips;
                    break;
                default:
                    chatIconRes = 0;
                    break;
            }
            chatTypeImage.setImageResource(chatIconRes);
            chatTypeImage.setVisibility(View.VISIBLE);
        } else {
            // Clears any grey circle background left from an earlier avatar bind and switches to
            // CENTER_INSIDE, so the fixed icon is centered and never scaled up.
            sourceImage.setBackgroundResource(0);
            sourceImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            @DrawableRes int res = getSourceIconRes(payment.getSource());
            sourceImage.setImageResource(res);
            chatTypeImage.setVisibility(View.GONE);
        }
    }
}
