/*
 * Declares the app's HTTP API as a Retrofit interface: each method maps one POST path, relative to
 * the Retrofit base URL, to a request object sent as the body (or as multipart parts) and to a
 * model the response is decoded into, usually wrapped in BaseResponse. Three calling styles sit
 * side by side: Call<T> for callers that execute or enqueue the request themselves, suspend
 * functions for coroutines, and RxJava3 Single for reactive chains. Many paths are declared more
 * than once, one per style, and each declaration is decoded on its own, sometimes into different
 * models. The interface holds no state, so methods can be called in any order; any sequencing
 * between endpoints lives in the callers.
 */
package com.pellatro.data.network.retrofit

import com.pellatro.domain.legacy.RandomCallEnableRequest
import com.pellatro.model.AddBalanceRequest
import com.pellatro.model.AddBalanceResponse
import com.pellatro.model.AddLocaleResponse
import com.pellatro.model.AddReviewRequest
import com.pellatro.model.AddTipsRequest
import com.pellatro.model.AddToFavouritesRequest
import com.pellatro.model.AddUserCouponRequest
import com.pellatro.model.AppRateSelectedRequest
import com.pellatro.model.AppRateTimeRequest
import com.pellatro.model.AppShowPopupRequest
import com.pellatro.model.ArticleCountRequest
import com.pellatro.model.ArticleListRequest
import com.pellatro.model.ArticleViewRequest
import com.pellatro.model.ArticleViewResponse
import com.pellatro.model.AutoLoginRequest
import com.pellatro.model.AutoLoginResponse
import com.pellatro.model.BaseResponse
import com.pellatro.model.BrandData
import com.pellatro.model.CallExpertRequest
import com.pellatro.model.CallExpertResponse
import com.pellatro.model.CategoriesFilterResponse
import com.pellatro.model.CategoryListRequest
import com.pellatro.model.ChangeStatusRequest
import com.pellatro.model.ChangeStatusResponse
import com.pellatro.model.CodeRequest
import com.pellatro.model.ConfigResponse
import com.pellatro.model.CouponDetailsRequest
import com.pellatro.model.CouponDetailsResponse
import com.pellatro.model.EditPhoneResponse
import com.pellatro.model.EmptyArrayResponse
import com.pellatro.model.EmptyResponse
import com.pellatro.model.ErrorAddBalanceRequest
import com.pellatro.model.ExpertListRequest
import com.pellatro.model.ExpertProfileRequest
import com.pellatro.model.ExpertProfileResponse
import com.pellatro.model.ExpertReviewsRequest
import com.pellatro.model.FilterCategory
import com.pellatro.model.FilterSortby
import com.pellatro.model.ForgotPasswordRequest
import com.pellatro.model.ForgotPasswordResponse
import com.pellatro.model.FreeReadingTextRequest
import com.pellatro.model.FreeReadingTextResponse
import com.pellatro.model.GetBrandRequest
import com.pellatro.model.GetNotificationsRequest
import com.pellatro.model.GetPushRequest
import com.pellatro.model.LanguageFilter
import com.pellatro.model.LanguageFilterResponse
import com.pellatro.model.LocaleAdvisorRequest
import com.pellatro.model.LocaleResponse
import com.pellatro.model.LocaleUpdateRequest
import com.pellatro.model.LogoutRequest
import com.pellatro.model.LogoutResponse
import com.pellatro.model.MyBalanceRequest
import com.pellatro.model.News
import com.pellatro.model.Payment
import com.pellatro.model.PaymentsListRequest
import com.pellatro.model.PriceFilter
import com.pellatro.model.PriceFilterResponse
import com.pellatro.model.PriceRequest
import com.pellatro.model.PriceSettingsResponse
import com.pellatro.model.PushClickRequest
import com.pellatro.model.PushDeliveredRequest
import com.pellatro.model.PushMarkAsReadRequest
import com.pellatro.model.PushNotifyClickRequest
import com.pellatro.model.PushRoomMessage
import com.pellatro.model.RefundResponse
import com.pellatro.model.RemoveFromFavoriteRequest
import com.pellatro.model.ResendCodeRequest
import com.pellatro.model.Review
import com.pellatro.model.Secret
import com.pellatro.model.SendFcmRegIdRequest
import com.pellatro.model.SendLogsRequest
import com.pellatro.model.SettingsRequest
import com.pellatro.model.SignInRequest
import com.pellatro.model.SignInResponse
import com.pellatro.model.SignUpRequest
import com.pellatro.model.SignUpResponse
import com.pellatro.model.SocialLoginRequest
import com.pellatro.model.StartSessionRequest
import com.pellatro.model.TopUpLimitRequest
import com.pellatro.model.UploadAdvisorAvatarResponse
import com.pellatro.model.UserCouponsRequest
import com.pellatro.model.UserNotificationRequest
import com.pellatro.model.VerifyResponse
import com.pellatro.model.addusercouponresponse.AddUserCouponResponse
import com.pellatro.model.advisors.SearchEmptyResponse
import com.pellatro.model.adyen_payment.details.PaymentDetailsRequest
import com.pellatro.model.adyen_payment.details.PaymentDetailsResponse
import com.pellatro.model.adyen_payment.payment_methods.PaymentMethodsRequest
import com.pellatro.model.adyen_payment.payment_methods.PaymentMethodsResponse
import com.pellatro.model.adyen_payment.payments.PaymentsRequest
import com.pellatro.model.adyen_payment.payments.PaymentsResponse
import com.pellatro.model.audio.AudioResponse
import com.pellatro.model.audio.CreateAudioEntityRequest
import com.pellatro.model.audio.CreateAudioEntityResponse
import com.pellatro.model.auth.MandatorySignUpErrorResponse
import com.pellatro.model.balance.BalanceResponse
import com.pellatro.model.balance.CheckOfferRequest
import com.pellatro.model.balance.CheckOfferResponse
import com.pellatro.model.balance.PaymentOptionsRequest
import com.pellatro.model.balance.PaymentOptionsResponse
import com.pellatro.model.categories_and_methods.FilterMethod
import com.pellatro.model.coupons.AdvisorDailyCouponsRequest
import com.pellatro.model.coupons.AdvisorDailyCouponsResponse
import com.pellatro.model.coupons.DeclineCouponRequest
import com.pellatro.model.coupons.GrabDailyCouponsRequest
import com.pellatro.model.dev.ClearDeviceRequest
import com.pellatro.model.dev.ClearMobileRequest
import com.pellatro.model.history.ChatPicture
import com.pellatro.model.history.HideChatRequest
import com.pellatro.model.history.HistoryItem
import com.pellatro.model.history.HistoryRequest
import com.pellatro.model.history.ProfileDetailsRequest
import com.pellatro.model.history.User
import com.pellatro.model.home.Advisor
import com.pellatro.model.home.HomeRequest
import com.pellatro.model.home.HomeResponse
import com.pellatro.model.horoscopes.DealHoroscopeRequest
import com.pellatro.model.horoscopes.DealHoroscopeResponse
import com.pellatro.model.horoscopes.PushSettingsRequest
import com.pellatro.model.horoscopes.SetZodiacSignRequest
import com.pellatro.model.offline.ExpertSetNotificationRequest
import com.pellatro.model.offline.PrivateMessagesGetRequest
import com.pellatro.model.offline.PrivateMessagesSendRequest
import com.pellatro.model.offline.PrivateMessagesSettingsRequest
import com.pellatro.model.offline.PrivateMessagesSettingsResponse
import com.pellatro.model.payments.PaymentStatusRequest
import com.pellatro.model.payments.PaymentStatusResponse
import com.pellatro.model.profile.DescriptionsRequest
import com.pellatro.model.profile.DescriptionsResponse
import com.pellatro.model.profile.EditPhoneNumberRequest
import com.pellatro.model.profile.MainInformationRequest
import com.pellatro.model.profile.MainSpecializeRequest
import com.pellatro.model.profile.MainSpecializeResponse
import com.pellatro.model.profile.SpecializingRequest
import com.pellatro.model.random_advisor.RandomAdvisorBannerResponse
import com.pellatro.model.serviceproducts.ServiceAddRequest
import com.pellatro.model.serviceproducts.ServiceAddResponse
import com.pellatro.model.serviceproducts.ServiceDeleteRequest
import com.pellatro.model.serviceproducts.ServiceListRequest
import com.pellatro.model.serviceproducts.ServiceViewRequest
import com.pellatro.model.settings.SettingsResponse
import com.pellatro.socket.model.Category
import com.pellatro.socket.model.Coupon
import com.pellatro.socket.model.Expert
import com.pellatro.socket.model.PrivateMessage
import com.pellatro.socket.model.ServiceProduct
import com.pellatro.util.analytics.common.EventProperty

