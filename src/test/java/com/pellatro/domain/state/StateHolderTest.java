/*
 * Writes an app state into the preferences DataStore file the app reads, as an earlier run would
 * have left it. It then checks that the app's state holder starts from that state and that a later
 * update is written back to the same file. The writing store runs on its own IO scope, which is
 * cancelled and joined once the edit is done, so that it no longer holds the file when the app's
 * store reads it.
 */
package com.pellatro.domain.state;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;

import com.google.gson.Gson;
import com.pellatro.ZodiacApplication;
import com.pellatro.domain.state.model.AppState;
import com.pellatro.domain.state.values.UserRole;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** The app state survives restarts: an earlier run's state is the start's, and updates are stored. */
@RunWith(RobolectricTestRunner.class)
public class StateHolderTest {

    /** What an earlier run of the app left in its state store, written before this run reads it. */
    private static void storeFromEarlierRun(AppState state) throws InterruptedException {
        // A plain parent Job, so that the scope can be cancelled and then waited for.
        Job job = JobKt.Job(null);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(job));
        // No serializer override and no migrations are given. The file name here and the key below
        // must be the ones the app's store uses, or the app will not see this state.
        DataStore<Preferences> store = PreferenceDataStoreFactory.INSTANCE.create(null,
                Collections.emptyList(), scope,
                () -> PreferenceDataStoreFile.preferencesDataStoreFile(context(), "storage_app_state"));
        // runBlocking drives the suspending edit from Java, passing its continuation, and returns
        // once the edit has been written.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, continuation) ->
                PreferencesKt.edit(store, (preferences, c) -> {
                    // The whole state is stored as one Gson JSON string under a single key.
                    preferences.set(PreferencesKeys.stringKey("state_app"), new Gson().toJson(state));
                    return Unit.INSTANCE;
                }, continuation));
        job.cancel(null);
        // Joining after the cancel waits until every coroutine of the scope has ended.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, continuation) -> job.join(continuation));
    }

    /**
     * Gives "" while the file is missing or unreadable, so the wait keeps polling instead of
     * failing.
     */
    private static String stored(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    @Test
    public void stateStoredByAnEarlierRunIsTheStateAtStart() throws Exception {
        // The locale "es" sets this stored state apart from any state the app would start with by
        // itself.
        storeFromEarlierRun(AppState.guest().copy(UserRole.GUEST.value(), null, "es", null));

        StateHolder stateHolder = ZodiacApplication.get().stateHolder;
        // The holder loads from the store asynchronously. Seeing "es" shows that the stored state
        // has arrived.
        waitUntil(() -> "es".equals(stateHolder.getApp().getValue().getLocale()));

        assertEquals(UserRole.GUEST.value(), stateHolder.getApp().getValue().getUserType());

        // An update is written to the store the next start reads.
        stateHolder.updateAppState(state -> state.copy(state.getUserType(), null, "pt", null));
        File file = PreferenceDataStoreFile.preferencesDataStoreFile(context(), "storage_app_state");
        // The preferences file is binary, but the JSON string sits in it as UTF-8 bytes, so a
        // substring search finds the new locale.
        waitUntil(() -> stored(file).contains("\"locale\":\"pt\""));
    }
}
