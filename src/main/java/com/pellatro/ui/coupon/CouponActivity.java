/*
 * Shows a dialog-style screen whose title, message and button label come from intent extras, and
 * closes on the button or on a touch outside. start builds an intent carrying all three extras.
 * onCreate and onNewIntent both apply them, so an intent delivered to a running instance replaces
 * the shown texts.
 */
package com.pellatro.ui.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pellatro.R;
import com.pellatro.activity.BaseActivity;
import com.pellatro.util.analytics.SegmentUtil;

public class CouponActivity extends BaseActivity {

    private TextView titleText;
    private TextView messageText;
    private Button okButton;

    private void bindViews() {
        titleText = findViewById(R.id.text_title);
        messageText = findViewById(R.id.text_message);
        okButton = findViewById(R.id.btn_ok);
    }

    /**
     * Each extra is applied only when its key is present, so an absent key leaves the layout's own
     * text in place.
     */
    private void applyIntentExtras(Intent intent) {
        if (intent.hasExtra("com.pellatro.EXTRA_TITLE")) {
            titleText.setText(intent.getStringExtra("com.pellatro.EXTRA_TITLE"));
        }

        if (intent.hasExtra("com.pellatro.EXTRA_MESSAGE")) {
            messageText.setText(intent.getStringExtra("com.pellatro.EXTRA_MESSAGE"));
        }

        if (intent.hasExtra("com.pellatro.EXTRA_BUTTON_TEXT")) {
            okButton.setText(intent.getStringExtra("com.pellatro.EXTRA_BUTTON_TEXT"));
        }
    }

    private void onOkClicked(View view) {
        finish();
    }

    /**
     * Only builds and returns the intent; the caller must launch it.
     */
    public static Intent start(Context context, String title, String message, String buttonText) {
        Intent intent = new Intent(context, CouponActivity.class);
        intent.putExtra("com.pellatro.EXTRA_TITLE", title);
        intent.putExtra("com.pellatro.EXTRA_MESSAGE", message);
        intent.putExtra("com.pellatro.EXTRA_BUTTON_TEXT", buttonText);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);

        // Full width, height fitted to the content, so the window sits like a dialog over the
        // screen below.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        setFinishOnTouchOutside(true);

        SegmentUtil.INSTANCE.trackScreen("Coupon List Screen");

        // bindViews must run before applyIntentExtras, which writes into the bound fields.
        bindViews();
        applyIntentExtras(getIntent());

        // The click handler ignores the clicked view and simply finishes the activity.
        okButton.setOnClickListener(this::onOkClicked);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyIntentExtras(intent);
    }
}