import io.reactivex.rxjava3.core.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

/**
 * Retrofit.create builds a proxy for this interface from the annotations alone; a new method needs
 * an HTTP method annotation and a return type that a registered converter and call adapter can
 * handle, or Retrofit throws when that method is first invoked.
 */
interface RestService {

    /**
     * The response is decoded straight into VerifyResponse rather than BaseResponse, so that
     * model's fields must match the top level of the response body.
     */
    @POST("verify-phone-number")
    fun verifyPhoneNumber(@Body codeRequest: CodeRequest?): Call<VerifyResponse>

    /**
     * EmptyResponse as payload type means nothing beyond the BaseResponse wrapper is read from
     * this reply.
     */
    @POST("resend-phone-verification")
    fun resendVerificationCode(@Body request: ResendCodeRequest?): Call<BaseResponse<EmptyResponse>>

    /**
     * Like verify-phone-number, this reply is decoded without the BaseResponse wrapper.
     */
    @POST("edit-phone-number")
    fun editPhoneNumber(@Body editNumberRequest: EditPhoneNumberRequest?): Call<EditPhoneResponse>

    @POST("forgot-password")
    fun forgotPassword(@Body restoreRequest: ForgotPasswordRequest?): Call<BaseResponse<ForgotPasswordResponse>>

