/*
 * Shows one message on a screen of its own and, when the start intent asks for it, announces its
 * final close on the EventBus. Callers build the intent with one of the getStartIntent methods,
 * which store the message, the optional button text and the notify flag as extras that onCreate
 * and onDestroy read back.
 */
package com.pellatro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pellatro.R;
import com.pellatro.util.events.ResponseMessageClosedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows a message the server sent (or a screen's own notice) with one button that closes it;
 * callers that wait for the close get a ResponseMessageClosedEvent.
 */
public class ResponseMessageActivity extends AppCompatActivity {

    private static final String EXTRA_MESSAGE = "com.pellatro.extras.EXTRA_MESSAGE";
    private static final String EXTRA_BUTTON = "com.pellatro.extras.EXTRA_BUTTON";
    private static final String EXTRA_NOTIFY_CLOSED = "com.pellatro.extras.EXTRA_NOTIFY_CLOSED";

    public static Intent getStartIntent(Context context, String message, String button, boolean notifyClosed) {
        return getStartIntent(context, message, notifyClosed).putExtra(EXTRA_BUTTON, button);
    }

    public static Intent getStartIntent(Context context, String message, boolean notifyClosed) {
        return new Intent(context, ResponseMessageActivity.class)
                .putExtra(EXTRA_MESSAGE, message)
                .putExtra(EXTRA_NOTIFY_CLOSED, notifyClosed);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_response_message);

        TextView tvMessage = findViewById(R.id.tvMessage);
        Button btnOk = findViewById(R.id.btnOk);
        tvMessage.setText(getIntent().getStringExtra(EXTRA_MESSAGE));
        String button = getIntent().getStringExtra(EXTRA_BUTTON);
        // A null or empty button text keeps the layout's own button label.
        if (button != null && !button.isEmpty()) {
            btnOk.setText(button);
        }
        btnOk.setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        // isFinishing is true after the button or back closes the screen, but false when the
        // system destroys it for a configuration change, so a rotation posts no event. The flag
        // reads as false when the extra is absent.
        if (isFinishing() && getIntent().getBooleanExtra(EXTRA_NOTIFY_CLOSED, false)) {
            EventBus.getDefault().post(new ResponseMessageClosedEvent());
        }
        super.onDestroy();
    }
}
