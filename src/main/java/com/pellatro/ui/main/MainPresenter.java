/*
 * Runs the main screen's logic by creating eight helper presenters in the constructor and
 * attaching itself as the view of each one. Their results arrive through the contract callbacks,
 * which either fold counts into the shared CounterState held by mainMenuVM or write values to
 * preferences. Links from push payloads, notification taps and incoming intents all go through
 * parseUrl. parseUrl records tracking parameters, fills the shared coupon action map and hands a
 * recognised LinkAction and its Uri to the view. handleAction then maps each LinkAction to a
 * screen. init must run before onResume and the link handlers, because userRole is set only there
 * and most branches compare against it; onResume registers a local broadcast receiver that onPause
 * unregisters.
 */
package com.pellatro.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.pellatro.R;
import com.pellatro.ZodiacApplication;
import com.pellatro.activity.BaseActivity;
import com.pellatro.activity.UpdateVersionActivity;
import com.pellatro.domain.legacy.SessionManager;
import com.pellatro.domain.state.ext.AppStateExtensionsKt;
import com.pellatro.domain.state.model.CounterState;
import com.pellatro.domain.state.values.UserRole;
import com.pellatro.logging.CLog;
import com.pellatro.logging.entries.MessageActionEntry;
import com.pellatro.logging.entries.ObjectEntry;
import com.pellatro.model.LinkAction;
import com.pellatro.model.PhoneEntity;
import com.pellatro.model.PushRoomMessage;
import com.pellatro.model.PushType;
import com.pellatro.model.ShowEvent;
import com.pellatro.model.StartSessionType;
import com.pellatro.model.Update;
import com.pellatro.model.addusercouponresponse.AddUserCouponResponsePopup;
import com.pellatro.model.horoscopes.HoroscopeType;
import com.pellatro.model.horoscopes.ZodiacSign;
import com.pellatro.model.offline.PrivateSession;
import com.pellatro.model.settings.SettingsResponse;
import com.pellatro.services.RegistrationIntentService;
import com.pellatro.socket.SocketService;
import com.pellatro.socket.listeners.CoreEventsListenerImpl;
import com.pellatro.ui.authorization.login.SignInActivity;
import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpHelper;
import com.pellatro.ui.balance.AddFoundsActivity;
import com.pellatro.ui.balance.BalanceFragment;
import com.pellatro.ui.base.presenter.BasePresenter;
import com.pellatro.ui.chats.chat_details.ChatHistoryIntentFabric;
import com.pellatro.ui.coupon.list.CouponContract;
import com.pellatro.ui.coupon.list.CouponPresenter;
import com.pellatro.ui.dashboard.brands.union.questions.chat.QuestionActivity;
import com.pellatro.ui.expert.profile.AdvisorDetailsActivity;
import com.pellatro.ui.main.menu.MainMenuVM;
import com.pellatro.ui.transactions.TransactionsActivity;
import com.pellatro.ui.web.WebviewActivity;
import com.pellatro.util.BrandUtils;
import com.pellatro.util.FreshDeskLauncher;
import com.pellatro.util.HtmlLinkExtractor;
import com.pellatro.util.NotificationHelper;
import com.pellatro.util.NumberUtil;
import com.pellatro.util.analytics.common.Analytics;
import com.pellatro.util.analytics.common.AnalyticsV2;
import com.pellatro.util.analytics.common.Events;
import com.pellatro.util.analytics.common.SuperPropertiesHelper;
import com.pellatro.util.analytics.features.purchase.PurchaseAnalyticsHelper;
import com.pellatro.util.appsflyer.AppsflyerInitHelper;
import com.pellatro.util.ext.ExtensionsKt;
import com.pellatro.util.video.ExoPlayerVideoHandler;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Implements the view side of every helper contract, so this one object receives all helper
 * callbacks; callbacks the main screen has no use for have empty bodies.
 */
