package com.pellatro.activity;

import android.app.ProgressDialog;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.pellatro.ZodiacApplication;
import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.model.AppShowPopupRequest;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.ShowEvent;
import com.pellatro.util.events.ShowPopupEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The base of the app's classic screens: a progress dialog, the status bar colour and height, and
 * the request that lets the server show a popup at a given moment.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    /**
     * Asks the server whether a popup is due at this moment; when it answers yes, the screens
     * listening for {@link ShowPopupEvent} show it.
     */
    public static void sendShowPopupRequest(ShowEvent showEvent) {
        ZodiacApplication.get().getRestService().appShowPopupRequest(new AppShowPopupRequest()).enqueue(new CancelableCallback() {
            @Override
            public void onResponse(BaseResponse response) {
                EventBus.getDefault().post(new ShowPopupEvent());
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    public void showProgress(String message, String title, boolean isCancelable) {
        if (isFinishing()) return;
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(isCancelable);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public void setupStatusBarColor(int colorValue) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(colorValue);
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }
}
