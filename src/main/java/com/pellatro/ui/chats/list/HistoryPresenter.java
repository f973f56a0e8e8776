/*
 * Presents the chat history list from locally stored items and keeps it in step with the server.
 * On attach it opens a live query of history items, sends server hide requests for chats hidden
 * only locally, and registers a change listener. That listener is the only path by which list
 * contents reach the view. getHistory fetches a page and saves it, and those stored writes surface
 * through the listener. When a client has no history at all, an expert proposal replaces the list,
 * decided jointly by the network callback and the listener through the shared hasMoreHistory flag.
 */
package com.pellatro.ui.chats.list;

import android.os.Parcelable;

import com.pellatro.ZodiacApplication;
import com.pellatro.domain.state.values.UserRole;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.EmptyResponse;
import com.pellatro.model.ExpertListRequest;
import com.pellatro.model.history.HideChatRequest;
import com.pellatro.model.history.HistoryItem;
import com.pellatro.model.history.HistoryRequest;
import com.pellatro.model.home.Advisor;
import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.ui.base.presenter.BasePresenter;
import com.pellatro.ui.chats.chat_details.AdvisorTransformer;
import com.pellatro.util.SharedPreferenceHelper;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class HistoryPresenter extends BasePresenter<HistoryContract.View> implements HistoryContract.Presenter {

    /**
     * Set false only when the first page (offset 0) comes back with count 0. It is set true at the
     * start of getHistory, on any other successful page, and whenever the listener sees items. The
     * listener proposes an expert only while it is false.
     */
    private boolean hasMoreHistory = true;

    /**
     * Live query opened with getHistoryItems(false) in attachView; it stays null until then, so
     * detachView must not run before attachView.
     */
    private RealmResults<HistoryItem> historyResults;

    /**
     * Last scroll state saved by the view, handed back on every non-empty change so a refresh
     * keeps the list position.
     */
    private Parcelable listState;

    private HistoryRepository historyRepository;

    HistoryPresenter(Object requestTag, HistoryRepository historyRepository) {
        setRequestTag(requestTag);
        this.historyRepository = historyRepository;
    }

    //---------- PRIVATE -----------//

    // Sends hide requests for chats hidden locally but not yet on the server.
    private void hideAllChats() {
        RealmResults<HistoryItem> results = historyRepository.getHistoryItems(true);

        // Each pending item starts its own request with its own showLoading, and each request ends
        // with hideLoading on success or error.
        for (HistoryItem historyItem : results) {
            if (!historyItem.isHiddenOnServer())
                hideChatWithLoading(historyItem.getId());
        }
    }

    private void hideChatWithLoading(int chatId) {

        checkViewAttached();
        getView().showLoading();

        hideChatOnServer(chatId);
    }

    private void hideChatOnServer(int chatId) {

        // The view hears onChatHidden only after the local record is marked hidden on the server
        // and that transaction succeeds.
        historyRepository.requestHideChat(new HideChatRequest(chatId), new CancelableCallback<BaseResponse<EmptyResponse>>(getRequestTag()) {
            @Override
            public void onError(Throwable t) {
                checkViewAttached();
                getView().hideLoading();
                getView().showError(t.getMessage());
            }

            @Override
            public void onResponse(BaseResponse<EmptyResponse> response) {
                historyRepository.setChatHiddenOnServer(chatId, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        checkViewAttached();
                        getView().hideLoading();
                        getView().onChatHidden(chatId);
                    }
                });
            }
        });
    }

    //---------- MVP VIEW -----------//

    @Override
    public void detachView() {
        // Listeners are removed before the repository is closed, so no change callback reaches a
        // view that is being detached.
        historyResults.removeAllChangeListeners();
        historyRepository.close();
        super.detachView();
    }

    @Override
    public void getHistory(final int offset) {

        // Reset before the request so an earlier empty first page does not keep the expert
        // proposal armed while a new load is in flight.
        hasMoreHistory = true;
        checkViewAttached();

        getView().showLoading();

        final HistoryRequest request = new HistoryRequest();
        request.setOffset(offset);

        historyRepository.loadHistory(request, new CancelableCallback<BaseResponse<List<HistoryItem>>>(getRequestTag()) {
            @Override
            public void onError(Throwable t) {
                checkViewAttached();
                getView().hideLoading();
                getView().showError(t.getMessage());
            }

            @Override
            public void onResponse(BaseResponse<List<HistoryItem>> response) {
                checkViewAttached();
                getView().hideLoading();

                if (response.getResult() != null) {
                    // Nothing is pushed to the view here; the saved items arrive through the
                    // change listener registered in attachView.
                    historyRepository.saveHistory(response.getResult());

                    // Only an empty first page ends the history. For example, offset 0 with count
                    // 0 sets the flag false and, for a client with no local items, requests an
                    // expert. Offset 20 with count 0 takes the else branch and leaves it true.
                    if (offset == 0 && response.getCount() == 0) {
                        hasMoreHistory = false;

                        if (SharedPreferenceHelper.getUserRole(ZodiacApplication.get()) == UserRole.CLIENT.value() && historyResults.isEmpty()) {
                            getExperts();
                        }
                    } else {
                        hasMoreHistory = true;
                    }
                }

                // Hidden chats are saved even when the result list is null.
                if (response.getHiddenChats() != null && response.getHiddenChats().length > 0) {
                    historyRepository.saveHiddenChats(response.getHiddenChats());
                }
            }
        });
    }

    @Override
    public void hideChat(final int id) {
        checkViewAttached();
        getView().showLoading();

        // The chat is marked hidden locally first, and the server request starts only from the
        // transaction's success callback. The loading indicator shown above is cleared in
        // hideChatOnServer's callbacks.
        historyRepository.setChatHidden(id, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                hideChatOnServer(id);
            }
        });
    }

    /**
     * Requests a count of 2 with the chat-available and status fields set to 1, though the
     * response handler shows only the first advisor returned.
     */
    public void getExperts() {

        ExpertListRequest request = new ExpertListRequest();
        request.setCount(2);
        request.setChatAvailable(1);
        request.setStatus(1);

        getExperts(request);
    }

    @Override
    public void saveListState(Parcelable state) {
        this.listState = state;
    }

    @Override
    public void attachView(HistoryContract.View view) {
        super.attachView(view);

        // The query is taken and pending server hides are sent before the listener is registered,
        // so listener callbacks always find historyResults set.
        historyResults = historyRepository.getHistoryItems(false);
        hideAllChats();

        historyResults.addChangeListener(new RealmChangeListener<RealmResults<HistoryItem>>() {
            @Override
            public void onChange(RealmResults<HistoryItem> element) {

                checkViewAttached();

                // Each item is cloned and the copies passed to the view. An item whose clone
                // throws is logged and left out of the list.
                if (element.size() > 0) {
                    List<HistoryItem> historyItems = new ArrayList<>();

                    for (HistoryItem item : element) {
                        try {
                            historyItems.add((HistoryItem) item.clone());
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }
                    getView().setHistoryItems(historyItems);
                    getView().showRecyclerViewHistory(true);
                    getView().onRestoreListState(listState);
                    getView().showHideNoHistoryMessage(false);
                    hasMoreHistory = true;
                } else {

                    // With no items, the expert proposal appears only for a client whose first
                    // page came back empty (hasMoreHistory false), and the list is hidden. Any
                    // other user, or a client while more history may exist, sees the no-history
                    // message.
                    if (SharedPreferenceHelper.getUserRole(ZodiacApplication.get()) == UserRole.CLIENT.value() && historyResults.isEmpty() && !hasMoreHistory) {
                        getExperts();
                        getView().showRecyclerViewHistory(false);
                    } else {
                        getView().showHideNoHistoryMessage(true);
                    }
                }
            }
        });
    }

    //---------- API -----------//

    private void getExperts(ExpertListRequest request) {
        // Returns quietly when no view is attached, so a call arriving after detach does nothing.
        if (getView() == null) return;

        checkViewAttached();
        getView().showLoading();

        getRestService().expertList(request).enqueue(new CancelableCallback<BaseResponse<List<Advisor>>>(getRequestTag()) {

            @Override
            public void onError(Throwable t) {
                checkViewAttached();
                getView().hideLoading();
                getView().showError(t.getMessage());
            }

            @Override
            public void onResponse(BaseResponse<List<Advisor>> response) {
                checkViewAttached();
                getView().hideLoading();

                // An empty or missing result list shows the no-history message instead of an expert.
                if (response.getResult() == null) {
                    getView().showHideNoHistoryMessage(true);
                    return;
                }
                try {
                    // get(0) on an empty list throws IndexOutOfBoundsException, which is caught to
                    // fall back to the no-history message.
                    getView().showProposedExpert(AdvisorTransformer.toLegacy(response.getResult().get(0)));
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    getView().showHideNoHistoryMessage(true);
                }
            }
        });
    }

}
