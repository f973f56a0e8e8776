package com.pellatro.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.pellatro.R;
import com.pellatro.logging.CLog;

/**
 * Tells the user that a newer version of the app is out (settings: update.status false) and opens
 * the store app's page (none when the device has no store app). When the update is required,
 * leaving this screen closes the app.
 */
public class UpdateVersionActivity extends BaseActivity {

    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_TEXT = "extra_text";
    private static final String EXTRA_REQUIRE = "extra_require";

    public static Intent newIntent(Context context, String title, String text, boolean require) {
        return new Intent(context, UpdateVersionActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_TEXT, text)
                .putExtra(EXTRA_REQUIRE, require);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_version);
        ((TextView) findViewById(R.id.text_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        ((TextView) findViewById(R.id.text_message)).setText(getIntent().getStringExtra(EXTRA_TEXT));
        findViewById(R.id.btn_update).setOnClickListener(v -> openStore());
    }

    private void openStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            CLog.w("Exception", e);
        }
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra(EXTRA_REQUIRE, false)) {
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }
}
