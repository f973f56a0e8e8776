/*
 * Turns private-messages screen actions into REST calls and turns the replies back into view
 * updates. Each public action returns early when no view is attached, shows its own progress
 * state, and enqueues a CancelableCallback carrying the request tag given at construction. Every
 * callback hides loading before it reports anything. Both sendPrivateMessage overloads share
 * sendRequest, and getSettings and saveSettings share requestSettings, whose saveOptions flag
 * decides whether a reply is a save confirmation or settings to display.
 */
package com.pellatro.activity.experts_settings;

import android.text.TextUtils;

import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.data.network.retrofit.ErrorResponse;
import com.pellatro.data.network.retrofit.HttpException;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.Secret;
import com.pellatro.model.offline.PrivateMessagesSendRequest;
import com.pellatro.model.offline.PrivateMessagesSettingsRequest;
import com.pellatro.model.offline.PrivateMessagesSettingsResponse;
import com.pellatro.ui.base.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;

public class PrivateMessagesPresenter extends BasePresenter<PrivateMessagesContract.View> implements PrivateMessagesContract.Presenter {
    @Override
    public void sendPrivateMessage(int messageId, long requestId) {
        sendRequest(new PrivateMessagesSendRequest(messageId, requestId));
    }

    /**
     * The tag is passed to every CancelableCallback this presenter creates.
     */
    public PrivateMessagesPresenter(Object requestTag) {
        setRequestTag(requestTag);
    }

    /**
     * Both sendPrivateMessage overloads end here, and the view check is made here rather than in
     * the callers; on success the view gets the message id taken from the request, not from the
     * response.
     */
    private void sendRequest(PrivateMessagesSendRequest request) {
        if (!isViewAttached()) return;

        getView().showSendingProgress();
        getRestService().privateMessagesSend(request).enqueue(new CancelableCallback(getRequestTag()) {
            @Override
            public void onResponse(BaseResponse response) {
                getView().hideLoading();
                getView().showSendMessageResult(request.getMessageId());
            }

            @Override
            public void onError(Throwable e) {
                getView().hideLoading();
                // Only an HttpException can lead to an error being shown; any other throwable just
                // clears the loading state.
                if (e instanceof HttpException) {
                    ErrorResponse errorResponse = ((HttpException) e).getErrorResponse();
                    if (!TextUtils.isEmpty(errorResponse.getMessage())) {
                        return;
                    }
                    int errorCode = errorResponse.getErrorCode();
                    if (errorCode == 8) {
                        getView().onPermissionDenied();
                    } else {
                        String errorMessage = errorResponse.getErrorMessage();
                        getView().showError(errorMessage);
                    }
                }
            }
        });
    }

    /**
     * Callers check the view and show their own progress first. A successful reply is read
     * according to the flag: true reports a finished save, and false casts the result to
     * PrivateMessagesSettingsResponse for display.
     */
    private void requestSettings(boolean saveOptions, PrivateMessagesSettingsRequest request) {
        getRestService().privateMessagesSettings(request).enqueue(new CancelableCallback(getRequestTag()) {
            @Override
            public void onResponse(BaseResponse response) {
                getView().hideLoading();
                if (saveOptions) {
                    getView().showSaveSettingsResult();
                } else {
                    getView().showSettings((PrivateMessagesSettingsResponse) response.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().hideLoading();
                getView().showError(e.getMessage());
            }
        });
    }

    @Override
    public void getPrivateMessages() {
        if (!isViewAttached()) return;

        getView().showLoadingPrivates();
        // A new Secret built with no arguments is the request body, and the result reaches the
        // view as an untyped list.
        getRestService().privateMessagesList(new Secret()).enqueue(new CancelableCallback(getRequestTag()) {
            @Override
            public void onResponse(BaseResponse response) {
                getView().hideLoading();
                getView().showPrivateMessages((List) response.getResult());
            }

            @Override
            public void onError(Throwable e) {
                getView().hideLoading();
                getView().showError(e.getMessage());
            }
        });
    }

    @Override
    public void getSettings() {
        if (!isViewAttached()) return;
        getView().showGettingSettings();
        // getSettings sends the request with nothing set, while saveSettings fills the same
        // request type.
        PrivateMessagesSettingsRequest request = new PrivateMessagesSettingsRequest();
        requestSettings(false, request);
    }

    @Override
    public void saveSettings(Integer boolTranscript, int boolSkipPayment, HashMap<String, String> fieldsMap) {
        if (!isViewAttached()) return;

        getView().showSendingSettings();
        PrivateMessagesSettingsRequest request = new PrivateMessagesSettingsRequest();
        // The request is marked as a save form and carries the field map, so requestSettings is
        // called with true and reports a save result.
        request.setSaveForm(true);
        request.setAutoreplied(boolSkipPayment);
        request.setMessageId(boolTranscript);
        request.setTimeMap(fieldsMap);
        requestSettings(true, request);
    }

    @Override
    public void sendPrivateMessage(int messageId, long requestId, int status, HashMap<String, String> saveMap, int presetId) {
        // Builds the same request as the two-argument overload, then adds status, the field map
        // and the preset id before sharing sendRequest.
        PrivateMessagesSendRequest request = new PrivateMessagesSendRequest(messageId, requestId);
        request.setSessionId(status);
        request.setTimeMap(saveMap);
        request.setAutoreplied(presetId);
        sendRequest(request);
    }
}
