/*
 * Answers the app's HTTP calls through a MockWebServer that uses this object as its dispatcher:
 * dispatch first handles the paths that carry no JSON body (segment, the socket upgrade, chat
 * uploads and chat files), then records the path and raw body in the request log and sends each
 * JSON post through a switch to its own handler or to a helper object built from the seed. Every
 * handler shares the users list and the token map, and finds its session user by the body's auth
 * value; handlers that need a session answer error 5 through sessionExpired when that value is
 * unknown. As a JUnit rule it starts the server before each test and afterwards stops the chat
 * socket and then the server, so no request is answered before start. Tests read back what the app
 * sent through the public accessors, and can change later answers through authorisePayments and
 * outdateApp.
 */
package com.pellatro.stub;

/*
 * Stand-in for the app's backend, which can't be had here: one local server (HTTP on 127.0.0.1, the
 * port of the app's api_base_url setting) holding users and sessions in memory, seeded from
 * backend-seed.json, answering each POST of RestService from the request it gets. Errors come
 * back the way BaseResponse reports them (status false, error_code, error_msg).
 */

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

public class BackendServer extends Dispatcher implements TestRule {

    /** The port of the app's api_base_url setting (res/values/config.xml). */
    public static final int PORT = 8089;

    static final int ROLE_CLIENT = 2;
    static final int ROLE_ANONYMOUS = 4;

    private final Gson gson = new Gson();
    private final MockWebServer server = new MockWebServer();
    private final Map<String, JsonObject> usersByToken = new ConcurrentHashMap<>();
    private final List<JsonObject> users = new ArrayList<>();
    private final JsonObject seed;
    private int nextUserId;

    public BackendServer() {
        try (Reader reader = new InputStreamReader(
                BackendServer.class.getResourceAsStream("/backend-seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        advisorFilters = new AdvisorFilters(seed);
        for (JsonElement user : seed.getAsJsonArray("users")) {
            addUser(user.getAsJsonObject().deepCopy());
        }
        mainScreen = new MainScreen(seed);
        server.setDispatcher(this);
        advisorDesk = new AdvisorDesk(seed);
        uploads = new Uploads(seed.getAsJsonObject("settings").getAsJsonObject("logger").get("token").getAsString());
    }

    public BackendServer start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), PORT);
        return this;
    }

    public void stop() throws IOException {
        socket.chat().stop();
        server.shutdown();
    }

