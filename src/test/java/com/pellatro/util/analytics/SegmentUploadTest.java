package com.pellatro.util.analytics;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.launch;
import static com.pellatro.AppTestSupport.uploadedEvent;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.google.gson.JsonObject;
import com.pellatro.stub.BackendServer;
import com.pellatro.util.pref.SharedPrefManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's analytics events reach Segment's stand-in on this machine (the segment_url setting). */
@RunWith(RobolectricTestRunner.class)
public class SegmentUploadTest {

    @Rule
    public final BackendServer server = new BackendServer();

    @Test
    public void refusedSessionsSignOutEventIsUploadedWithTheWriteKey() throws Exception {
        // Granted on install on a device; Robolectric grants no permission by itself.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.INTERNET);
        new SharedPrefManager(context()).setAuthToken("token-unknown");
        launch(); // the server refuses the stored session (error 5): the app signs the user out

        JsonObject event = uploadedEvent(server, "User Signed Out");
        assertEquals("track", event.get("type").getAsString());
    }
}
