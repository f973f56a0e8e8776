/*
 * Fetches the user's balance, writes it and the payer type into shared app state through a
 * reducer, then shows the balance on the view.
 */
package com.pellatro.ui.main;

import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.data.reducer.UpdateBalanceReducer;
import com.pellatro.domain.state.StateHolder;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.MyBalanceRequest;
import com.pellatro.model.balance.BalanceResponse;
import com.pellatro.ui.base.presenter.BasePresenter;

public class GetBalancePresenter extends BasePresenter<GetBalanceContract.View>
        implements GetBalanceContract.Presenter {
    /**
     * Receives the balance update so that other readers of app state see the new value.
     */
    private final StateHolder stateHolder;

    public GetBalancePresenter(Object requestTag, StateHolder stateHolder) {
        setRequestTag(requestTag);
        this.stateHolder = stateHolder;
    }

    @Override
    public void getBalance() {
        if (!isViewAttached()) {
            return;
        }
        getRestService().getBalance(new MyBalanceRequest()).enqueue(new CancelableCallback(getRequestTag()) {
            @Override
            public void onResponse(BaseResponse response) {
                // The result is cast to BalanceResponse; a null result ends the callback with no
                // state update and no view call.
                BalanceResponse balanceResponse = (BalanceResponse) response.getResult();
                if (balanceResponse == null) return;

                // State is updated before the view call, so the stored balance reflects the
                // response whatever the view then does.
                stateHolder.updateAppState(new UpdateBalanceReducer(
                        balanceResponse.getBalance(),
                        balanceResponse.getPayerType()));

                getView().showBalance(balanceResponse.getBalance());
            }

            @Override
            public void onError(Throwable t) {
                // The view gets the throwable's message, which may be null.
                getView().showBalanceError(t.getMessage());
            }
        });
    }
}