class MainPresenter extends BasePresenter<MainContract.View> implements
        MainContract.Presenter,
        PrivateMessagesGetContract.View,
        CouponContract.View,
        ArticleContract.View,
        NotificationsContract.View,
        SettingsContract.View,
        GetPushContract.View,
        LogoutContract.View,
        GetBalanceContract.View {
    private final static String TAG = MainActivity.class.getSimpleName();
    private final Context context;
    private final PrivateMessagesGetContract.Presenter privateMessagesPresenter;
    private final CouponContract.Presenter couponPresenter;
    private final ArticleContract.Presenter articlePresenter;
    private final NotificationsPresenter notificationsPresenter;
    private final SettingsPresenter settingsPresenter;
    private final GetPushPresenter getPushPresenter;
    private final LogoutPresenter logoutPresenter;
    private final GetBalancePresenter getBalancePresenter;
    private final AppPreferences preferences;
    private final AppsflyerInitHelper appsflyerInitHelper;
    private final PurchaseAnalyticsHelper purchaseAnalyticsHelper;
    private final SuperPropertiesHelper superPropertiesHelper;
    private final MainMenuVM mainMenuVM;
    private final FreshDeskLauncher freshDeskLauncher;
    private final MandatorySignUpHelper mandatorySignUpHelper;
    /**
     * Stays null until init reads it from preferences. Every check compares with ==, so a null
     * role counts as neither client nor expert, and else branches such as the title or the balance
     * click treat it like any non-client role.
     */
    private UserRole userRole;
    /**
     * Overwritten only when a link carries a numeric curl_id. Once it is nonzero, parseUrl writes
     * it into the coupon action map on every later call as well.
     */
    private int curlId;
    /**
     * Registered in onResume and unregistered in onPause, so unread chats refresh on a
     * message-received broadcast only while the screen is resumed. The action check means any
     * other intent reaching the receiver is ignored.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            CLog.i("Broadcast", MessageActionEntry.receiveBroadcast(MainPresenter.this, intent));
            String action = intent.getAction();
            if ("com.pellatro.action.ACTION_MESSAGE_RECEIVED".equals(action)) {
                getView().getUnreadChats();
            }
        }
    };

    /**
     * Each helper gets MainActivity.class as its tag, except the balance helper, which gets
     * BalanceFragment.class. The coupon and balance helpers also receive mainMenuVM's state
     * holder, the same holder whose counters this class updates.
     */
    public MainPresenter(
            Object tag,
            Context context,
            AppPreferences preferences,
            AppsflyerInitHelper appsflyerInitHelper,
            CoreEventsListenerImpl coreEventsListener,
            PurchaseAnalyticsHelper purchaseAnalyticsHelper,
            AnalyticsV2 analytics,
            SuperPropertiesHelper superPropertiesHelper,
            MainMenuVM mainMenuVM,
            FreshDeskLauncher freshDeskLauncher,
            MandatorySignUpHelper mandatorySignUpHelper
    ) {
        this.context = context;
        this.preferences = preferences;
        this.appsflyerInitHelper = appsflyerInitHelper;
        this.purchaseAnalyticsHelper = purchaseAnalyticsHelper;
        this.superPropertiesHelper = superPropertiesHelper;
        this.mainMenuVM = mainMenuVM;
        this.freshDeskLauncher = freshDeskLauncher;
        this.mandatorySignUpHelper = mandatorySignUpHelper;
        setRequestTag(tag);

        privateMessagesPresenter = new PrivateMessagesGetPresenter(MainActivity.class);
        privateMessagesPresenter.attachView(this);
        couponPresenter = new CouponPresenter(MainActivity.class, mainMenuVM.getStateHolder());
        couponPresenter.attachView(this);
        articlePresenter = new ArticlePresenter(MainActivity.class);
        articlePresenter.attachView(this);
        notificationsPresenter = new NotificationsPresenter(MainActivity.class);
        notificationsPresenter.attachView(this);
        settingsPresenter = new SettingsPresenter(MainActivity.class);
        settingsPresenter.attachView(this);
        getPushPresenter = new GetPushPresenter(MainActivity.class);
        getPushPresenter.attachView(this);
        logoutPresenter = new LogoutPresenter(MainActivity.class, analytics);
        logoutPresenter.attachView(this);
        getBalancePresenter = new GetBalancePresenter(BalanceFragment.class, mainMenuVM.getStateHolder());
        getBalancePresenter.attachView(this);

        // The socket listener is optional. When it is given, its subscription is added to
        // compositeDisposable. Errors are only printed, and under RxJava an error ends the stream,
        // so balance updates stop after one.
        if (coreEventsListener != null) {
            compositeDisposable.add(
                    coreEventsListener.getSubject().subscribe(data ->
                                    handleBalanceUpdate(this.preferences, this.purchaseAnalyticsHelper, this.superPropertiesHelper, data)
                            , Throwable::printStackTrace
                    ));
        }
    }

    @Override
    public void onResume() {
        CLog.d("Lifecycle", ExtensionsKt.getTAG(this) + ".onResume()");
        // Guests skip the article and notification counts. getBalance applies the same guest check
        // itself.
        if (!mainMenuVM.isGuest()) {
            articlePresenter.getArticleCount(0);
            notificationsPresenter.getNotifications(0, 0);
        }
        getBalance();
        // Coupons are fetched only for clients, so for other roles the coupon badge keeps its old
        // value.
        if (userRole == UserRole.CLIENT) {
            getCoupons();
        }
        updateNotificationsDialog();
        getView().getUnreadChats();

        // register broadcast receiver
        LocalBroadcastManager.getInstance(context).
                registerReceiver(receiver, new IntentFilter("com.pellatro.action.ACTION_MESSAGE_RECEIVED"));
    }

    @Override
    public void onPause() {
        CLog.d("Lifecycle", ExtensionsKt.getTAG(this) + ".onPause()");
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    @Override
    public void onDestroy() {
        CLog.d("Lifecycle", ExtensionsKt.getTAG(this) + ".onDestroy()");
        // Releases, for each of the eight helpers, the view link made in the constructor. The
        // receiver is not touched here because onPause already unregisters it.
        privateMessagesPresenter.detachView();
        couponPresenter.detachView();
        articlePresenter.detachView();
        notificationsPresenter.detachView();
        settingsPresenter.detachView();
        getPushPresenter.detachView();
        logoutPresenter.detachView();
        getBalancePresenter.detachView();
    }

    @Override
    public void showLoading(boolean isLoading) {}

    @Override
    public void showError(String message) {
        getView().showError(message);
    }

    @Override
    public void showArticleCount(int count) {
        // CounterState is replaced rather than changed in place. The state holder receives a
        // function that rebuilds the state with only the article count swapped in.
        mainMenuVM.getStateHolder().updateCounters(counterState ->
                withArticles(count, counterState));
    }

    /**
     * The copy arguments go in the order articles, notifications, support, chats, horoscopes,
     * coupons, as all three helpers here show. Moving count to another position would put it into
     * a different badge.
     */
    private static CounterState withArticles(int count, CounterState counterState) {
        return counterState.copy(
                count,
                counterState.getNotifications(),
                counterState.getSupport(),
                counterState.getChats(),
                counterState.getHoroscopes(),
                counterState.getCoupons()
        );
    }

    @Override
    public void showArticleCountError(String error) {}

    @Override
    public void showNotifications(List list, int countNewNotifications) {}

    @Override
    public void showNotificationsUnreadCount(int unreadCount) {
        mainMenuVM.getStateHolder().updateCounters(counterState ->
                withNotifications(unreadCount, counterState));
    }

    /**
     * Same rebuild as withArticles, with the unread count placed in the second slot.
     */
    private static CounterState withNotifications(int unreadCount, CounterState counterState) {
        return counterState.copy(
                counterState.getArticles(),
                unreadCount,
                counterState.getSupport(),
                counterState.getChats(),
                counterState.getHoroscopes(),
                counterState.getCoupons()
        );
    }

    @Override
    public void showNotificationsError() {}

    @Override
    public void showSessionInfo(PrivateSession session, List list) {}

    /**
     * A null list leaves the coupon badge as it was, while an empty list sets it to 0.
     */
    @Override
    public void showCoupons(List coupons) {
        if (coupons != null) {
            mainMenuVM.getStateHolder().updateCounters(counterState ->
                    withCoupons(coupons, counterState));
        }
    }

    /**
     * The coupon badge is the size of the list. For example, three coupons give 3 in the last copy
     * slot.
     */
    private static CounterState withCoupons(List coupons, CounterState counterState) {
        return counterState.copy(
                counterState.getArticles(),
                counterState.getNotifications(),
                counterState.getSupport(),
                counterState.getChats(),
                counterState.getHoroscopes(),
                coupons.size()
        );
    }

    @Override
    public void onCouponAdded(int couponId) {}

    @Override
    public void showCouponPopup(AddUserCouponResponsePopup popup) {}

    /**
     * Balances from the balance helper and from socket updates both end up here. The value is
     * stored in preferences only and is not passed to the view.
     */
    @Override
    public void showBalance(float balance) {
        preferences.setBalance(balance);
    }

    @Override
    public void showBalanceError(String error) {}

    /**
     * A payload that starts with an upper- or lower-case doctype is treated as a whole HTML page
     * and opened in the web view together with the push id. Otherwise only the first HTML link
     * found is followed. If there is none, the payload itself is parsed when it starts with either
     * deep link scheme; anything else is ignored. link must not be null.
     */
    @Override
    public void onGetPush(String link, int pushId) {
        if (link.startsWith("<!DOCTYPE") || link.startsWith("<!doctype")) {
            getView().startNewActivity(
                    new Intent(ZodiacApplication.get(), WebviewActivity.class)
                            .putExtra("intent.url", link)
                            .putExtra("intent.push.id", pushId)
                            .putExtra("intent.title", "")
            );
        } else {
            Vector<HtmlLinkExtractor.HtmlLink> htmlLinks = new HtmlLinkExtractor().grabHTMLLinks(link);
            if (htmlLinks.size() > 0) {
                parseUrl(pushId, htmlLinks.get(0).getLink(), mainMenuVM.getMapCouponActions(), context);
            } else if (link.startsWith(ZodiacApplication.get().getString(R.string.deeplink_protocol))) {
                parseUrl(pushId, link, mainMenuVM.getMapCouponActions(), context);
            } else if (link.startsWith(ZodiacApplication.get().getString(R.string.deeplink_protocol_intent))) {
                parseUrl(pushId, link, mainMenuVM.getMapCouponActions(), context);
            }
        }
    }

    @Override
    public void onGetPushError(String error) {}

    @Override
    public void onLogout() {
        ZodiacApplication.get().autoLogin();
    }

    /**
     * Applies the settings in a fixed order: menu state, captcha key, update screen, phone fields,
     * clock offset, help URL. Each optional block is skipped when its part of the response is
     * null.
     */
    @Override
    public void onGetSettings(SettingsResponse settings) {
        mainMenuVM.onSettingsLoaded(settings);
        
        Update update = settings.getUpdate();
        PhoneEntity phone = settings.getPhone();

        if (settings.getCaptcha() != null && settings.getCaptcha().getScoreBased() != null) {
            String captchaSiteKey = settings.getCaptcha().getScoreBased().getKey();
            preferences.setCaptchaSiteKey(captchaSiteKey);
        }
        // The update screen opens only when an update block exists and its status flag is false.
        // The title, text and require flag are passed through unchanged.
        if (update != null && !update.isStatus()) {
            getView().startNewActivity(UpdateVersionActivity.newIntent(
                    context, update.getTitle(), update.getText(), update.isRequire()));
        }
        if (phone != null) {
            preferences.setPhoneCode(phone);
            preferences.setPhoneNumber(phone);
            preferences.setPhoneVerified(phone);
        }

        long currentTimeMillis;
        if (settings.getCurrentTime() != null) {
            currentTimeMillis = settings.getCurrentTime();
        } else {
            currentTimeMillis = 0;
        }
        // The server time is treated as seconds, and local milliseconds are converted to seconds
        // before subtracting. For example, a local 5,000,000 ms and a server 4,990 give 5,000 −
        // 4,990 = 10. A missing or zero server time stores 0.
        long difference = 0;
        if (currentTimeMillis != 0) {
            long localTime = Calendar.getInstance().getTimeInMillis();
            difference = TimeUnit.MILLISECONDS.toSeconds(localTime) - currentTimeMillis;
        }
        preferences.setDifferenceBetweenLocalAndServerTimeInSeconds(difference);

        if (settings.getCustomerSupport() != null && settings.getCustomerSupport().getHelpUrl() != null) {
            String url = settings.getCustomerSupport().getHelpUrl();
            freshDeskLauncher.setHelpUrl(url);
        }
    }

    @Override
    public void onGetSettingsError(String error) {}

    /**
     * This is the only place userRole is set, so it has to run before onResume and the role-based
     * handlers. It also counts launches after a chat call, starts the video player for clients,
     * enqueues push registration and sets the title. It requests the start-up popup for non-guests
     * unless a mandatory sign-up action is pending, and finally asks for settings.
     */
    @Override
    public void init() {
        CLog.d("Lifecycle", ExtensionsKt.getTAG(this) + ".init()");
        if (preferences.hasChatCallOccurred()) {
            // The launch counter grows only after a chat call has been recorded; for example, a
            // stored 2 becomes 3.
            int launchesCount = preferences.getLaunchesCountAfterChat() + 1;
            preferences.setLaunchesCountAfterChatCount(launchesCount);
        }
        userRole = UserRole.getByValue(preferences.getUserRole());
        if (userRole == UserRole.CLIENT) {
            ExoPlayerVideoHandler.getInstance().initPlayer(context);
        }
        registerForPush();
        if (userRole == UserRole.EXPERT) {
            getView().setTextTitle(R.string.dashboard);
        } else {
            getView().setTextTitle(R.string.advisors);
        }
        if (!mainMenuVM.isGuest()) {
            if (mandatorySignUpHelper.getMandatorySignUpAction() == null) {
                BaseActivity.sendShowPopupRequest(ShowEvent.START_APP);
            }
        }
        settingsPresenter.getSettings();
        // Experts are checked with the expert flag set. The result goes to NotificationsManager
        // for non-guests, and for every role it decides whether the enable-notifications dialog is
        // shown.
        boolean isEnabled = NotificationHelper.isNotificationEnabled(userRole == UserRole.EXPERT);
        if (!AppStateExtensionsKt.isGuest(mainMenuVM.getStateHolder())) {
            NotificationsManager notManager = new NotificationsManager();
            notManager.userNotification(isEnabled);
        }
        if (!isEnabled) {
            getView().showNotificationsDialog();
        } else {
            getView().hideNotificationsDialog();
        }
    }

    /**
     * First dispatches on the named intent action, then checks separately for an ACTION_VIEW data
     * URI, so a named action never blocks the link parse. initAppsflyer runs either way: with
     * isForeground true through parseUrl's saveUtmParams, or with false through sendUtmParams. The
     * only exception is when parseUrl returns early on a brand mismatch.
     */
    @Override
    public void processActions(Intent intent) {
        String action = intent.getAction();
        CLog.i("Invokes", ExtensionsKt.getTAG(this) + ".processAction(action: " + action + ", data: + " + intent.getData() + ")");

        if ("intent.action.show.support".equals(action)) {
            getView().showSupport(preferences.getBrandId() == 7);
        } else if ("com.pellatro.action.ACTION_SHOW_ZODIAC_LIST".equals(action)) {
            getView().openHoroscopes(getZodiacSign());
        } else if ("com.pellatro.action.ACTION_SHOW_HOROSCOPE".equals(action)) {
            getView().showHoroscope(intent);
        } else if ("com.pellatro.action.ACTION_SHOW_COUPONS".equals(action)) {
            getView().openCoupons(mainMenuVM.getMapCouponActions());
        } else if ("com.pellatro.action.ACTION_SHOW_CATEGORIES".equals(action)) {
            getView().setCategoryFromIntent(intent);
        } else if ("com.pellatro.action.ACTION_PARSE_PUSH_ROOM".equals(action)) {
            getPush(intent.getIntExtra("intent.push.id", 0));
        } else if ("com.pellatro.action.ACTION_PRIVATE_MESSAGE".equals(action)) {
            // A missing id extra falls back to 0, and the chat history is still started with that
            // 0.
            long userId = intent.getLongExtra("EXTRA_USER_ID", 0);
            ChatHistoryIntentFabric.start(context, "", userId);
        } else if ("com.pellatro.action.ACTION_CHAT_MESSAGE".equals(action)) {
            long opponentId = intent.getLongExtra("intent.user.id", 0);

            ChatHistoryIntentFabric.start(context, "", opponentId);

            NotificationHelper.clearMessages();
        } else if ("com.pellatro.action.ACTION_QUESTION_MESSAGE".equals(action)) {
            long opponentId = intent.getLongExtra("intent.user.id", 0);
            // This local curlId shadows the field, so the field keeps the value set by parseUrl.
            int curlId = intent.getIntExtra("intent.chat.id", 0);
            getView().startNewActivity(QuestionActivity.newIntent(context, curlId, opponentId));
        } else if ("com.pellatro.action.ACTION_MAKE_EXPERT_ONLINE".equals(action)) {
            // Only experts react to this action; for any other role it does nothing.
            if (userRole == UserRole.EXPERT) {
                getView().changeStatus();
            }
        }

        if (intent.getData() != null && !TextUtils.isEmpty(action) && action.equals(Intent.ACTION_VIEW)) {
            parseUrl(intent.getIntExtra("intent.push.id", 0), intent.getData().toString(),
                    mainMenuVM.getMapCouponActions(), context);
        }

        // This condition is the exact negation of the one above, so sendUtmParams runs only when
        // no view link was handed to parseUrl.
        if (intent.getData() == null || TextUtils.isEmpty(intent.getAction())
                || !(Objects.equals(intent.getAction(), Intent.ACTION_VIEW))) {
            sendUtmParams(context.getApplicationContext());
        }
    }

    @Override
    public void sendUtmParams(Context context) {
        initAppsflyer(context, false);
    }

    @Override
    public void getNotifications(int offset, int limit) {
        notificationsPresenter.getNotifications(0, 0);
    }

    @Override
    public void getCoupons() {
        couponPresenter.getCoupons();
    }

    /**
     * Ends the session, stops the socket and turns push settings off before calling the logout
     * helper. That helper's onLogout callback then runs autoLogin.
     */
    @Override
    public void performLogout() {
        Analytics.getInstance().trackEvent(Events.createEvent("Settings", "Log out", null));

        SessionManager.getInstance().startSession(StartSessionType.END_SESSION);
        SocketService.getInstance().stop();
        PushManager pushManager = new PushManager();
        pushManager.sendPushSettings(false);
        logoutPresenter.logout();
    }

    @Override
    public UserRole getUserRole() {
        return userRole;
    }

    /**
     * Clients switch to the balance tab. Any other role, including a null role before init, opens
     * the transactions list.
     */
    @Override
    public void onTextBalanceClick() {
        if (userRole == UserRole.CLIENT) {
            getView().setNavigationItemById(R.id.nav_balance);
        } else {
            getView().startNewActivity(new Intent(context, TransactionsActivity.class));
        }
    }

    @Override
    public int getZodiacSign() {
        return preferences.getZodiacSign();
    }

    /**
     * Writes the sign through both preference methods; getZodiacSign later reads it back as an
     * int.
     */
    @Override
    public void saveZodiacSign(ZodiacSign zodiacSign) {
        preferences.setZodiacSign(zodiacSign);
        preferences.updateZodiacSign(zodiacSign);
    }

    @Override
    public void onTextSignInClick() {
        getView().startNewActivity(new Intent(context, SignInActivity.class));
    }

    @Override
    public void disableLock() {
        getView().disableLock();
    }

    /**
     * Unknown push types fall back to DEFAULT, which does nothing. Most cases act immediately.
     * Only the EXPERT case builds an intent, and that intent starts after the switch and only when
     * a push id exists, because the id is attached as an extra. The system notification is
     * cancelled whenever a push id is present, whatever the type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onNotificationClicked(PushRoomMessage pushRoomMessage) {
        if (pushRoomMessage == null) {
            return;
        }
        CLog.i("Invokes", new ObjectEntry(ExtensionsKt.getTAG(this) + ".onNotificationClicked()", pushRoomMessage));

        Analytics analytics = Analytics.getInstance();
        analytics.trackEvent(Events.notificationClick());

        Intent activityIntent = null;
        PushType pushType = PushType.getByText(pushRoomMessage.getType());
        if (pushType == null) {
            pushType = PushType.DEFAULT;
        }
        switch (pushType) {
            case ROOM:
                getPush(pushRoomMessage.getPushId());
                break;
            case EXPERT:
                Long expertId = pushRoomMessage.getExpertId();
                if (expertId != null) {
                    activityIntent = new Intent(context, AdvisorDetailsActivity.class)
                            .putExtra("expert_id", expertId.longValue());
                }
                break;
            case LINK:
                if (!TextUtils.isEmpty(pushRoomMessage.getLink())) {
                    parseUrl(pushRoomMessage.getPushId(), pushRoomMessage.getLink(),
                            mainMenuVM.getMapCouponActions(), context);
                }
                break;
            case CATEGORY:
                Integer categoryId = pushRoomMessage.getCategoryId();
                if (categoryId != null) {
                    getView().filterByCategory(categoryId);
                }
                break;
            case HOROSCOPE:
                getView().setNavigationItemById(R.id.nav_home);
                // With a date type, the stored sign picks the horoscope and a null push id is sent
                // as 0. If the stored value maps to no sign, the horoscope tab opens instead.
                // Without a date type, the horoscope list opens at the stored sign.
                int zodiacType = preferences.getZodiacSign();
                if (pushRoomMessage.getDateType() != null) {
                    ZodiacSign zodiacSign = ZodiacSign.getByValue(zodiacType);
                    HoroscopeType horoscopeType = HoroscopeType.getByText(pushRoomMessage.getDateType());
                    int pushRoomMessageId = pushRoomMessage.getPushId() != null ? pushRoomMessage.getPushId() : 0;
                    if (zodiacSign != null) {
                        getView().onHoroscopeTypeSelected(zodiacSign, horoscopeType, pushRoomMessageId);
                    } else {
                        getView().setNavigationItemById(R.id.nav_horoscope);
                    }
                } else {
                    getView().openHoroscopes(preferences.getZodiacSign());
                }
                break;
            case COUPON:
                getView().openCoupons(mainMenuVM.getMapCouponActions());
                break;
            case ADD_BALANCE:
                // The expert id may be null here and is passed on as it is.
                Long expertId2 = pushRoomMessage.getExpertId();
                getView().startNewActivity(AddFoundsActivity.Companion.newIntent(context, expertId2, "notifications", null));
                break;
            case PRIVATE_MESSAGE:
                getSessionInfo(pushRoomMessage.getPrivateId());
                break;
            default:
                break;
        }
        if (pushRoomMessage.getPushId() != null) {
            NotificationHelper.cancelNotification(pushRoomMessage.getPushId());
            if (activityIntent != null) {
                activityIntent.putExtra("intent.push.id", pushRoomMessage.getPushId());
                getView().startNewActivity(activityIntent);
            }
        }
    }

    /**
     * Reloads notifications so the unread count can be refreshed, then removes the system
     * notification when the message has a push id.
     */
    @Override
    public void onMarkedAsRead(PushRoomMessage pushRoomMessage) {
        getNotifications(0, 0);
        if (pushRoomMessage != null && pushRoomMessage.getPushId() != null) {
            NotificationHelper.cancelNotification(pushRoomMessage.getPushId());
        }
    }

    /**
     * Routes one LinkAction using the query parameters of uri. Numeric ids are checked with
     * NumberUtil.isNumeric before they are parsed. Chat, call, coupon, balance and category
     * actions act only for clients.
     */
    @Override
    public void handleAction(LinkAction action, Uri uri, BaseActivity context) {
        CLog.i("Invokes", ExtensionsKt.getTAG(this) + ".handleAction(action: " + action + "; uri: " + uri.toString() + ")");
        switch (action) {
            case SHOW_PROFILE:
                // For example, expert_id=42 opens the advisor details for 42, carrying the coupon
                // actions when the map is non-empty. A value that isNumeric rejects does nothing.
                if (NumberUtil.isNumeric(uri.getQueryParameter("expert_id"))) {
                    openAdvisorDetails(Long.parseLong(uri.getQueryParameter("expert_id")));
                }
                break;
            case START_CHAT:
                if (NumberUtil.isNumeric(uri.getQueryParameter("expert_id"))
                        && (userRole == UserRole.CLIENT)) {
                    startCallOrChat(Long.parseLong(uri.getQueryParameter("expert_id")), "intent_start_chat");
                }
                break;
            case START_CALL:
                if (NumberUtil.isNumeric(uri.getQueryParameter("expert_id"))
                        && (userRole == UserRole.CLIENT)) {
                    startCallOrChat(Long.parseLong(uri.getQueryParameter("expert_id")), "intent_start_call");
                }
                break;
            case ACCEPT_COUPON:
            case SHOW_COUPON_SCREENS:
                if (userRole == UserRole.CLIENT) {
                    getView().openCoupons(mainMenuVM.getMapCouponActions());
                }
                break;
            case PRIVATE_SESSION:
                handlePrivateSessionAction(uri);
                break;
            case SHOW_BALANCE:
                handleShowBalance(uri);
                break;
            case SHOW_CONVERSATION:
                handleShowConversation(uri);
                break;
            case OPEN_ARTICLE:
                handleArticle(uri);
                break;
            case SHOW_NEW_WINDOW:
                // Only pages of the app's own server open in the in-app web view.
                Uri link = Uri.parse(String.valueOf(uri.getQueryParameter("link")));
                Uri server = Uri.parse(BrandUtils.getHost(ZodiacApplication.get()));
                // String.valueOf turns a missing link into the text null, which parses to a URI
                // with no scheme or host. Because the server's values are the receivers of equals,
                // that comparison just fails and the case breaks without opening anything.
                if (!server.getScheme().equals(link.getScheme()) || !server.getHost().equals(link.getHost())) {
                    break;
                }
                getView().startNewActivity(new Intent(ZodiacApplication.get(), WebviewActivity.class)
                        .putExtra("intent.url", uri.getQueryParameter("link"))
                        .putExtra("intent.title", "")
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                );
                break;
            case CATEGORY:
                handleCategory(uri);
                break;
            case MAIN_PAGE:
                handleMainPage(uri);
                break;
            case CHAT_SUPPORT:
                getView().showSupportChat();
                break;
            case SUPPORT:
                getView().showSupport(preferences.getBrandId() == 7);
                break;
            default:
                break;
        }
    }

    /**
     * Clients with a numeric cat_id get a filtered list, so cat_id=5 filters by category 5.
     * Otherwise clients are sent to the home tab. Other roles are ignored.
     */
    private void handleCategory(Uri uri) {
        if (userRole == UserRole.CLIENT) {
            if (NumberUtil.isNumeric(uri.getQueryParameter("cat_id"))) {
                getView().filterByCategory(Integer.parseInt(uri.getQueryParameter("cat_id")));
            } else {
                getView().setNavigationItemById(R.id.nav_home);
            }
        }
    }

    /**
     * Guests never request a balance.
     */
    private void getBalance() {
        if (getBalancePresenter != null && !mainMenuVM.isGuest()) {
            getBalancePresenter.getBalance();
        }
    }

    // The main page link needs no extra handling for any role.
    private void handleMainPage(Uri uri) {
    }

    /**
     * Only clients act. A non-empty title parameter opens the add-funds screen with that title.
     * Without one, or for an opaque URI, the balance tab is selected.
     */
    private void handleShowBalance(Uri uri) {
        if (userRole == UserRole.CLIENT) {
            String title = null;
            if (uri.isHierarchical()) {
                title = uri.getQueryParameter("title");
            }
            if (!TextUtils.isEmpty(title)) {
                getView().startNewActivity(AddFoundsActivity.Companion.newIntent(context, title, null, "push notification"));
            } else {
                getView().setNavigationItemById(R.id.nav_balance);
            }
        }

    }

    /**
     * Opaque URIs have no query parameters, so they are skipped. A numeric opponent_id opens that
     * chat history.
     */
    private void handleShowConversation(Uri uri) {
        if (uri.isHierarchical()) {
            String param = uri.getQueryParameter("opponent_id");
            if (NumberUtil.isNumeric(param)) {
                ChatHistoryIntentFabric.start(context, "", Long.valueOf(param));
            }
        }
    }

    /**
     * The two parameters are handled independently, so one link can trigger both. A numeric opp_id
     * opens the chat history, and a numeric session_id other than 0 requests session info;
     * session_id=0 is skipped.
     */
    @Override
    public void handlePrivateSessionAction(Uri uri) {
        if (uri.isHierarchical()) {
            String idSession = uri.getQueryParameter("session_id");
            String userId = uri.getQueryParameter("opp_id");
            if (NumberUtil.isNumeric(userId)) {
                ChatHistoryIntentFabric.start(context, "", Long.valueOf(userId));
            }
            if (NumberUtil.isNumeric(idSession)) {
                int id = Integer.valueOf(idSession);
                if (id != 0) {
                    getSessionInfo(id);
                }
            }
        }
    }

    @Override
    public HashMap getCouponActions() {
        return mainMenuVM.getMapCouponActions();
    }

    /**
     * Applies the same client-only guard that onResume uses before fetching coupons.
     */
    @Override
    public void getCouponsIfCyrrentRoleUser() {
        if (userRole == UserRole.CLIENT) {
            getCoupons();
        }
    }

    @Override
    public void getSessionInfo(int idChatSession) {
        privateMessagesPresenter.getSessionInfo(idChatSession);
    }

    @Override
    public void getPush(int id) {
        getPushPresenter.getPush(id);
    }

    /**
     * Starts a session only once either conversion flag is set. While isAppWasOpened is false it
     * tracks first-open and starts an INSTALL session; otherwise it starts a START_SESSION. It
     * returns null to match the callback's Unit return type.
     */
    private Unit startSessionIfNeeded(boolean isForeground, Boolean responseWithUtmOnCache) {
        if (preferences.isAppsflyerConversionInstalled() || preferences.isFbConversionInstalled()) {
            if (!preferences.isAppWasOpened()) { //first start
                Analytics.getInstance().trackEvent(Events.firstOpen());
                getView().startSession(StartSessionType.INSTALL, isForeground);
            } else {
                getView().startSession(StartSessionType.START_SESSION, isForeground);
            }
        }
        return null;
    }

    /**
     * A numeric aid opens that article with the current coupon actions; for example, aid=12 passes
     * 12. There is no role check here.
     */
    private void handleArticle(Uri uri) {
        if (NumberUtil.isNumeric(uri.getQueryParameter("aid"))) {
            long aid = Long.parseLong(uri.getQueryParameter("aid"));
            getView().onArticleClickedCurlId(aid, mainMenuVM.getMapCouponActions());
        }
    }

    /**
     * Hands a callback to the attribution helper. startSessionIfNeeded runs when the helper
     * invokes it, and isForeground records whether the start came from a parsed link (true) or
     * from sendUtmParams (false).
     */
    private void initAppsflyer(Context context, boolean isForeground) {
        appsflyerInitHelper.initializeIfNeedAppsflyerClient(responseWithUtmOnCache ->
                startSessionIfNeeded(isForeground, responseWithUtmOnCache));

    }

    /**
     * Push registration is enqueued as one-time WorkManager work. This happens only when the view
     * reports that play services are usable and the app is not in the background.
     */
    private void registerForPush() {
        if (getView().checkPlayServices()) {
            if (!ZodiacApplication.get().isBackground()) {
                OneTimeWorkRequest registerWork =
                        new OneTimeWorkRequest.Builder(RegistrationIntentService.class)
                                .build();
                WorkManager.getInstance(context).enqueue(registerWork);
            }
        } else {
            CLog.e("System", "No valid Google Play Services APK found.");
        }
    }

    /**
     * Runs on every resume but only for experts. Other roles get the dialog decision once, in
     * init.
     */
    private void updateNotificationsDialog() {
        if (userRole == UserRole.EXPERT) {
            if (!NotificationHelper.isNotificationEnabled(true)) {
                getView().showNotificationsDialog();
            } else {
                getView().hideNotificationsDialog();
            }
        }
    }

    private void openAdvisorDetails(long expertId) {
        Intent intent = new Intent(ZodiacApplication.get(), AdvisorDetailsActivity.class);
        intent.putExtra("expert_id", expertId);
        if (mainMenuVM.getMapCouponActions().size() > 0) {
            intent.putExtra("com.pellatro.extras.EXTRA_COUPON_DATA", mainMenuVM.getMapCouponActions());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        getView().startNewActivity(intent);
    }

    private void startCallOrChat(long expertId, String actionName) {
        getView().setNavigationItemById(R.id.nav_home);
        getView().startCallOrChat(expertId, actionName, mainMenuVM.getMapCouponActions());
    }

    /**
     * The socket subject emits plain Objects, and only Float values are treated as balances;
     * anything else is dropped. For clients the top-up is also reported to purchase analytics.
     * Every balance is then stored through showBalance.
     */
    private void handleBalanceUpdate(
            AppPreferences preferences, PurchaseAnalyticsHelper purchaseAnalyticsHelper, SuperPropertiesHelper superPropertiesHelper, Object data) {
        if (data instanceof Float) {
            Float balance = (Float) data;
            if (preferences != null) {
                if (preferences.getUserRole() == UserRole.CLIENT.value()) {
                    purchaseAnalyticsHelper.balanceTopUp(balance, isLoaded -> reloadSuperProperties(superPropertiesHelper, isLoaded));
                }
            }
            showBalance(balance);
        }
    }

    /**
     * Always answers true to the analytics callback. A false isLoaded only skips reloading the
     * super properties.
     */
    private static Boolean reloadSuperProperties(SuperPropertiesHelper superPropertiesHelper, Boolean isLoaded) {
        if (isLoaded) {
            superPropertiesHelper.loadSuperPropertiesFromBackend(null);
        }
        return true;
    }

    /**
     * Logs the parameters and drops links whose numeric brand_id differs from the stored brand. It
     * then saves tracking parameters and records a push click for a numeric curl_id. Next it puts
     * coupon, action and curl_id into the shared coupon action map. Finally, for either deep link
     * scheme, it passes a known LinkAction to the view.
     */
    private void parseUrl(int pushId, String url, HashMap handeledAfUrl, Context context) {
        CLog.i("Invokes", ExtensionsKt.getTAG(this) + ".parseUrl(pushId: " + pushId + "; url: " + url + ")");
        Uri uri = Uri.parse(url);

        String protocol = uri.getScheme();
        String href = uri.getAuthority();
        String path = uri.getPath();

        String curlIdParam = "";
        String afSub1 = "";
        String coupon = "";
        String action = "";

        HashMap<String, String> map = new HashMap<>();
        StringBuilder log = new StringBuilder(
                "protocol: " + protocol + "\n"
                        + "server: " + href + "\n"
                        + "path: " + path);

        // Only hierarchical URIs carry query parameters. For opaque ones the four values stay
        // empty strings and the brand check is skipped.
        if (uri.isHierarchical()) {
            // Walking a set of names logs and maps each parameter once; for a repeated key,
            // getQueryParameter returns its first value.
            HashSet<String> params = new HashSet<>(uri.getQueryParameterNames());
            for (String key : params) {
                log.append("\n")
                        .append("param: ")
                        .append(key)
                        .append(" value: ")
                        .append(uri.getQueryParameter(key));
                if (key.equals("af_dp")) {
                    String afDeeplink = uri.getQueryParameter(key);
                }
                map.put(key, uri.getQueryParameter(key));
            }

            String brand = uri.getQueryParameter("brand_id");
            // For example, brand_id=3 with a stored brand of 2 returns here before anything is
            // saved. A non-numeric or absent brand_id is accepted.
            if (NumberUtil.isNumeric(brand) && brand != null && Integer.valueOf(brand) != preferences.getBrandId()) {
                return;
            }
            // Parameters missing from the URI become null here, which the TextUtils.isEmpty checks
            // below treat as empty.
            curlIdParam = uri.getQueryParameter("curl_id");
            afSub1 = uri.getQueryParameter("af_sub1");
            coupon = uri.getQueryParameter("coupon");
            action = uri.getQueryParameter("action");
        }
        saveUtmParams(uri, context);

        if (NumberUtil.isNumeric(curlIdParam)) {
            curlId = Integer.valueOf(curlIdParam);
            preferences.sendPushClick(pushId, curlId);
        }
        // An af_sub1 value on a link with no authority makes it act as the main page action, so it
        // can still reach the dispatch below.
        if (!TextUtils.isEmpty(afSub1)) {
            if (TextUtils.isEmpty(href)) {
                href = LinkAction.MAIN_PAGE.text();
            }
        }
        if (!TextUtils.isEmpty(coupon)) {
            mainMenuVM.getMapCouponActions().put("coupon", coupon);
        }
        if (!TextUtils.isEmpty(action)) {
            mainMenuVM.getMapCouponActions().put("action", action);
        }
        // Reads the field, so a curl_id from an earlier link is written again when this link has
        // none.
        if (curlId != 0) {
            mainMenuVM.getMapCouponActions().put("curl_id", curlId);
        }

        // Each block compares the scheme with one of the two deep link schemes. An authority that
        // getByText does not recognise ends the method without any action.
        if (!TextUtils.isEmpty(href) && protocol.equals(ZodiacApplication.get().getString(R.string.deeplink_protocol))) {
            LinkAction linkAction = LinkAction.getByText(href);
            if (linkAction == null) {
                return;
            }
            getView().handleAction(linkAction, uri);
        }

        if (!TextUtils.isEmpty(href) && protocol.equals(ZodiacApplication.get().getString(R.string.deeplink_protocol_intent))) {
            LinkAction linkAction = LinkAction.getByText(href);
            if (linkAction == null) {
                return;
            }

            getView().handleAction(linkAction, uri);
        }
    }

    /**
     * Prefers media_source, campaign and af_sub1, falling back to utm_source, utm_campaign and
     * coupon when those are empty. For example, a link with only utm_source=mail stores mail as
     * the source. All four values are passed to preferences even when null.
     */
    private void saveUtmParams(Uri uri, Context context) {
        if (uri.isHierarchical()) {
            String utm_source, utm_campaign, coupon, experimentId;

            utm_source = uri.getQueryParameter("media_source");
            utm_campaign = uri.getQueryParameter("campaign");
            coupon = uri.getQueryParameter("af_sub1");
            experimentId = uri.getQueryParameter("experiment_id");

            if (TextUtils.isEmpty(utm_source)) {
                utm_source = uri.getQueryParameter("utm_source");
            }
            if (TextUtils.isEmpty(utm_campaign)) {
                utm_campaign = uri.getQueryParameter("utm_campaign");
            }
            if (TextUtils.isEmpty(coupon)) {
                coupon = uri.getQueryParameter("coupon");
            }

            CLog.i("Analytics", "media_source: " + utm_source +
                    " campaign: " + utm_campaign + " coupon: " + coupon + " experiment id: " + experimentId);

            preferences.setUtmSource(utm_source);
            preferences.setUtmCampaign(utm_campaign);
            preferences.setCoupon(coupon);
            preferences.setExperimentId(experimentId);
        }
        // Runs for every URI, hierarchical or not, and marks the attribution start as coming from
        // a link.
        initAppsflyer(context, true);
    }

}
