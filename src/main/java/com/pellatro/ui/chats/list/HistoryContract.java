/*
 * Declares both sides of the chat history screen: the presenter loads history pages by offset,
 * hides chats and keeps the list scroll state, and the view receives loading, errors, list items,
 * empty states and a proposed expert.
 */
package com.pellatro.ui.chats.list;

import android.os.Parcelable;

import com.pellatro.model.history.HistoryItem;
import com.pellatro.socket.model.Expert;
import com.pellatro.ui.base.presenter.MvpPresenter;
import com.pellatro.ui.base.presenter.MvpView;

import java.util.List;

public interface HistoryContract {

    interface View extends MvpView {

        void showLoading();

        void hideLoading();

        void showError(String error);

        void showHideNoHistoryMessage(boolean show);

        void setHistoryItems(List<HistoryItem> items);

        void onChatHidden(int id);

        void onRestoreListState(Parcelable savedState);

        void showProposedExpert(Expert proposedExpert);

        void showRecyclerViewHistory(boolean show);
    }

    interface Presenter extends MvpPresenter<View> {

        void getHistory(int offset);

        void hideChat(int id);

        void saveListState(Parcelable state);
    }
}