    @POST("signup")
    fun signUp(@Body signUpRequest: SignUpRequest?): Call<BaseResponse<SignUpResponse>>

    /**
     * Social login decodes into the same SignInResponse as plain login, so a change to that model
     * affects both sign-in flows.
     */
    @POST("social-login")
    fun socialLogin(@Body socialLoginRequest: SocialLoginRequest?): Call<BaseResponse<SignInResponse>>

    /**
     * The two login overloads don't clash on the JVM because the suspend one gets an extra
     * Continuation parameter; it throws HttpException on a non-2xx status and otherwise returns
     * the decoded body.
     */
    @POST("login")
    suspend fun login(@Body signInRequest: SignInRequest): BaseResponse<SignInResponse>

    @POST("login")
    fun login(@Body signInRequest: SignInRequest?): Call<BaseResponse<SignInResponse>>

    @POST("save-registration-id")
    fun saveRegistrationId(@Body sendFcmRegIdRequest: SendFcmRegIdRequest?): Call<BaseResponse<EmptyResponse>>

    @POST("start-session")
    fun startSession(@Body startSessionRequest: StartSessionRequest?): Call<BaseResponse<EmptyResponse>>

    @POST("auto-login")
    fun autoLogin(@Body autoLoginRequest: AutoLoginRequest?): Call<BaseResponse<AutoLoginResponse>>

    /**
     * Coroutine twin of the Call-based auto-login above; both decode AutoLoginResponse from the
     * same path.
     */
    @POST("auto-login")
    suspend fun autoLogin(@Body autoLoginRequest: AutoLoginRequest): BaseResponse<AutoLoginResponse>

    /**
     * Returns the notification list as PushRoomMessage items inside BaseResponse.
     */
    @POST("notifications")
    fun notifications(@Body getNotificationsRequest: GetNotificationsRequest?): Call<BaseResponse<List<PushRoomMessage>>>

    /**
     * The payload here is a plain String rather than a structured model.
     */
    @POST("get-push")
    fun getPush(@Body notificationsRequest: GetPushRequest?): Call<BaseResponse<String>>

    @POST("push-delivered")
    fun pushDelivered(@Body pushDeliveredRequest: PushDeliveredRequest?): Call<BaseResponse<EmptyResponse>>

    @POST("descriptions")
    fun descriptions(@Body descriptionsRequest: DescriptionsRequest?): Call<BaseResponse<DescriptionsResponse>>

    /**
     * main-information decodes into the same DescriptionsResponse as descriptions, so both screens
     * depend on one model.
     */
    @POST("main-information")
    fun mainInformation(@Body mainInformationRequest: MainInformationRequest?): Call<BaseResponse<DescriptionsResponse>>

    /**
     * Returning Single works only if an RxJava3 call adapter is registered on the Retrofit
     * builder; the Single errors with HttpException on a non-2xx status.
     */
    @POST("category/simple-list")
    fun categorySimpleList(@Body categoryListRequest: CategoryListRequest?): Single<BaseResponse<List<Category>>>

    /**
     * Same simple-list path as the Single above, exposed as a suspend function; a null request
     * still fails at request building.
     */
    @POST("category/simple-list")
    suspend fun categories(@Body categoryListRequest: CategoryListRequest?): BaseResponse<List<Category>>

    /**
     * category/list2 is a separate path from category/simple-list, but both are decoded into
     * List<Category>.
     */
    @POST("category/list2")
    fun categoryList2(@Body categoryListRequest: CategoryListRequest?): Call<BaseResponse<List<Category>>>

    @POST("main-specialize")
    fun mainSpecialize(@Body mainSpecializeRequest: MainSpecializeRequest?): Call<BaseResponse<MainSpecializeResponse>>

    @POST("specializing")
    fun specializing(@Body specializingRequest: SpecializingRequest?): Call<BaseResponse<List<Category>>>

    /**
     * The body parameter here is non-nullable, so Kotlin rules out the null-body failure at
     * compile time.
     */
    @POST("expert/list")
    fun expertList(@Body request: ExpertListRequest): Call<BaseResponse<List<Advisor>>>

