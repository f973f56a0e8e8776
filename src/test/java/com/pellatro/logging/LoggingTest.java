/*
 * Runs the app against BackendServer with a token stored and System.out captured as the
 * crash-report log, then reads the log database directly to check what each logging path wrote.
 * The rows and entries helpers turn the entries table into string rows, and into the parsed JSON
 * entries of one category. The tests cover secret masking in state and HTTP entries, the overwrite
 * order of a full ring, which socket frames reach the database, and the scheduled sync job, which
 * uploads rows and marks them sent.
 */
package com.pellatro.logging;

import static com.pellatro.AppTestSupport.context;
import static com.pellatro.AppTestSupport.launch;
import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.database.Cursor;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellatro.socket.model.socket.SocketAction;
import com.pellatro.socket.model.socket.SocketMessage;
import com.pellatro.stub.BackendServer;
import com.pellatro.ui.main.MainActivity;
import com.pellatro.util.pref.SharedPrefManager;
import com.zensavik.logging.LogLevel;
import com.zensavik.logging.db.DbLogger;
import com.zensavik.logging.db.DbLoggerConfig;
import com.zensavik.logging.sync.DbLoggerSyncService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's logs: CLog's entries in the logs-db ring and in the crash-report log (the stand-in
 * prints its lines), the HTTP calls' entries of LoggingInterceptor, the socket frames' entries of
 * SocketLogger (as SocketManager and SocketService hand it each frame), and their upload by the
 * sync job the main screen schedules once the settings are loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggingTest {

    @Rule
    public final BackendServer server = new BackendServer();

    /**
     * Collects everything printed during a test. Autoflush makes each line visible to the
     * assertions at once.
     */
    private final ByteArrayOutputStream crashReportLog = new ByteArrayOutputStream();
    /**
     * The real System.out, kept so it can be restored after each test.
     */
    private PrintStream out;

    @Before
    public void signedInClientAndCrashReportLog() {
        // With this token, auto-login signs in as Anna, which yields a state with a user and an
        // HTTP exchange that carries secrets.
        new SharedPrefManager(context()).setAuthToken("token-anna");
        out = System.out;
        System.setOut(new PrintStream(crashReportLog, true));
    }

    @After
    public void restoreOut() {
        // Restores the real output, so later tests do not print into a discarded buffer.
        System.setOut(out);
    }

    /** The rows of a log database's entries table, in slot order: {number, category, message, level, send}. */
    static List<String[]> rows(String database) {
        List<String[]> rows = new ArrayList<>();
        // A missing database gives an empty list, so a wait that polls for rows keeps going.
        if (!context().getDatabasePath(database).exists()) return rows;
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context().getDatabasePath(database).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT number, category, message, level, send FROM entries ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                rows.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4)});
            }
        } catch (RuntimeException tableNotYetMade) {
            return new ArrayList<>();
        }
        return rows;
    }

    static List<JsonObject> entries(String category) {
        List<JsonObject> entries = new ArrayList<>();
        for (String[] row : rows(LogManager.DB_NAME)) {
            // Column 1 is the category and column 2 holds the entry's JSON.
            if (row[1].equals(category)) entries.add(JsonParser.parseString(row[2]).getAsJsonObject());
        }
        return entries;
    }

    private static JsonObject signedInState() {
        for (JsonObject entry : entries("State")) {
            JsonObject data = entry.getAsJsonObject("data");
            // State entries logged before sign-in have no user, so the first entry whose d has a
            // user is the signed-in one.
            if ("App".equals(data.get("type").getAsString()) && data.getAsJsonObject("d").has("user")) return entry;
        }
        return null;
    }

    @Test
    public void appStateGoesToBothSinksMasked() throws Exception {
        launch();
        // Sign-in arrives over the network, so the entry appears only after some looper time.
        waitUntil(() -> signedInState() != null);

        JsonObject entry = signedInState();
        assertEquals("info", entry.getAsJsonObject("a").get("level").getAsString());
        assertEquals("State", entry.getAsJsonObject("a").get("cat").getAsString());
        assertEquals("Pellatro", entry.getAsJsonObject("info").get("app").getAsString());
        assertTrue(entry.has("timestamp"));
        JsonObject state = entry.getAsJsonObject("data").getAsJsonObject("d");
        // Each secret value is replaced by "***" in the stored entry.
        assertEquals("***", state.get("auth_token").getAsString());
        assertEquals("***", state.getAsJsonObject("user").get("name").getAsString());
        assertEquals("***", state.getAsJsonObject("user").get("email").getAsString());

        String stateLines = crashReportLog.toString().lines()
                .filter(line -> line.startsWith("Crashlytics: i/State: App:")).reduce("", String::concat);
        // Passing the lines as the message shows them when the check fails.
        assertTrue(stateLines, stateLines.contains("\"auth_token\":\"***\""));
        assertFalse(stateLines.contains("token-anna"));
        assertFalse(stateLines.contains("anna@example.com"));
        assertFalse(stateLines.contains("\"Anna\""));
    }

    @Test
    public void fullRingOverwritesItsOldestRowsInOrder() throws Exception {
        // A ring of three slots that keeps entries of INFO level.
        DbLogger logger = new DbLogger(new DbLoggerConfig("ring-db", 3, LogLevel.INFO), context());
        // Trace: m1 to m3 fill slots 1 to 3, then m4, m5 and m6 overwrite slots 1, 2 and 3, and m7
        // overwrites slot 1 again. That leaves m7, m5 and m6 in slot order.
        for (int i = 1; i <= 7; i++) logger.log("Ring", "m" + i, null, LogLevel.INFO);

        // Writes are asynchronous, so the test waits until the last message has landed.
        waitUntil(() -> rows("ring-db").stream().anyMatch(row -> row[2].equals("m7")));
        List<String[]> rows = rows("ring-db");
        assertEquals(3, rows.size());
        assertEquals("m7 m5 m6", rows.get(0)[2] + " " + rows.get(1)[2] + " " + rows.get(2)[2]);
        assertEquals("7 5 6", rows.get(0)[0] + " " + rows.get(1)[0] + " " + rows.get(2)[0]);
    }

    @Test
    public void httpCallsAreLoggedWithTheirSecretsMasked() throws Exception {
        launch();
        // Only response entries carry "success". The wait ends once the analytics call's answer
        // has been logged.
        waitUntil(() -> entries("Api").stream().anyMatch(entry -> entry.getAsJsonObject("data").has("success")
                && entry.getAsJsonObject("data").get("url").getAsString().endsWith("/user/details/analytics")));

        JsonObject request = null;
        JsonObject response = null;
        for (JsonObject entry : entries("Api")) {
            JsonObject data = entry.getAsJsonObject("data");
            String url = data.get("url").getAsString();
            String level = entry.getAsJsonObject("a").get("level").getAsString();
            // Calls to analytics URLs are logged at debug and every other call at info. The URL is
            // the failure message.
            assertEquals(url, url.contains("analytics") ? "debug" : "info", level);
            if (url.equals("http://127.0.0.1:8089/auto-login")) {
                // The request entry and the response entry share the URL and are told apart by
                // "success".
                if (data.has("success")) response = data;
                else request = data;
            }
        }
        assertEquals("POST", request.get("method").getAsString());
        assertEquals("***", request.getAsJsonObject("headers").get("Authorization").getAsString());
        assertEquals("***", request.getAsJsonObject("request").get("auth").getAsString());
        assertTrue(response.get("success").getAsBoolean());
        assertEquals("***", response.getAsJsonObject("response").getAsJsonObject("result").get("auth_token").getAsString());
        assertTrue(response.get("time").getAsLong() >= 0);
        // The raw token must not appear anywhere in the plain log either.
        assertFalse(crashReportLog.toString().contains("token-anna"));
    }

    @Test
    public void socketFramesOfTheConnectionItselfGoToThePlainLogOnly() throws Exception {
        // Of these seven frames, ping, pong, entities and sendUserHistory are the connection's
        // own. Only the chat frames and the unparsable one reach the database.
        SocketLogger.receive("{\"a\":\"ping\"}");
        SocketLogger.receive("{\"a\":\"pong\"}");
        SocketLogger.receive("{\"a\":\"entities\",\"data\":[]}");
        SocketLogger.send(new SocketMessage("sendUserHistory", null, null));
        SocketLogger.receive("{\"a\":\"chatMessage\",\"data\":{\"message\":\"hello\"}}");
        SocketLogger.send(new SocketMessage(SocketAction.CHAT_MESSAGE, null, "hi"));
        SocketLogger.receive("not a frame");

        // Exactly three, so a frame stored by mistake also fails the wait.
        waitUntil(() -> entries("Socket").size() == 3);
        List<JsonObject> rows = entries("Socket");
        assertEquals("info", rows.get(0).getAsJsonObject("a").get("level").getAsString());
        assertEquals("RECEIVED", rows.get(0).getAsJsonObject("data").get("type").getAsString());
        assertEquals("hello", rows.get(0).getAsJsonObject("data").getAsJsonObject("d")
                .getAsJsonObject("data").get("message").getAsString());
        assertEquals("SENT", rows.get(1).getAsJsonObject("data").get("type").getAsString());
        assertEquals("error", rows.get(2).getAsJsonObject("a").get("level").getAsString());
        // A frame that cannot be parsed is stored at error, with the stack of Gson's
        // JsonSyntaxException.
        assertTrue(rows.get(2).getAsJsonObject("data").get("stack").getAsString().contains("JsonSyntaxException"));
        String plain = crashReportLog.toString();
        // Received actions show upper-cased in the plain log, while sent actions keep their form.
        for (String frame : new String[]{"RECEIVED: {\"a\":\"PING\"", "RECEIVED: {\"a\":\"PONG\"",
                "RECEIVED: {\"a\":\"ENTITIES\"", "SENT: {\"a\":\"sendUserHistory\""}) {
            // These lines are written at debug, marked "d/".
            assertTrue(frame, plain.contains("Crashlytics: d/Socket: " + frame));
        }
    }

    @Test
    public void syncJobUploadsTheInfoRowsAndMarksThemSent() throws Exception {
        Activity splash = launch();
        Intent[] main = new Intent[1];
        // The splash starts the main screen once signed in. Robolectric does not create started
        // activities, so the test builds the main screen from the intent.
        waitUntil(() -> (main[0] = shadowOf(splash).getNextStartedActivity()) != null);
        Robolectric.buildActivity(MainActivity.class, main[0]).setup();
        JobScheduler scheduler = context().getSystemService(JobScheduler.class);
        // Waits until job 555 is pending and at least one row of level 1 exists for the sync to
        // meet.
        waitUntil(() -> scheduler.getPendingJob(555) != null
                && rows(LogManager.DB_NAME).stream().anyMatch(row -> row[3].equals("1")));

        // The system runs the scheduled job: the service gets the job's extras.
        JobInfo job = scheduler.getPendingJob(555);
        DbLoggerSyncService service = Robolectric.setupService(DbLoggerSyncService.class);
        // Only the job's id and extras are filled in, and every other argument is null, zero or
        // false.
        service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0,
                false, false, false, null, null, null));
        // The service reports the end of the job itself, so the test waits for that flag.
        waitUntil(() -> shadowOf(service).getIsJobFinished());

        List<String> uploaded = server.uploadedLogLines();
        List<String> sent = new ArrayList<>();
        for (String[] row : rows(LogManager.DB_NAME)) {
            // After the sync, every level 1 row must still be unsent, and each row marked sent
            // adds its message to the list.
            if (row[3].equals("1")) assertEquals(row[2], "0", row[4]);
            if (row[4].equals("1")) sent.add(row[2]);
        }
        assertFalse(sent.isEmpty());
        // List equality checks the order and the count of the uploaded lines as well as their
        // content.
        assertEquals(sent, uploaded);
    }
}