    /** As a test's rule: started before each test (and its @Before methods), stopped after it. */
    @Override
    public Statement apply(Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                start();
                try {
                    base.evaluate();
                } finally {
                    stop();
                }
            }
        };
    }

    // ---- Uploads to the outside services' stand-ins (Uploads) ----
    private final Uploads uploads;

    /** The log lines the app's log upload sent, in order. */
    public List<String> uploadedLogLines() {
        return uploads.logLines();
    }

    /** The analytics events the app's Segment client uploaded, in order. */
    public List<JsonObject> analyticsEvents() {
        return uploads.events();
    }

    /** Every request the app sent, in order (path and JSON body). */
    public synchronized List<String> requests() {
        return new ArrayList<>(log);
    }

    private final List<String> log = new ArrayList<>();

    private synchronized void addUser(JsonObject user) {
        users.add(user);
        usersByToken.put(user.get("auth_token").getAsString(), user);
        nextUserId = Math.max(nextUserId, user.get("id").getAsInt() + 1);
    }

    /** A new account with the next id and a fresh session token. */
    private synchronized JsonObject newUser(int role) {
        JsonObject user = new JsonObject();
        user.addProperty("id", nextUserId);
        user.addProperty("user_role", role);
        user.addProperty("auth_token", UUID.randomUUID().toString());
        addUser(user);
        return user;
    }

    /** The user of the request's session token, or null when the token is unknown. */
    private JsonObject sessionUser(JsonObject body) {
        return usersByToken.get(String.valueOf(string(body, "auth")));
    }

    private static JsonObject sessionExpired() {
        return error(5, "Your session has expired. Please sign in again.");
    }

    // ---- The websocket (ChatSocket) and the chats it counts ----
    private final ChatSocket socket = new ChatSocket(this);

    public ChatSocket socket() {
        return socket;
    }

    /** The user's chats with unread messages (seed "chats", by client or advisor id). */
    synchronized int unreadChats(int userId) {
        int count = 0;
        for (JsonElement element : seed.has("chats") ? seed.getAsJsonArray("chats") : new JsonArray()) {
            JsonObject chat = element.getAsJsonObject();
            boolean own = chat.get("client_id").getAsInt() == userId || chat.get("advisor_id").getAsInt() == userId;
            if (own && chat.get("unread_count").getAsInt() > 0) count++;
        }
        return count;
    }

    // ---- The chat list (ChatList: entities, entities/hide-chat) ----
    private final ChatList chatList = new ChatList(this);

    // ---- The live chat (ChatRelay): the seeded chats, the client's balance, the chat's uploads ----

    synchronized JsonArray seedChats() {
        return seed.has("chats") ? seed.getAsJsonArray("chats") : new JsonArray();
    }

    /** The seed's list of that name: the entries of the advisor (advisor_id), or all for advisor 0. */
    synchronized JsonArray seedOf(String name, int advisorId) {
        JsonArray entries = new JsonArray();
        for (JsonElement entry : seed.getAsJsonArray(name)) {
            JsonObject object = entry.getAsJsonObject();
            if (advisorId == 0 || (object.has("advisor_id") && object.get("advisor_id").getAsInt() == advisorId)) entries.add(object.deepCopy());
        }
        return entries;
    }

    /** The tips offered after a chat (seed settings). */
    synchronized JsonArray tips() {
        return seed.getAsJsonObject("settings").getAsJsonArray("tips").deepCopy();
    }

    synchronized JsonObject userByToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    synchronized float balance(int userId) {
        for (JsonObject user : users) {
            if (user.get("id").getAsInt() == userId) return user.has("balance") ? user.get("balance").getAsFloat() : 0f;
        }
        return 0f;
    }

    /** Takes the amount from the user's balance and pushes the new balance; returns what is left. */
    synchronized float charge(int userId, float amount) {
        for (JsonObject user : users) {
            if (user.get("id").getAsInt() != userId) continue;
            float left = Math.round((balance(userId) - amount) * 100) / 100f;
            user.addProperty("balance", left);
            socket.syncUserInfo(user);
            return left;
        }
        return 0f;
    }

    synchronized void log(String request) {
        log.add(request);
    }

    synchronized JsonObject userById(long id) {
        for (JsonObject user : users) {
            if (user.get("id").getAsLong() == id) return user;
        }
        return null;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath().substring(1);
        if (path.startsWith("segment/")) return uploads.segment(path.substring("segment/".length()), request);
        if (path.startsWith("socket?")) {
            JsonObject user = usersByToken.get(String.valueOf(request.getRequestUrl().queryParameter("auth")));
            return user == null ? new MockResponse().setResponseCode(401) : socket.upgrade(user);
        }
        if (path.matches("entities/\\d+/images") || path.equals("entities/upload-audio-message")) {
            try {
                return socket.chat().upload(path, request);
            } catch (IOException e) {
                return new MockResponse().setResponseCode(400);
            }
        }
        if (path.startsWith("chat-files/")) return socket.chat().file(path);
        String text = request.getBody().readUtf8();
        synchronized (this) {
            log.add(path + " " + text);
        }
        if (path.equals("upload-avatar")) return json(advisorDesk.uploadAvatar(multipartUser(text), request.getBodySize()));
        if (path.startsWith("loggly/bulk/")) return uploads.logBulk(path.substring("loggly/bulk/".length()), request, text);
        JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        JsonObject answer;
        switch (path) {
            case "auto-login":
                answer = autoLogin(body);
                break;
            case "start-session":
                answer = startSession(body);
                break;
            case "settings":
                answer = settings(body);
                break;
            case "user/details/analytics":
                answer = superProperties(body);
                break;
            case "login":
                answer = login(body);
                break;
            case "signup":
                answer = signUp(body);
                break;
            case "social-login":
                answer = socialLogin(body);
                break;
            case "forgot-password":
                answer = forgotPassword(body);
                break;
            case "mandatory-account/info":
                answer = ok(seed.getAsJsonObject("mandatory_info"));
                break;
            case "edit-phone-number":
                answer = editPhoneNumber(body);
                break;
            case "resend-phone-verification":
                answer = resendPhoneVerification(body);
                break;
            case "verify-phone-number":
                answer = verifyPhoneNumber(body);
                break;
            case "expert/set-notification":
                answer = setExpertNotification(body);
                break;
            case "coupon/details":
                answer = couponDetails(body);
                break;
            case "add-user-coupon":
                answer = addUserCoupon(body);
                break;
            case "get-balance":
                answer = balance(body);
                break;
            // Main screen: notifications, articles, horoscopes, push and start-up calls
            case "article-count":
            case "notifications":
            case "user/notification":
            case "app-show-popup-request":
            case "get-push":
            case "push-click":
            case "push-mark-as-read":
            case "push-settings":
            case "save-registration-id":
            case "article-list":
            case "article-view":
            case "deal-horoscope":
                answer = mainScreen.answer(path, body, sessionUser(body));
                break;
            case "logout":
                answer = logout(body);
                break;
            // Advisors: home list, profile, reviews, favourites, the coupons usable with an advisor
            case "screens":
                answer = homeScreen(body);
                break;
            case "expert/profile":
                answer = expertProfile(body);
                break;
            case "expert/reviews":
                answer = expertReviews(body);
                break;
            case "expert/add-to-favorite":
                answer = setFavorite(body, true);
                break;
            case "expert/remove-from-favorite":
                answer = setFavorite(body, false);
                break;
            case "expert/list":
                answer = expertList(body);
                break;
            case "user-coupons":
                answer = userCoupons(body);
                break;
            // Advisors list: its filters, the count of a filter, search, daily coupons
            case "advisors/count":
                answer = advisorsCount(body);
                break;
            case "advisor-filters/languages":
            case "advisor-filters/simple-categories":
            case "advisor-filters/methods":
            case "advisor-filters/sort":
            case "advisor-filters/price":
                answer = sessionUser(body) == null ? sessionExpired()
                        : ok(advisorFilters.options(path.substring("advisor-filters/".length()), advisors()));
                break;
            case "search-suggest":
                answer = searchSuggest(body);
                break;
            case "search-empty":
                answer = sessionUser(body) == null ? sessionExpired() : ok(seed.get("search_empty"));
                break;
            case "user-daily-coupons":
                answer = dailyCoupons(body);
                break;
            case "user-daily-coupons/grab":
                answer = grabDailyCoupon(body);
                break;
            // Main menu: the user's transactions and the advisor's services
            case "payments/list":
                answer = paymentsList(body);
                break;
            case "service/list":
                answer = serviceList(body);
                break;
            // Settings screens (SettingsActivity, ManageDataActivity)
            case "set-zodiac-sign":
                answer = setZodiacSign(body);
                break;
            case "gdpr/user/delete":
                answer = deleteUser(body);
                break;
            case "locale/update":
                answer = updateLocale(body);
                break;
            // The advisor's side: auto-reply, status
            case "private-messages/list":
            case "private-messages/settings":
            case "force-status":
            case "price-settings":
            case "category/simple-list":
            case "specializing":
            case "main-specialize":
            case "descriptions":
            case "main-information":
            case "locale/list":
            case "locale/add-locale-advisor":
            case "locale/update-locale-advisor":
            case "locale/remove-locale-advisor":
                answer = advisorDesk.answer(path, body, sessionUser(body));
                break;
            case "payment-offers":
            case "payment-offers/validate-amount":
            case "payments/methods":
            case "payments":
            case "payments/details":
            case "payments/status":
            case "top-up-limit":
                answer = payments.answer(path, body, sessionUser(body));
                break;
            case "call-to-expert":
                answer = callToExpert(body);
                break;
            case "call-random-advisor":
                answer = callRandomAdvisor(body);
                break;
            case "random-call-banner":
                answer = randomCallBanner();
                break;
            case "advice-tips":
                answer = sessionUser(body) == null ? sessionExpired() : ok(seed.get("advice_tips"));
                break;
            case "add-tips":
                answer = socket.chat().addTips(sessionUser(body), body);
                break;
            case "add-chat-review":
                answer = socket.chat().addChatReview(sessionUser(body), body);
                break;
            case "entities/create-audio-message":
                answer = socket.chat().createAudio(sessionUser(body), body);
                break;
            case "entities":
            case "entities/hide-chat":
                answer = sessionUser(body) == null ? sessionExpired() : chatList.answer(path, body, sessionUser(body));
                break;
            default:
                if (path.startsWith("legal/")) return legalPage(path);
                if (path.equals("help")) {
                    return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(MainScreen.helpPage());
                }
                if (path.startsWith("payments/redirect/")) return payments.redirectPage(path.substring("payments/redirect/".length()));
                if (path.startsWith("checkoutshopper/v1/clientKeys/")) return payments.publicKey(path.substring("checkoutshopper/v1/clientKeys/".length()));
                return new MockResponse().setResponseCode(404);
        }
        return json(answer);
    }

    private MockResponse json(JsonObject answer) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(answer));
    }

    /** The session user of a multipart request: its "auth" part. */
    private JsonObject multipartUser(String text) {
        java.util.regex.Matcher auth = java.util.regex.Pattern.compile("name=\"auth\"[^\\n]*\\n(?:[^\\n]*\\n)*?\\r?\\n([^\\r\\n]*)").matcher(text);
        return auth.find() ? usersByToken.get(auth.group(1)) : null;
    }

    /** A known token restores its user; no token opens an anonymous session; any other is refused. */
    private JsonObject autoLogin(JsonObject body) {
        String token = string(body, "auth");
        JsonObject user;
        if (token == null || token.isEmpty()) {
            user = newUser(ROLE_ANONYMOUS);
            user.addProperty("name", "");
            user.addProperty("avatar", "");
        } else {
            user = usersByToken.get(token);
            if (user == null) return sessionExpired();
        }
        return ok(publicUser(user));
    }

    private JsonObject startSession(JsonObject body) {
        if (sessionUser(body) == null) return sessionExpired();
        return ok(new JsonObject());
    }

    private JsonObject settings(JsonObject body) {
        if (sessionUser(body) == null) return sessionExpired();
        JsonObject answer = ok(null);
        answer.add("logger", seed.getAsJsonObject("settings").get("logger"));
        JsonObject auth = new JsonObject();
        auth.addProperty("google_support", false);
        answer.add("auth", auth);
        if (sessionUser(body).has("phone")) answer.add("phone", sessionUser(body).get("phone"));
        mainScreen.addSettings(answer);
        return answer;
    }

    /** The analytics super properties of the session's user. */
    private JsonObject superProperties(JsonObject body) {
        JsonObject user = sessionUser(body);
        if (user == null) return sessionExpired();
        JsonArray properties = new JsonArray();
        properties.add(property("user_id", user.get("id")));
        properties.add(property("user_role", user.get("user_role")));
        return ok(properties);
    }

    private final AdvisorDesk advisorDesk;

    // ---- Balance top-up: offers, Adyen-style payments and their status ----
    private final Payments payments = new Payments();

    /** From a test only: payments are authorised from now on (by default every one is refused). */
    public void authorisePayments() {
        payments.authorised = true;
    }

    /**
     * Top-up payments: payment-offers lists the seeded packages, validate-amount checks a custom
     * amount against the lowest of them; payments/methods offers a card and PayPal; a
     * payment counts only once payments gets card details for it (Drop-in's payment step: its card
     * form encrypts them with the public key of clientKeys) while payments are authorised, and
     * then raises the user's balance by the package price plus its
     * bonus; payments/status reports it by reference. Another method type gets a redirect action
     * to its page here, which pays it likewise. Unless a test authorises payments, all are refused.
     */
    private final class Payments {
        /** The client key that payments/methods gives the app for Drop-in. */
        private static final String CLIENT_KEY = "test_LOCALSTANDIN00000000000000000000";
        /** The card encryption's RSA key pair, made at start: Drop-in encrypts the card with its public key. */
        private final KeyPair cardKeys = cardKeys();
        private final Map<String, JsonObject> byReference = new ConcurrentHashMap<>();
        private final Map<String, JsonObject> payers = new ConcurrentHashMap<>();
        /** Paid payments, newest first, listed by payments/list. */
        private final List<JsonObject> paid = new ArrayList<>();
        private volatile boolean authorised;

        synchronized JsonObject answer(String path, JsonObject body, JsonObject user) {
            if (user == null) return sessionExpired();
            JsonObject data = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
            switch (path) {
                case "payment-offers": {
                    JsonObject result = new JsonObject();
                    result.add("offers", seed.getAsJsonArray("payment_offers").deepCopy());
                    result.addProperty("currency", "USD");
                    return ok(result);
                }
                case "payments/methods": {
                    JsonObject result = new JsonObject();
                    JsonObject amount = new JsonObject();
                    amount.add("amount", body.get("amount"));
                    amount.add("currency", body.get("currency"));
                    result.add("amount", amount);
                    JsonObject config = new JsonObject();
                    config.addProperty("client_key", CLIENT_KEY);
                    config.addProperty("environment", "test");
                    result.add("config", config);
                    JsonObject card = new JsonObject();
                    card.addProperty("type", "scheme");
                    card.addProperty("name", "Credit Card");
                    JsonArray brands = new JsonArray();
                    brands.add("visa");
                    brands.add("mc");
                    card.add("brands", brands);
                    JsonObject paypal = new JsonObject();
                    paypal.addProperty("type", "paypal");
                    paypal.addProperty("name", "PayPal");
                    JsonObject external = new JsonObject();
                    JsonArray methods = new JsonArray();
                    methods.add(card);
                    methods.add(paypal);
                    external.add("paymentMethods", methods);
                    external.add("storedPaymentMethods", new JsonArray());
                    JsonObject allMethods = new JsonObject();
                    allMethods.add("external", external);
                    allMethods.add("native", new JsonArray());
                    result.add("methods", allMethods);
                    return ok(result);
                }
                case "payments": {
                    JsonObject method = data.has("paymentMethod") ? data.getAsJsonObject("paymentMethod") : null;
                    JsonObject amount = data.has("amount") ? data.getAsJsonObject("amount") : null;
                    if (amount == null || !amount.has("value")) return error(1, "No amount given");
                    boolean card = method != null && "scheme".equals(string(method, "type"))
                            && method.has("encryptedCardNumber") && method.has("encryptedSecurityCode");
                    boolean refused = card && !authorised;
                    card = card && authorised;
                    // Any other method type (paypal, ideal, ...) is paid on the provider's page first.
                    boolean redirect = method != null && string(method, "type") != null && !"scheme".equals(string(method, "type"));
                    JsonObject payment = new JsonObject();
                    String reference = "PAY-" + UUID.randomUUID();
                    payment.addProperty("reference", reference);
                    payment.addProperty("user_id", user.get("id").getAsInt());
                    payment.addProperty("price", amount.get("value").getAsFloat() / 100f);
                    payment.addProperty("bonus", bonusFor(amount.get("value").getAsFloat() / 100f));
                    payment.addProperty("paid", card);
                    byReference.put(reference, payment);
                    if (card) credit(user, payment);
                    JsonObject result = new JsonObject();
                    result.addProperty("reference", reference);
                    if (redirect) {
                        payers.put(reference, user);
                        JsonObject action = new JsonObject();
                        action.addProperty("type", "redirect");
                        action.addProperty("method", "GET");
                        action.addProperty("paymentMethodType", string(method, "type"));
                        action.addProperty("url", "http://127.0.0.1:" + PORT + "/payments/redirect/" + reference);
                        result.addProperty("resultCode", "RedirectShopper");
                        result.add("action", action);
                        return ok(result);
                    }
                    String message = refused ? "The payment was refused by the card issuer." : "The card details are missing.";
                    result.addProperty("resultCode", card ? "Authorised" : "Refused");
                    if (!card) result.addProperty("message", message);
                    return card ? ok(result) : withResult(error(1, message), result);
                }
                case "payment-offers/validate-amount": {
                    // A custom amount: at least the lowest seeded package; its minutes at the advisor's fee
                    // (chat, or call for type "call"), without an advisor at the lowest fee.
                    float price = body.has("price") ? body.get("price").getAsFloat() : 0f;
                    float minimum = Float.MAX_VALUE;
                    for (JsonElement offer : seed.getAsJsonArray("payment_offers")) minimum = Math.min(minimum, offer.getAsJsonObject().get("price").getAsFloat());
                    if (price < minimum) return error(1, String.format(java.util.Locale.US, "The amount must be at least $%.2f.", minimum));
                    String feeName = "call".equals(string(body, "type")) ? "call_fee" : "chat_fee";
                    JsonObject advisor = advisorById(body.get("advisor_id"));
                    float fee = Float.MAX_VALUE;
                    for (JsonObject a : advisor != null ? List.of(advisor) : advisors()) fee = Math.min(fee, a.get(feeName).getAsFloat());
                    JsonObject result = new JsonObject();
                    result.addProperty("minutes", (int) (price / fee));
                    return ok(result);
                }
                case "top-up-limit": {
                    // The user's paid top-ups (seeded and of this run) and this one against the seeded limit.
                    float total = body.has("price") ? body.get("price").getAsFloat() : 0f;
                    for (JsonElement seeded : seed.getAsJsonArray("payments")) {
                        JsonObject s = seeded.getAsJsonObject();
                        if (s.get("user_id").getAsInt() == user.get("id").getAsInt() && s.has("amount")) total += s.get("amount").getAsFloat();
                    }
                    for (JsonObject topUp : paid) {
                        if (topUp.get("user_id").getAsInt() == user.get("id").getAsInt()) total += topUp.get("price").getAsFloat();
                    }
                    float limit = seed.get("top_up_limit").getAsFloat();
                    if (total > limit) return error(1, String.format(java.util.Locale.US, "You can top up at most $%.2f in all.", limit));
                    return ok(null);
                }
                case "payments/details": {
                    JsonObject payment = byReference.get(String.valueOf(string(data, "reference")));
                    if (payment == null) return error(1, "Unknown payment");
                    JsonObject result = new JsonObject();
                    result.addProperty("reference", payment.get("reference").getAsString());
                    result.addProperty("resultCode", payment.get("paid").getAsBoolean() ? "Authorised" : "Refused");
                    return ok(result);
                }
                default: { // payments/status
                    JsonObject payment = byReference.get(String.valueOf(string(body, "reference")));
                    if (payment == null || payment.get("user_id").getAsInt() != user.get("id").getAsInt()) {
                        return error(1, "Unknown payment");
                    }
                    JsonObject result = new JsonObject();
                    boolean paid = payment.get("paid").getAsBoolean();
                    result.addProperty("status", paid);
                    result.addProperty("balance", user.has("balance") ? user.get("balance").getAsFloat() : 0f);
                    result.add("overall_amount", amountOf(payment.get("price").getAsFloat() + payment.get("bonus").getAsFloat()));
                    result.add("bonus", amountOf(payment.get("bonus").getAsFloat()));
                    result.addProperty("summary", paid ? "Your balance was topped up" : "The payment was not completed");
                    result.addProperty("info", "Reference " + payment.get("reference").getAsString());
                    result.addProperty("charge_notice", "The charge appears on your statement as PELLATRO. Terms: http://127.0.0.1:8089/terms");
                    JsonObject image = new JsonObject();
                    image.addProperty("image_url", "");
                    JsonObject theme = new JsonObject();
                    theme.add("dark", image);
                    theme.add("light", image.deepCopy());
                    result.add("theme", theme);
                    return ok(result);
                }
            }
        }

        /** Adyen's clientKeys answer: the public key for the client key, as hex "exponent|modulus". */
        MockResponse publicKey(String clientKey) {
            if (!CLIENT_KEY.equals(clientKey)) return new MockResponse().setResponseCode(403);
            RSAPublicKey key = (RSAPublicKey) cardKeys.getPublic();
            JsonObject answer = new JsonObject();
            answer.addProperty("publicKey", (key.getPublicExponent().toString(16) + "|" + key.getModulus().toString(16)).toUpperCase(Locale.ROOT));
            return json(answer);
        }

        private KeyPair cardKeys() {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                return generator.generateKeyPair();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        private float bonusFor(float price) {
            for (JsonElement offer : seed.getAsJsonArray("payment_offers")) {
                JsonObject o = offer.getAsJsonObject();
                if (o.get("price").getAsFloat() == price && o.has("payment_bonus")) {
                    return o.getAsJsonObject("payment_bonus").get("bonus").getAsFloat();
                }
            }
            return 0f;
        }

        /**
         * The provider's page of a redirect payment: opening it pays the payment, and the page
         * sends the browser back to the app's deep link with type=Complete.
         */
        synchronized MockResponse redirectPage(String reference) {
            JsonObject payment = byReference.get(reference);
            if (payment == null || !payers.containsKey(reference)) return new MockResponse().setResponseCode(404);
            if (!payment.get("paid").getAsBoolean() && authorised) {
                payment.addProperty("paid", true);
                credit(payers.get(reference), payment);
            }
            boolean done = payment.get("paid").getAsBoolean();
            String deepLink = "pellatro://payment?type=Complete&resultCode=" + (done ? "Authorised" : "Refused") + "&reference=" + reference;
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><body><p>" + (done ? "Payment done." : "Payment refused.") + "</p><a id=\"back\" href=\"" + deepLink + "\">Back to the app</a>"
                            + "<script>location.href = document.getElementById('back').href;</script></body></html>");
        }

        private void credit(JsonObject user, JsonObject payment) {
            paid.add(0, payment);
            float balance = user.has("balance") ? user.get("balance").getAsFloat() : 0f;
            user.addProperty("balance", balance + payment.get("price").getAsFloat() + payment.get("bonus").getAsFloat());
            socket.syncUserInfo(user);
        }

        private JsonObject amountOf(float value) {
            JsonObject amount = new JsonObject();
            amount.addProperty("amount", value);
            return amount;
        }

        private JsonObject withResult(JsonObject answer, JsonObject result) {
            answer.add("result", result);
            return answer;
        }
    }

    /** The balance of the session's user (its "balance", 0 when it has none). */
    private JsonObject balance(JsonObject body) {
        JsonObject user = sessionUser(body);
        if (user == null) return sessionExpired();
        JsonObject balance = new JsonObject();
        balance.addProperty("balance", user.has("balance") ? user.get("balance").getAsFloat() : 0f);
        if (user.has("payer_type")) balance.add("payer_type", user.get("payer_type"));
        return ok(balance);
    }

    // ---- Main screen (MainScreen): start-up settings, notifications, articles, horoscopes ----
    private final MainScreen mainScreen;

    /** From now on settings tell the app that its version is no longer supported (update.status false). */
    public void outdateApp() {
        mainScreen.outdate();
    }

    /** Ends the session: its token opens nothing any more. */
    private JsonObject logout(JsonObject body) {
        if (sessionUser(body) == null) return sessionExpired();
        usersByToken.remove(string(body, "auth"));
        return ok(new JsonObject());
    }

    /** The reCAPTCHA stand-in (stubs/android) answers an action with this token. */
    private static boolean captchaSolved(JsonObject body, String action) {
        return ("stand-in-token:" + action).equals(string(body, "captcha_response"));
    }

    private JsonObject login(JsonObject body) {
        if (!captchaSolved(body, "login")) return error(9, "Invalid captcha");
        JsonObject user = userByEmail(string(body, "email"));
        if (user == null || !user.has("password")
                || !user.get("password").getAsString().equals(string(body, "password"))) {
            return error(1, "Wrong e-mail or password");
        }
        keepGuestSession(body, user);
        // The account's session on another device ends: its open socket is told to log out.
        socket.logout(user.get("id").getAsInt());
        return ok(publicUser(user));
    }

    /**
     * A guest who signs in keeps the session: its token now opens the account, so a request the
     * guest made before (e.g. one refused with error 24 and sent again) acts for the account.
     */
    private void keepGuestSession(JsonObject body, JsonObject user) {
        JsonObject guest = sessionUser(body);
        if (guest != null && guest.get("user_role").getAsInt() == ROLE_ANONYMOUS) {
            usersByToken.put(string(body, "auth"), user);
        }
    }

    /** Error 24: the action needs an account; the popup is the mandatory sign-up screen. */
    private JsonObject accountRequired() {
        JsonObject answer = error(24, "An account is required");
        answer.add("popup", seed.getAsJsonObject("mandatory_info"));
        return answer;
    }

    /** Whether the user is told when an advisor comes online (type: SetNotificationType's value). */
    private JsonObject setExpertNotification(JsonObject body) {
        JsonObject user = sessionUser(body);
        if (user == null) return sessionExpired();
        if (user.get("user_role").getAsInt() == ROLE_ANONYMOUS) return accountRequired();
        if (!user.has("expert_notifications")) user.add("expert_notifications", new JsonObject());
        user.getAsJsonObject("expert_notifications").add(string(body, "expert_id"), body.get("type"));
        return ok(new JsonObject());
    }

    /** The notification type the user chose for an advisor, or null. */
    public synchronized Integer expertNotification(String email, long expertId) {
        JsonObject user = userByEmail(email);
        if (user == null || !user.has("expert_notifications")) return null;
        JsonElement type = user.getAsJsonObject("expert_notifications").get(String.valueOf(expertId));
        return type == null ? null : type.getAsInt();
    }

    /** A new client account, signed in at once. */
    private JsonObject signUp(JsonObject body) {
        if (!captchaSolved(body, "signup")) return error(9, "Invalid captcha");
        String email = string(body, "email");
        String password = string(body, "password");
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return error(1, "E-mail and password are required");
        }
        if (!password.equals(string(body, "confirm_password"))) return error(1, "Passwords do not match");
        if (userByEmail(email) != null) return error(1, "An account with this e-mail already exists");
        JsonObject user = newUser(ROLE_CLIENT);
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("name", string(body, "name"));
        user.addProperty("horoscope_push_enabled", false);
        user.addProperty("avatar", "");
        return ok(publicUser(user));
    }

    /**
     * The account of a social network's user id, made on the first sign-in with the name and
     * e-mail of Google's ID token (its signature is not checked here).
     */
    private JsonObject socialLogin(JsonObject body) {
        String type = string(body, "type");
        String socialId = string(body, "social_id");
        if (type == null || socialId == null) return error(1, "Social sign-in failed");
        synchronized (this) {
            for (JsonObject user : users) {
                if (type.equals(string(user, "social_type")) && socialId.equals(string(user, "social_id"))) {
                    return ok(publicUser(user));
                }
            }
        }
        JsonObject claims = type.equals("google") ? idTokenClaims(string(body, "token")) : new JsonObject();
        JsonObject user = newUser(ROLE_CLIENT);
        user.addProperty("name", claims.has("name") ? claims.get("name").getAsString() : "");
        if (claims.has("email")) user.add("email", claims.get("email"));
        user.addProperty("horoscope_push_enabled", false);
        user.addProperty("avatar", "");
        user.addProperty("social_type", type);
        user.addProperty("social_id", socialId);
        return ok(publicUser(user));
    }

    /** The claims of an ID token (a JWT: header.claims.signature, each base64url), none if it is not one. */
    private static JsonObject idTokenClaims(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        return parts.length != 3 ? new JsonObject() : JsonParser.parseString(
                new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private JsonObject forgotPassword(JsonObject body) {
        String email = string(body, "email");
        if (userByEmail(email) == null) return error(1, "No account with this e-mail");
        JsonObject answer = ok(new JsonObject());
        answer.addProperty("message", "We sent a link to reset your password to " + email);
        return answer;
    }

    /** Phone numbers waiting for their code, by the session that entered them. */
    private final Map<String, JsonObject> pendingPhones = new ConcurrentHashMap<>();

    /** The code the stand-in "sends" by SMS. */
    private String phoneCode() {
        return seed.get("phone_verification_code").getAsString();
    }

    private JsonObject editPhoneNumber(JsonObject body) {
        String number = string(body, "phone_number");
        // The app sends a blank number as 0.
        if (number == null || number.isEmpty() || number.equals("0")) {
            return error(1, "Please enter your phone number");
        }
        JsonObject phone = new JsonObject();
        phone.add("code", body.get("phone_code"));
        phone.add("number", body.get("phone_number"));
        pendingPhones.put(String.valueOf(string(body, "auth")), phone);
        return ok(null);
    }

    private JsonObject resendPhoneVerification(JsonObject body) {
        if (!pendingPhones.containsKey(String.valueOf(string(body, "auth")))) {
            return error(1, "Please enter your phone number");
        }
        return ok(null);
    }

    private JsonObject verifyPhoneNumber(JsonObject body) {
        JsonObject phone = pendingPhones.get(String.valueOf(string(body, "auth")));
        if (phone == null) return error(1, "Please enter your phone number");
        if (!phoneCode().equals(string(body, "code"))) return error(1, "Wrong verification code");
        pendingPhones.remove(String.valueOf(string(body, "auth")));
        JsonObject user = sessionUser(body);
        if (user != null) {
            phone.addProperty("verified", true);
            user.add("phone", phone);
        }
        return ok(null);
    }

    /** The coupon ids each user (by id) has applied for the next session. */
    private final Map<Integer, Set<Integer>> appliedCoupons = new ConcurrentHashMap<>();

    private JsonObject seededCoupon(JsonObject body) {
        JsonElement id = body.get("coupon_id");
        for (JsonElement coupon : seed.getAsJsonArray("coupons")) {
            if (id != null && coupon.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) {
                return coupon.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    /** The coupon ids the user (by id) has applied (for tests). */
    public Set<Integer> appliedCoupons(int userId) {
        return new java.util.HashSet<>(appliedCoupons.getOrDefault(userId, Set.of()));
    }

    private Set<Integer> applied(JsonObject user) {
        return appliedCoupons.computeIfAbsent(user.get("id").getAsInt(), id -> ConcurrentHashMap.newKeySet());
    }

    /** The coupon with the user's status (1 = applied for the next session), and its advisor. */
    private JsonObject couponDetails(JsonObject body) {
        JsonObject user = sessionUser(body);
        if (user == null) return sessionExpired();
        JsonObject coupon = seededCoupon(body);
        if (coupon == null) return error(1, "Coupon not found");
        coupon.addProperty("status", applied(user).contains(coupon.get("id").getAsInt()) ? 1 : 0);
        JsonObject details = new JsonObject();
        details.add("coupon", coupon);
        if (coupon.has("advisor_id")) {
            synchronized (this) {
                for (JsonObject advisor : users) {
                    if (advisor.get("id").getAsLong() == coupon.get("advisor_id").getAsLong()) {
                        JsonObject expert = new JsonObject();
                        expert.add("id", advisor.get("id"));
                        expert.add("name", advisor.get("name"));
                        expert.add("avatar", advisor.get("avatar"));
                        details.add("advisor", expert);
                    }
                }
            }
        }
        return ok(details);
    }

    private JsonObject addUserCoupon(JsonObject body) {
        JsonObject user = sessionUser(body);
        if (user == null) return sessionExpired();
        JsonObject coupon = seededCoupon(body);
        if (coupon == null) return error(1, "Coupon not found");
        if (!applied(user).add(coupon.get("id").getAsInt())) return error(1, "This coupon is already applied");
        return ok(new JsonObject());
    }

    // ---- Advisors (the seeded users of role 3) ----

    static final int ROLE_ADVISOR = 3;

    private synchronized List<JsonObject> advisors() {
        List<JsonObject> advisors = new ArrayList<>();
        for (JsonObject user : users) {
            if (user.get("user_role").getAsInt() == ROLE_ADVISOR) advisors.add(user);
        }
        return advisors;
    }

    private JsonObject advisorById(JsonElement id) {
        if (id == null || id.isJsonNull()) return null;
        for (JsonObject advisor : advisors()) {
            if (advisor.get("id").getAsLong() == id.getAsLong()) return advisor;
        }
        return null;
    }

    private JsonArray favorites(JsonObject user) {
        if (!user.has("favorites")) user.add("favorites", new JsonArray());
        return user.getAsJsonArray("favorites");
    }

    private List<JsonObject> reviewsOf(long advisorId) {
        List<JsonObject> reviews = new ArrayList<>();
        for (JsonElement review : seed.getAsJsonArray("reviews")) {
            if (review.getAsJsonObject().get("advisor_id").getAsLong() == advisorId) reviews.add(review.getAsJsonObject());
        }
        return reviews;
    }

    /** The advisor as the app's Expert reads it, with the user's favourite and notification choice. */
    private JsonObject expert(JsonObject advisor, JsonObject user) {
        JsonObject expert = new JsonObject();
        for (String field : new String[]{"id", "name", "avatar", "status", "chat_fee", "call_fee", "have_chat",
                "have_call", "have_private", "readings", "short_description", "about_description"}) {
            if (advisor.has(field)) expert.add(field, advisor.get(field));
        }
        List<JsonObject> reviews = reviewsOf(advisor.get("id").getAsLong());
        float sum = 0;
        for (JsonObject review : reviews) sum += review.get("rating").getAsFloat();
        expert.addProperty("reviews_count", reviews.size());
        expert.addProperty("average_rating", reviews.isEmpty() ? 0 : sum / reviews.size());
        expert.addProperty("is_favorite", favorites(user).contains(advisor.get("id")) ? 1 : 0);
        if (advisor.has("video")) {
            // The advisor's video, served by this server (no file is held: the player gets a 404).
            JsonObject video = new JsonObject();
            video.addProperty("url", server.url("/" + advisor.get("video").getAsString()).toString());
            video.addProperty("preview", "");
            expert.add("video", video);
        }
        JsonObject notifications = user.getAsJsonObject("expert_notifications");
        JsonElement type = notifications == null ? null : notifications.get(advisor.get("id").getAsString());
        if (type != null) expert.add("notifications", type);
        return expert;
    }

    /** The advisors online (status 1) but the one given, suggested to the user in its place (unreach). */
    synchronized JsonArray advisorsOnline(JsonObject user, int exceptId) {
        JsonArray list = new JsonArray();
        for (JsonObject advisor : advisors()) {
            if (advisor.get("status").getAsInt() == 1 && advisor.get("id").getAsInt() != exceptId) list.add(expert(advisor, user));
        }
        return list;
    }

    /** The home screen lists every advisor, those online first. */
    private JsonObject homeScreen(JsonObject body) {
        JsonObject user = sessionUser(body);
        if (user == null) return sessionExpired();
        List<JsonObject> advisors = advisors();
        advisors.sort((a, b) -> Integer.compare(a.get("status").getAsInt(), b.get("status").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject advisor : advisors) list.add(expert(advisor, user));
        JsonObject home = new JsonObject();
        home.add("advisors", list);
        return ok(home);
    }

    private JsonObject expertProfile(JsonObject body) {
        JsonObject user = sessionUser(body);
        if (user == null) return sessionExpired();
        JsonObject advisor = advisorById(body.get("expert_id"));
        if (advisor == null) return error(1, "Advisor not found");
        JsonObject profile = new JsonObject();
        JsonObject expert = expert(advisor, user);
        profile.add("details", expert);
        profile.add("categories", new JsonArray());
        JsonObject reviews = new JsonObject();
        reviews.add("count", expert.get("reviews_count"));
        profile.add("reviews", reviews);
        JsonObject answer = ok(profile);
        answer.add("locales", advisorDesk.localesOf(advisor));
        return answer;
    }

    /** A page (count, offset) of the advisor's reviews. */
    private JsonObject expertReviews(JsonObject body) {
        if (sessionUser(body) == null) return sessionExpired();
        JsonObject advisor = advisorById(body.get("expert_id"));
        if (advisor == null) return error(1, "Advisor not found");
        List<JsonObject> reviews = reviewsOf(advisor.get("id").getAsLong());
        int offset = body.has("offset") ? body.get("offset").getAsInt() : 0;
        int count = body.has("count") ? body.get("count").getAsInt() : reviews.size();
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(reviews.size(), offset + count); i++) page.add(reviews.get(i));
        return ok(page);
    }

    /**
     * A page (count, offset) of the advisors the request's filters select (AdvisorFilters), in its
     * sort's order; with is_favourite, only the user's favourites.
     */
    private JsonObject expertList(JsonObject body) {
        JsonObject user = sessionUser(body);
        if (user == null) return sessionExpired();
        boolean favouritesOnly = body.has("is_favourite") && body.get("is_favourite").getAsBoolean();
        List<JsonObject> advisors = new ArrayList<>();
        for (JsonObject advisor : advisors()) {
            if (body.has("status") && body.get("status").getAsInt() != advisor.get("status").getAsInt()) continue;
            if ((!favouritesOnly || favorites(user).contains(advisor.get("id"))) && advisorFilters.matches(advisor, body)) {
                advisors.add(advisor);
            }
        }
        if (body.has("sort")) advisorFilters.sort(advisors, body.get("sort").getAsString());
        int offset = body.has("offset") ? body.get("offset").getAsInt() : 0;
        int count = body.has("count") ? body.get("count").getAsInt() : advisors.size();
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(advisors.size(), offset + count); i++) page.add(expert(advisors.get(i), user));
        return ok(page);
    }

    private JsonObject setFavorite(JsonObject body, boolean favorite) {
        JsonObject user = sessionUser(body);
        if (user == null) return sessionExpired();
        if (user.get("user_role").getAsInt() == ROLE_ANONYMOUS) return accountRequired();
        JsonObject advisor = advisorById(body.get("expert_id"));
        if (advisor == null) return error(1, "Advisor not found");
        synchronized (this) {
            JsonArray favorites = favorites(user);
            favorites.remove(advisor.get("id"));
            if (favorite) favorites.add(advisor.get("id"));
        }
        return ok(new JsonObject());
    }

    /** The user's favourite advisor ids (for tests). */
    public synchronized List<Long> favorites(String email) {
        List<Long> ids = new ArrayList<>();
        JsonObject user = userByEmail(email);
        if (user != null) for (JsonElement id : favorites(user)) ids.add(id.getAsLong());
        return ids;
    }

    /** The seeded coupons; with advisor_id, those usable with that advisor (their own and the general ones). */
    private JsonObject userCoupons(JsonObject body) {
        JsonObject user = sessionUser(body);
        if (user == null) return sessionExpired();
        JsonElement advisorId = body.get("advisor_id");
        JsonArray coupons = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("coupons")) {
            JsonObject coupon = element.getAsJsonObject().deepCopy();
            if (advisorId != null && !advisorId.isJsonNull() && coupon.has("advisor_id")
                    && coupon.get("advisor_id").getAsLong() != advisorId.getAsLong()) continue;
            coupon.addProperty("status", applied(user).contains(coupon.get("id").getAsInt()) ? 1 : 0);
            coupons.add(coupon);
        }
        return ok(coupons);
    }

    // ---- Advisors list: filter count, search suggestions, daily coupons ----

    private final AdvisorFilters advisorFilters;

    /** How many advisors the request's filters select, in the answer's count. */
    private JsonObject advisorsCount(JsonObject body) {
        if (sessionUser(body) == null) return sessionExpired();
        int count = 0;
        for (JsonObject advisor : advisors()) if (advisorFilters.matches(advisor, body)) count++;
        JsonObject answer = ok(new JsonArray());
        answer.addProperty("count", count);
        return answer;
    }

    /** The daily coupon ids each user (by id) has grabbed. */
    private final Map<Integer, Set<Integer>> grabbedDailyCoupons = new ConcurrentHashMap<>();

    /** The daily coupon ids the user (by id) has grabbed (for tests). */
    public Set<Integer> grabbedDailyCoupons(int userId) {
        return new java.util.HashSet<>(grabbedDailyCoupons.getOrDefault(userId, Set.of()));
    }

    /** The seed's daily coupons the user has not grabbed yet. */
    private JsonObject dailyCoupons(JsonObject body) {
        JsonObject user = sessionUser(body);
        if (user == null) return sessionExpired();
        Set<Integer> grabbed = grabbedDailyCoupons.getOrDefault(user.get("id").getAsInt(), Set.of());
        JsonArray coupons = new JsonArray();
        for (JsonElement coupon : seed.getAsJsonArray("daily_coupons")) {
            if (!grabbed.contains(coupon.getAsJsonObject().get("id").getAsInt())) coupons.add(coupon);
        }
        JsonObject answer = ok(null);
        answer.add("daily_coupons", coupons);
        return answer;
    }

    private JsonObject grabDailyCoupon(JsonObject body) {
        JsonObject user = sessionUser(body);
        if (user == null) return sessionExpired();
        if (user.get("user_role").getAsInt() == ROLE_ANONYMOUS) return accountRequired();
        int id = body.has("coupon_id") ? body.get("coupon_id").getAsInt() : 0;
        for (JsonElement coupon : seed.getAsJsonArray("daily_coupons")) {
            if (coupon.getAsJsonObject().get("id").getAsInt() == id) {
                grabbedDailyCoupons.computeIfAbsent(user.get("id").getAsInt(), key -> ConcurrentHashMap.newKeySet()).add(id);
                return ok(new JsonObject());
            }
        }
        return error(1, "Coupon not found");
    }

    /** The advisors online now, suggested before the user types. */
    private JsonObject searchSuggest(JsonObject body) {
        JsonObject user = sessionUser(body);
        if (user == null) return sessionExpired();
        JsonArray suggested = new JsonArray();
        for (JsonObject advisor : advisors()) {
            if (advisor.get("status").getAsInt() == 1) suggested.add(expert(advisor, user));
        }
        return ok(suggested);
    }

    // ---- Main menu: transactions (seed "payments") and services (seed "services") ----

    /** The session user's payments; a session payment carries its advisor's avatar. */
    private JsonObject paymentsList(JsonObject body) {
        JsonObject user = sessionUser(body);
        if (user == null) return sessionExpired();
        JsonArray payments = new JsonArray();
        synchronized (this.payments) {
            for (JsonObject topUp : this.payments.paid) {
                if (topUp.get("user_id").getAsInt() != user.get("id").getAsInt()) continue;
                JsonObject payment = new JsonObject();
                payment.addProperty("source", "top_up");
                payments.add(payment);
            }
        }
        for (JsonElement element : seed.getAsJsonArray("payments")) {
            JsonObject seeded = element.getAsJsonObject();
            if (seeded.get("user_id").getAsInt() != user.get("id").getAsInt()) continue;
            JsonObject payment = new JsonObject();
            payment.add("source", seeded.get("source"));
            JsonObject advisor = advisorById(seeded.get("advisor_id"));
            if (advisor != null) payment.add("avatar", advisor.get("avatar"));
            payments.add(payment);
        }
        return ok(payments);
    }

    /** The services of the session's advisor (none for other roles). */
    private JsonObject serviceList(JsonObject body) {
        JsonObject user = sessionUser(body);
        if (user == null) return sessionExpired();
        JsonArray services = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("services")) {
            JsonObject service = element.getAsJsonObject().deepCopy();
            if (service.remove("advisor_id").getAsInt() == user.get("id").getAsInt()) services.add(service);
        }
        return ok(services);
    }

    // --- Settings screens: zodiac sign, account deletion, legal pages ---

    private JsonObject setZodiacSign(JsonObject body) {
        JsonObject user = sessionUser(body);
        if (user == null) return sessionExpired();
        user.add("zodiac_sign", body.get("zodiac_sign"));
        return ok(null);
    }

    /** The app language of the session's user. */
    private JsonObject updateLocale(JsonObject body) {
        JsonObject user = sessionUser(body);
        if (user == null) return sessionExpired();
        user.add("locale", body.get("locale"));
        return ok(null);
    }

    /** Deletes the session's account: the user and every session token that opens it. */
    private synchronized JsonObject deleteUser(JsonObject body) {
        JsonObject user = sessionUser(body);
        if (user == null) return sessionExpired();
        users.remove(user);
        usersByToken.values().removeIf(u -> u == user);
        socket.logout(user.get("id").getAsInt());
        return ok(null);
    }

    // ---- Calls: a call to an advisor, a call to any free advisor ----

    /** The advisors online (status 1) who take calls, the cheapest first. */
    private List<JsonObject> callableAdvisors() {
        List<JsonObject> callable = new ArrayList<>();
        for (JsonObject advisor : advisors()) {
            if (advisor.get("status").getAsInt() == 1 && advisor.get("have_call").getAsInt() == 1) callable.add(advisor);
        }
        callable.sort((a, b) -> Float.compare(a.get("call_fee").getAsFloat(), b.get("call_fee").getAsFloat()));
        return callable;
    }

    /**
     * The advisor calls the user's phone: a user without one gets error 18, one whose balance does
     * not pay a minute error 16; else the advisor being called.
     */
    private JsonObject call(JsonObject user, JsonObject advisor) {
        if (!user.has("phone")) return error(18, "Please add your phone number first");
        float balance = user.has("balance") ? user.get("balance").getAsFloat() : 0f;
        if (balance < advisor.get("call_fee").getAsFloat()) return error(16, "Your balance is too low for this call");
        JsonObject expertData = new JsonObject();
        expertData.add("name", advisor.get("name"));
        expertData.add("avatar", advisor.get("avatar"));
        JsonObject data = new JsonObject();
        data.add("expert_data", expertData);
        JsonObject result = new JsonObject();
        result.add("data", data);
        return ok(result);
    }

    private JsonObject callToExpert(JsonObject body) {
        JsonObject user = sessionUser(body);
        if (user == null) return sessionExpired();
        JsonObject advisor = advisorById(body.get("expert_id"));
        if (advisor == null || !callableAdvisors().contains(advisor)) return error(1, "The advisor can't take a call now");
        return call(user, advisor);
    }

    private JsonObject callRandomAdvisor(JsonObject body) {
        JsonObject user = sessionUser(body);
        if (user == null) return sessionExpired();
        List<JsonObject> callable = callableAdvisors();
        if (callable.isEmpty()) return error(1, "No advisor can take a call now");
        return call(user, callable.get(0));
    }

    /** The banner shows while an advisor can take a call, with the lowest price per minute. */
    private JsonObject randomCallBanner() {
        List<JsonObject> callable = callableAdvisors();
        JsonObject banner = new JsonObject();
        banner.addProperty("show", !callable.isEmpty());
        banner.addProperty("price", callable.isEmpty() ? 0f : callable.get(0).get("call_fee").getAsFloat());
        return banner;
    }

    /** The stored user with this id (a copy), or null when there is none (e.g. deleted). */
    public synchronized JsonObject user(int id) {
        for (JsonObject user : users) {
            if (user.get("id").getAsInt() == id) return publicUser(user);
        }
        return null;
    }

    /** The legal pages the settings open (about, privacy, terms): a short HTML page each. */
    private static MockResponse legalPage(String path) {
        String name = path.substring("legal/".length());
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><h1>" + name + "</h1><p>Stand-in page.</p></body></html>");
    }

    private synchronized JsonObject userByEmail(String email) {
        if (email == null) return null;
        for (JsonObject user : users) {
            if (email.equalsIgnoreCase(string(user, "email"))) return user;
        }
        return null;
    }

    private JsonObject property(String name, JsonElement value) {
        JsonObject property = new JsonObject();
        property.addProperty("name", name);
        property.add("value", value);
        return property;
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private static String string(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static JsonObject ok(JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        if (result != null) answer.add("result", result);
        return answer;
    }

    static JsonObject error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", false);
        answer.addProperty("error_code", code);
        answer.addProperty("error_msg", message);
        return answer;
    }
}