    @POST("expert/profile")
    fun getExpertProfile(@Body expertProfileRequest: ExpertProfileRequest?): Call<BaseResponse<ExpertProfileResponse>>

    @POST("expert/reviews")
    fun getExpertReview(@Body request: ExpertReviewsRequest?): Call<BaseResponse<List<Review>>>

    /**
     * Coroutine versions of the expert list, reviews and profile calls above; same paths and
     * models, but errors arrive as thrown exceptions rather than through a Response.
     */
    @POST("expert/list")
    suspend fun getAdvisors(@Body request: ExpertListRequest): BaseResponse<List<Advisor>>

    @POST("expert/reviews")
    suspend fun getAdvisorReviews(@Body request: ExpertReviewsRequest): BaseResponse<List<Review>>

    @POST("expert/profile")
    suspend fun getAdvisorDetails(@Body request: ExpertProfileRequest): BaseResponse<ExpertProfileResponse>

    @Multipart
    @POST("entities/{id}/images")
    suspend fun uploadImage(
        @Path("id") chatId: Long,
        @PartMap requestBodyMap: Map<String?, @JvmSuppressWildcards RequestBody?>,
        @Part file: MultipartBody.Part
    ): BaseResponse<List<ChatPicture>>

    /**
     * Two path segments are filled in order of the placeholders: chatId 7 and messageType 2 give
     * quiz/7/2/images. The map itself is nullable, but Retrofit throws if it is null when the
     * request is built.
     */
    @Multipart
    @POST("quiz/{chat_id}/{message_type}/images")
    fun uploadQuestionImage(
        @Path("chat_id") chatId: Int,
        @Path("message_type") messageType: Int,
        @PartMap requestBodyMap: Map<String?, @JvmSuppressWildcards RequestBody?>?,
        @Part file: MultipartBody.Part
    ): Call<BaseResponse<List<ChatPicture>>>

    /**
     * Suspend and Call variants of add/remove favourite share paths and request types; the Call
     * pair sits just below.
     */
    @POST("expert/add-to-favorite")
    suspend fun addToFavorite(@Body request: AddToFavouritesRequest): BaseResponse<EmptyResponse>

    @POST("expert/remove-from-favorite")
    suspend fun removeFromFavorite(@Body request: RemoveFromFavoriteRequest): BaseResponse<EmptyResponse>

    @POST("expert/add-to-favorite")
    fun addExpertToFavorites(@Body request: AddToFavouritesRequest): Call<BaseResponse<EmptyResponse>>

    @POST("expert/remove-from-favorite")
    fun removeExpertFromFavorites(@Body request: RemoveFromFavoriteRequest): Call<BaseResponse<EmptyResponse>>

    /**
     * Reports a failed top-up to the server; the reply carries no payload.
     */
    @POST("error-add-balance")
    fun errorAddBalance(@Body errorAddBalanceRequest: ErrorAddBalanceRequest?): Call<BaseResponse<EmptyResponse>>

    @POST("logout")
    fun logout(@Body logoutRequest: LogoutRequest?): Call<BaseResponse<LogoutResponse>>

    /**
     * Overloaded by suspend-ness like login: the Call version accepts a nullable request, the
     * suspend one requires a non-null MyBalanceRequest.
     */
    @POST("get-balance")
    fun getBalance(@Body myBalanceRequest: MyBalanceRequest?): Call<BaseResponse<BalanceResponse>>

    @POST("get-balance")
    suspend fun getBalance(@Body myBalanceRequest: MyBalanceRequest): BaseResponse<BalanceResponse>

    /**
     * Callback and chat reviews post the same AddReviewRequest type to different paths.
     */
    @POST("add-callback-review")
    fun addCallbackReview(@Body addReviewRequest: AddReviewRequest?): Call<BaseResponse<EmptyResponse>>

    @POST("add-tips")
    fun addTips(@Body addTipsRequest: AddTipsRequest?): Call<BaseResponse<EmptyResponse>>

    @POST("add-chat-review")
    fun addChatReview(@Body addChatReviewRequest: AddReviewRequest?): Call<BaseResponse<EmptyResponse>>

    /**
     * Call and suspend versions of add-balance; both decode AddBalanceResponse inside
     * BaseResponse.
     */
    @POST("add-balance")
    fun addBalance(@Body addBalanceRequest: AddBalanceRequest?): Call<BaseResponse<AddBalanceResponse>>

    @POST("add-balance")
    suspend fun addBalance(@Body addBalanceRequest: AddBalanceRequest): BaseResponse<AddBalanceResponse>

    /**
     * Secret is the entire body here, so its serialized fields are the only input this endpoint
     * receives; the same holds for every method below whose body is a Secret.
     */
    @POST("get-config")
    fun getConfig(@Body secret: Secret?): Call<BaseResponse<ConfigResponse>>

