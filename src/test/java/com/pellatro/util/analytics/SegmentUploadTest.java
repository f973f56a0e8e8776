package com.pellatro.util.analytics;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.launch;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.google.gson.JsonObject;
import com.pellatro.stub.BackendServer;
import com.pellatro.util.pref.SharedPrefManager;
import com.segment.analytics.Analytics;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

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

        // The client uploads every 30 s or 20 events: the test flushes its queue at once.
        Field client = SegmentUtil.class.getDeclaredField("analytics");
        client.setAccessible(true);
        waitUntil(() -> {
            try {
                Analytics analytics = (Analytics) client.get(null);
                if (analytics != null) analytics.flush();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            return server.analyticsEvents().stream().anyMatch(SegmentUploadTest::isSignOut);
        });
        JsonObject event = server.analyticsEvents().stream().filter(SegmentUploadTest::isSignOut).findFirst().get();
        assertEquals("track", event.get("type").getAsString());
    }

    private static boolean isSignOut(JsonObject event) {
        return event.has("event") && "User Signed Out".equals(event.get("event").getAsString());
    }
}
