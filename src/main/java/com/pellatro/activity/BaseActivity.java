package com.pellatro.activity;

import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pellatro.ZodiacApplication;
import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.fragment.MessageProgressDialog;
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

    /**
     * Tells the server the moment at which a popup may be due; its answer is handed on as
     * {@link ShowPopupEvent} to the screens listening (EditProfileFragment). AppShowPopupRequest
     * carries only the session, not the moment.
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

    /**
     * The dialog is tagged with the class name, so a screen shows at most one; a repeat call while
     * it is shown does nothing.
     */
    public void showProgress(String message, String title, boolean isCancelable) {
        if (isFinishing()) return;
        FragmentManager fm = getSupportFragmentManager();
        if (!fm.isStateSaved() && fm.findFragmentByTag(getClass().getName()) == null) {
            fm.beginTransaction()
                    .add(MessageProgressDialog.createProgressBarFragment(message, title, isCancelable), getClass().getName())
                    .commitAllowingStateLoss();
        }
    }

    /** Removed at once, so that a progress shown right after (the next request) is not taken for this one. */
    public void hideProgress() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(getClass().getName());
        if (fragment != null && !fm.isStateSaved()) {
            fm.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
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
}