    @POST("get-brand")
    fun getBrand(@Body getBrandRequest: GetBrandRequest?): Call<BaseResponse<BrandData>>

    /**
     * call-to-expert returns CallExpertResponse, the same model used by call-random-advisor
     * further down.
     */
    @POST("call-to-expert")
    fun callToExpert(@Body callExpertRequest: CallExpertRequest?): Call<BaseResponse<CallExpertResponse>>

    @POST("push-click")
    fun pushClick(@Body pushClickRequest: PushClickRequest?): Call<BaseResponse<EmptyResponse>>

    @POST("article-view")
    fun articleView(@Body articleViewRequest: ArticleViewRequest?): Call<BaseResponse<ArticleViewResponse>>

    @POST("article-count")
    fun articleCount(@Body articleCountRequest: ArticleCountRequest?): Call<BaseResponse<EmptyResponse>>

    @POST("article-list")
    fun articleList(@Body articleListRequest: ArticleListRequest?): Call<BaseResponse<List<News>>>

    @POST("push-settings")
    fun pushSettings(@Body pushSettingsRequest: PushSettingsRequest?): Call<BaseResponse<EmptyResponse>>

    @POST("deal-horoscope")
    fun dealHoroscope(@Body dealHoroscopeRequest: DealHoroscopeRequest?): Call<BaseResponse<DealHoroscopeResponse>>

    @POST("set-zodiac-sign")
    fun setZodiacSign(@Body setZodiacSignRequest: SetZodiacSignRequest?): Call<BaseResponse<EmptyResponse>>

    /**
     * Same path as sendPaymentDetails, but this variant decodes the reply unwrapped into
     * PaymentDetailsResponse, while the suspend one reads it as BaseResponse<PaymentsResponse>;
     * the two models are independent.
     */
    @POST("payments/details")
    fun paymentDetails(@Body paymentDetailsRequest: PaymentDetailsRequest?): Call<PaymentDetailsResponse>

    @POST("payments/details")
    suspend fun sendPaymentDetails(@Body paymentDetailsRequest: PaymentDetailsRequest): BaseResponse<PaymentsResponse>

    /**
     * Loads the chat history list; the hide-chat call below posts to a sub-path of the same
     * entities resource.
     */
    @POST("entities")
    suspend fun entities(@Body request: HistoryRequest): BaseResponse<List<HistoryItem>>

    @POST("entities/hide-chat")
    suspend fun entitiesHideChat(@Body request: HideChatRequest): BaseResponse<EmptyResponse>

    /**
     * payments and payments/list are distinct endpoints; the Call versions have different names,
     * the suspend versions share the name getPayments.
     */
    @POST("payments")
    fun payments(@Body paymentsRequest: PaymentsRequest?): Call<BaseResponse<PaymentsResponse>>

    @POST("payments/list")
    fun paymentsList(@Body paymentsListRequest: PaymentsListRequest?): Call<BaseResponse<List<Payment>>>

    /**
     * The getPayments overloads are chosen at compile time by argument type: a PaymentsRequest
     * posts to payments, a PaymentsListRequest to payments/list.
     */
    @POST("payments")
    suspend fun getPayments(@Body request: PaymentsRequest): BaseResponse<PaymentsResponse>

    @POST("payments/list")
    suspend fun getPayments(@Body request: PaymentsListRequest): BaseResponse<List<Payment>>

    /**
     * Polls a payment's status; unlike payments/details it has no Call variant.
     */
    @POST("payments/status")
    suspend fun getPaymentStatus(@Body request: PaymentStatusRequest): BaseResponse<PaymentStatusResponse>

    /**
     * Call and suspend versions of the payment-method lookup, both wrapped in BaseResponse.
     */
    @POST("payments/methods")
    fun paymentMethods(@Body paymentMethodsRequest: PaymentMethodsRequest?): Call<BaseResponse<PaymentMethodsResponse>>

    @POST("payments/methods")
    suspend fun getPaymentMethods(@Body request: PaymentMethodsRequest): BaseResponse<PaymentMethodsResponse>

    /**
     * The count endpoint reuses ExpertListRequest, the same request type as expert/list, and
     * decodes into EmptyArrayResponse.
     */
    @POST("advisors/count")
    fun expertCount(@Body request: ExpertListRequest?): Call<BaseResponse<EmptyArrayResponse>>

    @POST("advisors/count")
    suspend fun advisorsCount(@Body request: ExpertListRequest): BaseResponse<EmptyArrayResponse>

    /**
     * Call and suspend variants of top-up-limit; neither reply has a payload.
     */
    @POST("top-up-limit")
    fun topUpLimit(@Body request: TopUpLimitRequest?): Call<BaseResponse<EmptyResponse>>

