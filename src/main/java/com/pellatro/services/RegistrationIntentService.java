/*
 * Fetches the Firebase Cloud Messaging token and hands it to RegistrationManager to send to the
 * server. WorkManager runs doWork on a background thread, which lets it block on the token task. A
 * fetch that fails or is interrupted asks WorkManager to retry later; otherwise the work ends in
 * success.
 */
package com.pellatro.services;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pellatro.domain.legacy.RegistrationManager;
import com.pellatro.logging.CLog;

import java.util.concurrent.ExecutionException;

/**
 * Registers the device for push (MainPresenter enqueues it at start): the messaging token goes to
 * the server (save-registration-id) through RegistrationManager.
 */
public class RegistrationIntentService extends Worker {

    public RegistrationIntentService(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            // Tasks.await blocks until the token task finishes and throws if called on the main
            // thread, so this must stay inside doWork.
            String token = Tasks.await(FirebaseMessaging.getInstance().getToken());
            new RegistrationManager().sendRegistrationToServer(token);
            return Result.success();
        } catch (ExecutionException | InterruptedException e) {
            CLog.w("Exception", e);
            // Retry lets WorkManager schedule another attempt with its backoff instead of giving
            // up.
            return Result.retry();
        }
    }
}
