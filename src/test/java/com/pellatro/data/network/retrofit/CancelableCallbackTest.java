/*
 * Enqueues a start-session call through the app's REST service with a tagged CancelableCallback
 * and stores whichever callback fires. It then checks that a refused request reaches onError as an
 * HttpException that carries the server's code and message, and that cancelling the tag before the
 * answer arrives leaves no outcome at all.
 */
package com.pellatro.data.network.retrofit;

import static com.pellatro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pellatro.ZodiacApplication;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.EmptyResponse;
import com.pellatro.model.StartSessionRequest;
import com.pellatro.model.StartSessionType;
import com.pellatro.stub.BackendServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** The app's Call-based requests: server errors and cancelled callers. */
@RunWith(RobolectricTestRunner.class)
public class CancelableCallbackTest {

    @Rule
    public final BackendServer server = new BackendServer();

    /**
     * The callbacks can run on a thread other than the test's. Null means that no callback has
     * fired yet.
     */
    private final AtomicReference<Object> outcome = new AtomicReference<>();

    private void startSession(Object tag) {
        ZodiacApplication.get().getRestService()
                .startSession(new StartSessionRequest(StartSessionType.START_SESSION.text()))
                .enqueue(new CancelableCallback<BaseResponse<EmptyResponse>>(tag) {
                    @Override
                    public void onResponse(BaseResponse<EmptyResponse> response) {
                        outcome.set(response);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        outcome.set(throwable);
                    }
                });
    }

    @Test
    public void refusedRequestReachesOnErrorWithTheServersCode() throws Exception {
        startSession("tag");
        // The server refuses this call, so the wait ends through onError.
        waitUntil(() -> outcome.get() != null);

        assertTrue(outcome.get() instanceof HttpException);
        ErrorResponse error = ((HttpException) outcome.get()).getErrorResponse();
        assertEquals(5, error.getErrorCode());
        assertEquals("Your session has expired. Please sign in again.", error.getErrorMessage());
    }

    @Test
    public void cancelledTagDropsTheResult() throws Exception {
        startSession("screen-1");
        // Cancelled right after the call is enqueued, before any answer can arrive.
        CancelableCallback.cancel("screen-1");
        waitUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("start-session")));
        // After the server has seen the request, the main looper runs for another 500 ms, so a
        // callback that was not dropped would have time to set the outcome.
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);

        assertNull(outcome.get());
    }
}