    @POST("top-up-limit")
    suspend fun topUpLimit(@Body request: TopUpLimitRequest): BaseResponse<EmptyResponse>

    /**
     * add-user-coupon is exposed as addUserCoupon (Call) and applyCoupon (suspend), both decoding
     * AddUserCouponResponse.
     */
    @POST("add-user-coupon")
    fun addUserCoupon(@Body addUserCouponRequest: AddUserCouponRequest?): Call<BaseResponse<AddUserCouponResponse>>

    @POST("add-user-coupon")
    suspend fun applyCoupon(@Body request: AddUserCouponRequest): BaseResponse<AddUserCouponResponse>

    /**
     * Call and suspend lookups of the user's coupons, both decoded into List<Coupon>.
     */
    @POST("user-coupons")
    fun getUserCoupons(@Body userCouponsRequest: UserCouponsRequest?): Call<BaseResponse<List<Coupon>>>

    @POST("user-coupons")
    suspend fun getCoupons(@Body request: UserCouponsRequest): BaseResponse<List<Coupon>>

    /**
     * Declining a coupon has only a suspend form; the reply has no payload.
     */
    @POST("coupon/decline")
    suspend fun declineCoupon(@Body request: DeclineCouponRequest): BaseResponse<EmptyResponse>

    @POST("coupon/details")
    fun getCouponDetails(@Body couponDetailsRequest: CouponDetailsRequest?): Call<BaseResponse<CouponDetailsResponse>>

    /**
     * Fetches the free-reading text; free-reading-closed below sends only Secret.
     */
    @POST("free-reading-text")
    fun freeReadingText(@Body freeReadingTextRequest: FreeReadingTextRequest?): Call<BaseResponse<FreeReadingTextResponse>>

    @POST("free-reading-closed")
    fun freeReadingClosed(@Body secret: Secret?): Call<BaseResponse<EmptyResponse>>

    /**
     * Private-message endpoints are Call-only; list takes just Secret, and get returns
     * EmptyResponse, so it yields no message data through this type.
     */
    @POST("private-messages/settings")
    fun privateMessagesSettings(@Body privateMessagesSettingsRequest: PrivateMessagesSettingsRequest?): Call<BaseResponse<PrivateMessagesSettingsResponse>>

    @POST("private-messages/send")
    fun privateMessagesSend(@Body sendMessageRequest: PrivateMessagesSendRequest?): Call<BaseResponse<EmptyResponse>>

    @POST("private-messages/list")
    fun privateMessagesList(@Body privateMessagesListRequest: Secret?): Call<BaseResponse<List<PrivateMessage>>>

    @POST("private-messages/get")
    fun privateMessagesGet(@Body privateMessagesGetRequest: PrivateMessagesGetRequest?): Call<BaseResponse<EmptyResponse>>

    /**
     * The home page is loaded from the screens path, not from a path named after home.
     */
    @POST("screens")
    suspend fun getHomePage(@Body request: HomeRequest): BaseResponse<HomeResponse>

    /**
     * Locale add and update both decode AddLocaleResponse, while remove returns no payload; all
     * three take LocaleAdvisorRequest.
     */
    @POST("locale/list")
    fun localeList(@Body secret: Secret?): Call<BaseResponse<List<LocaleResponse>>>

    @POST("locale/update")
    fun localeUpdate(@Body localeUpdateRequest: LocaleUpdateRequest?): Call<BaseResponse<EmptyResponse>>

    @POST("locale/add-locale-advisor")
    fun addLocaleAdvisor(@Body localeAdvisorRequest: LocaleAdvisorRequest?): Call<BaseResponse<AddLocaleResponse>>

    @POST("locale/remove-locale-advisor")
    fun removeLocaleAdvisor(@Body localeAdvisorRequest: LocaleAdvisorRequest?): Call<BaseResponse<EmptyResponse>>

    @POST("locale/update-locale-advisor")
    fun updateLocaleAdvisor(@Body localeAdvisorRequest: LocaleAdvisorRequest?): Call<BaseResponse<AddLocaleResponse>>

    /**
     * Uploads client logs; the reply has no payload.
     */
    @POST("logs")
    fun sendLogs(@Body sendLogsRequest: SendLogsRequest?): Call<BaseResponse<EmptyResponse>>

    @POST("price-settings")
    fun priceSettings(@Body priceRequest: PriceRequest?): Call<BaseResponse<PriceSettingsResponse>>

    /**
     * The three app-rate calls each post a different request type and all return EmptyResponse.
     */
    @POST("app-rate-time")
    fun appRateTime(@Body appRateTimeRequest: AppRateTimeRequest?): Call<BaseResponse<EmptyResponse>>

