package com.pellatro.data.network.retrofit;

import androidx.annotation.NonNull;

import com.pellatro.model.BaseResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback whose result is dropped once its request tag is cancelled (see
 * {@link #cancel(Object)}, called when a presenter detaches). A body with {@code status=false}
 * reaches {@link #onError(Throwable)} as the {@link HttpException} that {@link ErrorParser} builds,
 * unless the callback reads the body's status itself: then it gets that body in
 * {@link #onResponse(Object)}.
 *
 * @param <T> the response body the subclass gets in {@link #onResponse(Object)}
 */
@SuppressWarnings("rawtypes")
public abstract class CancelableCallback<T extends BaseResponse> implements Callback<T> {

    private static final List<CancelableCallback> pending = new ArrayList<>();

    private final Object requestTag;
    private final boolean readsStatus;
    private boolean cancelled;

    public CancelableCallback() {
        this(null);
    }

    public CancelableCallback(Object requestTag) {
        this(requestTag, false);
    }

    /**
     * @param readsStatus true when {@link #onResponse(Object)} reads the body's status and error
     *                    code itself, so a status-false body goes there too
     */
    public CancelableCallback(Object requestTag, boolean readsStatus) {
        this.requestTag = requestTag;
        this.readsStatus = readsStatus;
        synchronized (pending) {
            pending.add(this);
        }
    }

    /**
     * Drops the results of every pending callback created with this tag.
     */
    public static void cancel(Object requestTag) {
        if (requestTag == null) return;
        synchronized (pending) {
            Iterator<CancelableCallback> iterator = pending.iterator();
            while (iterator.hasNext()) {
                CancelableCallback callback = iterator.next();
                if (requestTag.equals(callback.requestTag)) {
                    callback.cancelled = true;
                    iterator.remove();
                }
            }
        }
    }

    public abstract void onResponse(T response);

    public abstract void onError(Throwable throwable);

    @Override
    public final void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        if (!finish()) return;
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            onError(new retrofit2.HttpException(response));
        } else if (!body.getStatus() && !readsStatus) {
            onError(ErrorParser.INSTANCE.parse(body));
        } else {
            onResponse(body);
        }
    }

    @Override
    public final void onFailure(@NonNull Call<T> call, @NonNull Throwable throwable) {
        if (finish()) onError(throwable);
    }

    /**
     * @return false when the tag was cancelled and the result must be dropped
     */
    private boolean finish() {
        synchronized (pending) {
            pending.remove(this);
            return !cancelled;
        }
    }
}
