/*
 * Drives the profile-editing screen by turning each view request into one call on the rest service
 * from BasePresenter and routing the reply back to the view. Every public method has the same
 * shape: return at once if no view is attached, show loading, build a request object, and enqueue
 * it with a CancelableCallback carrying the tag given to the constructor. The callback then hides
 * loading and either passes the result or the saved input to the view, or shows the throwable's
 * message. Reads and saves share endpoints and differ only in the request constructor used.
 */
package com.pellatro.fragment.dashboard.edit_profile;

import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.data.network.retrofit.ErrorResponse;
import com.pellatro.data.network.retrofit.HttpException;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.profile.DescriptionsRequest;
import com.pellatro.model.profile.DescriptionsResponse;
import com.pellatro.model.profile.MainSpecializeRequest;
import com.pellatro.model.profile.MainSpecializeResponse;
import com.pellatro.model.profile.SpecializingRequest;
import com.pellatro.ui.base.presenter.BasePresenter;
import com.pellatro.util.StringsUtil;

import java.util.List;

public class EditProfilePresenter extends BasePresenter<EditProfileContract.View> implements EditProfileContract.Presenter {

    /**
     * The tag is stored through BasePresenter and handed to every callback this presenter creates.
     */
    public EditProfilePresenter(Object requestTag) {
        setRequestTag(requestTag);
    }

    @Override
    public void getDescriptions(int clientCouncil) {
        // With no attached view the method neither shows loading nor sends a request.
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();
        // The one-argument request reads the descriptions for the given client council; only about
        // and experience from the result reach the view.
        DescriptionsRequest request = new DescriptionsRequest(clientCouncil);
        getRestService().descriptions(request).enqueue(new CancelableCallback<BaseResponse<DescriptionsResponse>>(getRequestTag()) {
            @Override
            public void onResponse(final BaseResponse<DescriptionsResponse> response) {
                getView().hideLoading();
                getView().showDescriptions(response.getResult().getAbout(), response.getResult().getExperience());
            }

            @Override
            public void onError(Throwable throwable) {
                getView().hideLoading();
                getView().showError(throwable.getMessage());
            }
        });
    }

    @Override
    public void getLocaleDescriptions(final String locale, int clientCouncil) {
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();
        // Adding the locale asks for that language's texts. The locale is captured by the callback
        // so the view learns which language the nickname, hello, about and experience belong to.
        DescriptionsRequest request = new DescriptionsRequest(locale, clientCouncil);
        getRestService().descriptions(request).enqueue(new CancelableCallback<BaseResponse<DescriptionsResponse>>(getRequestTag()) {
            @Override
            public void onResponse(final BaseResponse<DescriptionsResponse> response) {
                getView().hideLoading();
                getView().onGetLocaleDescription(locale,
                        response.getResult().getNickname(),
                        response.getResult().getHello(),
                        response.getResult().getAbout(),
                        response.getResult().getExperience());
            }

            @Override
            public void onError(Throwable throwable) {
                getView().hideLoading();
                getView().showError(throwable.getMessage());
            }
        });
    }

    @Override
    public void getMainSpeciality() {
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();
        // The no-argument request reads the current main speciality; saveMainSpeciality sends the
        // same request type with true and an id.
        MainSpecializeRequest mainSpecializeRequest = new MainSpecializeRequest();
        getRestService().mainSpecialize(mainSpecializeRequest).enqueue(new CancelableCallback<BaseResponse<MainSpecializeResponse>>(getRequestTag()) {
            @Override
            public void onResponse(final BaseResponse<MainSpecializeResponse> response) {
                getView().hideLoading();
                getView().showMainSpeciality(response.getResult().getName());
            }

            @Override
            public void onError(Throwable throwable) {

                // Non-HTTP failures are tracked with code 0 and the throwable's localized message.
                int errorCode = 0;
                String errorMessage = throwable.getLocalizedMessage();
                if (throwable instanceof HttpException) {
                    ErrorResponse error = ((HttpException) throwable).getErrorResponse();
                    errorCode = error.getErrorCode();
                    // For an HttpException the code and text come from its ErrorResponse, with
                    // StringsUtil.getFirstNotEmptyStringOrLast choosing among message, error field
                    // and error message in that order.
                    errorMessage = StringsUtil.getFirstNotEmptyStringOrLast(new String[]{error.getMessage(), error.getErrorField(),
                            error.getErrorMessage()});
                }

                // The tracked pair is reported first, then loading is hidden and the throwable's
                // message shown.
                getView().trackProfileUpdateError(errorCode, errorMessage);
                getView().hideLoading();
                getView().showError(throwable.getMessage());
            }
        });
    }

    @Override
    public void getSpecialities() {
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();
        SpecializingRequest specializingRequest = new SpecializingRequest();
        // This callback is raw, so the result arrives untyped and is cast to a raw List for the
        // view.
        getRestService().specializing(specializingRequest).enqueue(new CancelableCallback(getRequestTag()) {
            @Override
            public void onResponse(final BaseResponse response) {
                getView().hideLoading();
                getView().showSpecialities((List) response.getResult());
            }

            @Override
            public void onError(Throwable throwable) {
                getView().hideLoading();
                getView().showError(throwable.getMessage());
            }
        });

    }

    @Override
    public void saveDescriptions(int clientCouncil, final String about, String experience, String hello) {
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();
        // Same descriptions endpoint as the reads, but the five-argument request carries true and
        // the new texts.
        DescriptionsRequest descriptionsRequest = new DescriptionsRequest(clientCouncil, true, about, experience, hello);
        getRestService().descriptions(descriptionsRequest).enqueue(new CancelableCallback<BaseResponse<DescriptionsResponse>>(getRequestTag()) {
            @Override
            public void onResponse(final BaseResponse<DescriptionsResponse> response) {
                getView().hideLoading();
                // Only the about text, captured as a final parameter, is handed back; the response
                // body is not read.
                getView().onDescriptionsSaved(about);
            }

            @Override
            public void onError(Throwable throwable) {
                getView().hideLoading();
                getView().showError(throwable.getMessage());
            }
        });
    }

    @Override
    public void saveMainSpeciality(final int specializeId) {
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();
        // The view is told of the id that was sent rather than anything from the response.
        MainSpecializeRequest request = new MainSpecializeRequest(true, specializeId);
        getRestService().mainSpecialize(request).enqueue(new CancelableCallback<BaseResponse<MainSpecializeResponse>>(getRequestTag()) {
            @Override
            public void onResponse(final BaseResponse<MainSpecializeResponse> response) {
                getView().hideLoading();
                getView().onMainSpecialitySaved(specializeId);
            }

            @Override
            public void onError(Throwable throwable) {
                getView().hideLoading();
                getView().showError(throwable.getMessage());
            }
        });
    }

    @Override
    public void saveSpecialities(List<Integer> specializesId) {
        if (!isViewAttached()) {
            return;
        }

        getView().showLoading();
        SpecializingRequest request = new SpecializingRequest(true, specializesId);
        getRestService().specializing(request).enqueue(new CancelableCallback(getRequestTag()) {
            @Override
            public void onResponse(final BaseResponse response) {
                getView().hideLoading();
                // The list passed in is the one reported back, so specializesId must stay
                // effectively final for the anonymous callback to capture it.
                getView().onSpecialitiesSaved(specializesId);
            }

            @Override
            public void onError(Throwable throwable) {
                getView().hideLoading();
                getView().showError(throwable.getMessage());
            }
        });
    }
}