    @POST("app-rate-selected")
    fun appRateSelected(@Body appRateSelectedRequest: AppRateSelectedRequest?): Call<BaseResponse<EmptyResponse>>

    @POST("app-show-popup-request")
    fun appShowPopupRequest(@Body appShowPopupRequest: AppShowPopupRequest?): Call<BaseResponse<EmptyResponse>>

    /**
     * Profile details decode into the User model from the history package.
     */
    @POST("profile/details")
    suspend fun profileDetails(@Body request: ProfileDetailsRequest): BaseResponse<User>
    /**
     * Fetches analytics properties as a list of EventProperty.
     */
    @POST("user/details/analytics")
    suspend fun getSuperProperties(@Body request: Secret): BaseResponse<List<EventProperty>>

    /**
     * Same languages path twice: the suspend version reads BaseResponse<List<LanguageFilter>>, the
     * Call version the unwrapped LanguageFilterResponse, so the two parse the reply differently.
     */
    @POST("advisor-filters/languages")
    suspend fun getLanguageForFilter(@Body request: Secret): BaseResponse<List<LanguageFilter>>

    @POST("advisor-filters/languages")
    fun getLanguageFilter(@Body request: Secret?): Call<LanguageFilterResponse>

    /**
     * Single and Call variants of the categories filter both decode the unwrapped
     * CategoriesFilterResponse.
     */
    @POST("advisor-filters/categories")
    fun getCategoryFilterRx(@Body request: Secret?): Single<CategoriesFilterResponse>

    @POST("advisor-filters/categories")
    fun getCategoryFilter(@Body request: Secret?): Call<CategoriesFilterResponse>

    /**
     * The same path is also exposed as getSimpleCategoryFilter, which returns a Single. Both parse
     * into BaseResponse<List<FilterCategory>>, so a model change reaches both.
     */
    @POST("advisor-filters/simple-categories")
    suspend fun getFilterCategories(@Body request: Secret): BaseResponse<List<FilterCategory>>


    @POST("advisor-filters/simple-categories")
    fun getSimpleCategoryFilter(@Body request: Secret?): Single<BaseResponse<List<FilterCategory>>>

    /**
     * Filter methods are fetched only through the suspend style.
     */
    @POST("advisor-filters/methods")
    suspend fun getFilterMethods(@Body request: Secret): BaseResponse<List<FilterMethod>>

    /**
     * As with languages, the price path is decoded two ways: BaseResponse<PriceFilter> for
     * suspend, PriceFilterResponse for Call.
     */
    @POST("advisor-filters/price")
    suspend fun getFilterPrice(@Body request: Secret): BaseResponse<PriceFilter>

    @POST("advisor-filters/price")
    fun getPriceFilter(@Body request: Secret?): Call<PriceFilterResponse>

    @POST("advisor-filters/sort")
    suspend fun getSortByOptions(@Body request: Secret): BaseResponse<List<FilterSortby>>

    /**
     * Reuses CallExpertResponse, so a random call returns the same shape as calling a chosen
     * expert.
     */
    @POST("call-random-advisor")
    suspend fun callRandomAdvisor(@Body request: Secret): BaseResponse<CallExpertResponse>

    /**
     * Decoded without BaseResponse, directly into RandomAdvisorBannerResponse.
     */
    @POST("random-call-banner")
    suspend fun checkShowRandomCallBanner(@Body request: Secret): RandomAdvisorBannerResponse

    /**
     * Settings replies are decoded unwrapped into SettingsResponse.
     */
    @POST("settings")
    fun settings(@Body request: SettingsRequest?): Call<SettingsResponse>
    @POST("advice-tips")
    suspend fun getRandomAdviceTips(@Body request: Secret): BaseResponse<List<String>>

    /**
     * Creates the audio entity with a JSON body; the upload call below is multipart and takes the
     * entity id as a separate part.
     */
    @POST("entities/create-audio-message")
    suspend fun createAudioEntity(@Body request: CreateAudioEntityRequest): BaseResponse<CreateAudioEntityResponse>

    @Multipart
    @POST("entities/upload-audio-message")
    suspend fun sendAudioMultipart(
        @Part description: MultipartBody.Part,
        @Part("entity_id") entityId: RequestBody,
        @Part("secret") secret: RequestBody,
        @Part("auth") auth: RequestBody
    ) : BaseResponse<AudioResponse>

    /**
     * Unlike uploadImage, the map's key and value types are non-null here, so null entries are
     * ruled out at compile time.
     */
    @Multipart
    @POST("upload-avatar")
    fun uploadAvatar(
        @PartMap requestBodyMap: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part file: MultipartBody.Part
    ): Call<BaseResponse<UploadAdvisorAvatarResponse>>

