/*
 * The screen moves through three panes by visibility: llPhone, then llCode after the number is
 * accepted, then verificationDone after the code is accepted. Every request is tagged with
 * requestTag, and onDestroy cancels that tag. phoneCode() and phoneNumber() read the fields again
 * each time they are called, so the values stored on success are whatever the fields hold then.
 * Any failed request shows its message in an alert dialog and leaves the current pane in place.
 */
package com.pellatro.ui.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.pellatro.R;
import com.pellatro.ZodiacApplication;
import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.CodeRequest;
import com.pellatro.model.EditPhoneResponse;
import com.pellatro.model.EmptyResponse;
import com.pellatro.model.ResendCodeRequest;
import com.pellatro.model.VerifyResponse;
import com.pellatro.model.profile.EditPhoneNumberRequest;
import com.pellatro.util.SharedPreferenceHelper;
import com.pellatro.util.events.PhoneEditedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Phone verification the server asks for (error code 18) and the settings' phone editing: the
 * number goes to edit-phone-number, the code the server texts back to verify-phone-number
 * (resend-phone-verification sends it again); a verified number is kept in the preferences and
 * posted as PhoneEditedEvent (the expert settings show it).
 */
public class PhoneActivity extends AppCompatActivity {

    private static final String EXTRA_PHONE_CODE = "com.pellatro.extras.EXTRA_PHONE_CODE";
    private static final String EXTRA_PHONE_NUMBER = "com.pellatro.extras.EXTRA_PHONE_NUMBER";

    /**
     * One tag shared by all three request callbacks, so the single cancel call in onDestroy covers
     * every request this activity started.
     */
    private final Object requestTag = new Object();

    private EditText etPhoneCode;
    private EditText etPhoneNumber;
    private EditText etCode;
    private View llPhone;
    private View llCode;
    private View verificationDone;

    public static Intent getStartIntent(Context context, String phoneCode, String phoneNumber) {
        return new Intent(context, PhoneActivity.class)
                .putExtra(EXTRA_PHONE_CODE, phoneCode)
                .putExtra(EXTRA_PHONE_NUMBER, phoneNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        etPhoneCode = findViewById(R.id.etPhoneCode);
        etPhoneNumber = findViewById(R.id.etPhoneNumber);
        etCode = findViewById(R.id.etCode);
        llPhone = findViewById(R.id.llPhone);
        llCode = findViewById(R.id.llCode);
        verificationDone = findViewById(R.id.verificationDone);

        // Without these extras getStringExtra returns null, and setText(null) leaves the field
        // empty.
        etPhoneCode.setText(getIntent().getStringExtra(EXTRA_PHONE_CODE));
        etPhoneNumber.setText(getIntent().getStringExtra(EXTRA_PHONE_NUMBER));
        ((TextView) verificationDone.findViewById(R.id.textView15)).setText(R.string.text_phone_verified);
        // The done pane reuses a general layout, so its message and button text are set here.
        Button buttonDone = verificationDone.findViewById(R.id.buttonDone);
        buttonDone.setText(R.string.text_done);

        findViewById(R.id.btnSendCode).setOnClickListener(v -> sendPhoneNumber());
        findViewById(R.id.btnVerify).setOnClickListener(v -> verifyCode());
        findViewById(R.id.btnResend).setOnClickListener(v -> resendCode());
        // Only this button returns RESULT_OK; leaving any other way keeps the default
        // RESULT_CANCELED.
        buttonDone.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy, so callbacks are cancelled while the activity is still
        // fully alive.
        CancelableCallback.cancel(requestTag);
        super.onDestroy();
    }

    /**
     * Keeps only the digits, so "+44" gives 44; a field with no digits gives 0.
     */
    private int phoneCode() {
        String text = etPhoneCode.getText().toString().replaceAll("\\D", "");
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    /**
     * Non-digits are removed and the rest is parsed as a long, so "020 7946-0000" becomes
     * 2079460000 and the leading zero is lost.
     */
    private long phoneNumber() {
        String text = etPhoneNumber.getText().toString().replaceAll("\\D", "");
        return text.isEmpty() ? 0L : Long.parseLong(text);
    }

    /**
     * On success only the panes change; the EditPhoneResponse body is not read.
     */
    private void sendPhoneNumber() {
        ZodiacApplication.get().getRestService()
                .editPhoneNumber(new EditPhoneNumberRequest(phoneCode(), phoneNumber()))
                .enqueue(new CancelableCallback<EditPhoneResponse>(requestTag) {
                    @Override
                    public void onResponse(EditPhoneResponse response) {
                        llPhone.setVisibility(View.GONE);
                        llCode.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                    }
                });
    }

    private void verifyCode() {
        ZodiacApplication.get().getRestService()
                .verifyPhoneNumber(new CodeRequest(etCode.getText().toString().trim()))
                .enqueue(new CancelableCallback<VerifyResponse>(requestTag) {
                    @Override
                    public void onResponse(VerifyResponse response) {
                        // The code and number are read from the fields now, not taken from the
                        // values sent by sendPhoneNumber.
                        SharedPreferenceHelper.setPhoneCode(PhoneActivity.this, phoneCode());
                        SharedPreferenceHelper.setPhoneNumber(PhoneActivity.this, phoneNumber());
                        SharedPreferenceHelper.setPhoneVerified(PhoneActivity.this, true);
                        // The same values are posted to the default EventBus after being saved to
                        // the preferences.
                        EventBus.getDefault().post(new PhoneEditedEvent(phoneCode(), phoneNumber()));
                        llCode.setVisibility(View.GONE);
                        verificationDone.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                    }
                });
    }

    /**
     * A successful resend changes nothing on screen; the code pane stays visible for the new code.
     */
    private void resendCode() {
        ZodiacApplication.get().getRestService()
                .resendVerificationCode(new ResendCodeRequest())
                .enqueue(new CancelableCallback<BaseResponse<EmptyResponse>>(requestTag) {
                    @Override
                    public void onResponse(BaseResponse<EmptyResponse> response) {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        showError(throwable);
                    }
                });
    }

    private void showError(Throwable throwable) {
        new AlertDialog.Builder(this, R.style.AlertDialogStyle)
                .setTitle(R.string.error_dialog_title)
                .setMessage(throwable.getMessage())
                .setNegativeButton(R.string.ok, null)
                .show();
    }
}