    /**
     * Refund notifications come back unwrapped as RefundResponse.
     */
    @POST("refund-notification")
    suspend fun getRefundNotification(@Body request: Secret): RefundResponse

    @POST("mandatory-account/info")
    suspend fun getMandatoryInfo(@Body request: Secret): BaseResponse<MandatorySignUpErrorResponse>

    /**
     * Daily coupons are decoded unwrapped; grabbing one posts GrabDailyCouponsRequest to the grab
     * sub-path below.
     */
    @POST("user-daily-coupons")
    suspend fun getAdvisorDailyCoupons(@Body request: AdvisorDailyCouponsRequest): AdvisorDailyCouponsResponse


    /**
     * Single-based, so it depends on the RxJava3 call adapter; the request type comes from the
     * domain.legacy package.
     */
    @POST("save-random-call-option")
    fun setRandomCallEnabled(@Body request: RandomCallEnableRequest): Single<BaseResponse<EmptyResponse>>

    @POST("user-daily-coupons/grab")
    suspend fun grabCoupon(@Body request: GrabDailyCouponsRequest): BaseResponse<EmptyResponse>

    /**
     * The developer endpoints clear stored mobile and device information; each takes its own
     * request type.
     */
    @POST("developer/clear-mobile-info")
    suspend fun clearMobile(@Body clearMobileRequest: ClearMobileRequest): BaseResponse<EmptyResponse>
    @POST("developer/clear-device")
    suspend fun clearDevice(@Body request: ClearDeviceRequest): BaseResponse<EmptyResponse>
    /**
     * Account deletion sends only Secret and returns no payload.
     */
    @POST("gdpr/user/delete")
    suspend fun deleteAccount(@Body request: Secret): BaseResponse<EmptyResponse>

    /**
     * Service product endpoints are Call-only; list and view decode ServiceProduct, add returns
     * ServiceAddResponse.
     */
    @POST("service/get-default-images")
    fun serviceGetDefaultImages(@Body secret: Secret?): Call<BaseResponse<EmptyResponse>>

    @POST("service/list")
    fun serviceList(@Body serviceListRequest: ServiceListRequest?): Call<BaseResponse<List<ServiceProduct>>>

    @POST("service/view")
    fun serviceView(@Body serviceViewRequest: ServiceViewRequest?): Call<BaseResponse<ServiceProduct>>

    @POST("service/delete")
    fun serviceDelete(@Body serviceDeleteRequest: ServiceDeleteRequest?): Call<BaseResponse<EmptyResponse>>

    @POST("service/add")
    fun serviceAdd(@Body serviceAddRequest: ServiceAddRequest?): Call<BaseResponse<ServiceAddResponse>>

    /**
     * Push click and mark-as-read are reported separately, each with its own request type.
     */
    @POST("push-notify-click")
    fun pushNotifyClick(@Body request: PushNotifyClickRequest?): Call<BaseResponse<EmptyResponse>>

    @POST("push-mark-as-read")
    fun pushMarkAsRead(@Body request: PushMarkAsReadRequest?): Call<BaseResponse<EmptyResponse>>

    /**
     * The empty-search state and the suggested experts come from two paths; suggestions decode
     * into the socket-model Expert.
     */
    @POST("search-empty")
    suspend fun getSearchEmptyForAdvisors(@Body secret: Secret): BaseResponse<SearchEmptyResponse>

    @POST("search-suggest")
    suspend fun getSuggestedAdvisors(@Body secret: Secret): BaseResponse<List<Expert>>

    /**
     * set-notification is exposed twice: a suspend version and a Call version named for use in
     * chat.
     */
    @POST("expert/set-notification")
    suspend fun setExpertNotification(@Body request: ExpertSetNotificationRequest): BaseResponse<EmptyResponse>



    @POST("expert/set-notification")
    fun setExpertNotificationInChat(@Body request: ExpertSetNotificationRequest): Call<BaseResponse<EmptyResponse>>

    /**
     * Payment offers are listed here, and validate-amount below checks an amount with
     * CheckOfferRequest.
     */
    @POST("payment-offers")
    suspend fun getCredits(@Body request: PaymentOptionsRequest): BaseResponse<PaymentOptionsResponse>

    /**
     * force-status returns ChangeStatusResponse inside BaseResponse.
     */
    @POST("force-status")
    fun forceStatus(@Body request: ChangeStatusRequest?): Call<BaseResponse<ChangeStatusResponse>>

    @POST("payment-offers/validate-amount")
    suspend fun validateCredit(@Body request: CheckOfferRequest): BaseResponse<CheckOfferResponse>

    /**
     * Sends a user notification request; the reply has no payload.
     */
    @POST("user/notification")
    fun userNotification(@Body request: UserNotificationRequest?): Call<BaseResponse<EmptyResponse>>

}
