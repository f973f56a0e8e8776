/*
 * Turns raw text frames from a socket into in-app events. processMessage parses each frame into a
 * ServerMessage, switches on its action and passes the payload to one private handler. Most
 * handlers either read single fields from the JSON data or bind the raw bytes to model classes,
 * then broadcast an Intent through LocalBroadcastManager so receivers in the same process get it
 * by action string. A few actions also answer the server through MessageListener: a pong for each
 * ping, a delivery acknowledgement for chat messages, and a state request after login. The role
 * given to setRole changes which fields are read and which broadcasts are sent, and it stays null
 * until setRole is called.
 */
package com.zalrodex.socket.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zalrodex.socket.model.AfterChatMessage;
import com.zalrodex.socket.model.BaseChatMessage;
import com.zalrodex.socket.model.Coupon;
import com.zalrodex.socket.model.Expert;
import com.zalrodex.socket.model.PrivateMessage;
import com.zalrodex.socket.model.ServiceProduct;
import com.zalrodex.socket.model.UserRole;
import com.zalrodex.socket.model.questions.BaseQuestionMessage;
import com.zalrodex.socket.model.questions.BaseUserQuestion;
import com.zalrodex.socket.model.socket.Data;
import com.zalrodex.socket.model.socket.FuncActionsEntity;
import com.zalrodex.socket.model.socket.ServerMessage;
import com.zalrodex.socket.model.socket.SocketAction;
import com.zalrodex.socket.util.JsonSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Apart from role, no state carries over between calls to processMessage; each frame is parsed,
 * dispatched and broadcast on its own.
 */
public class MessageProcessor {

	/**
	 * Shared by every handler for both tree reads and binding to model classes.
	 */
	private final ObjectMapper mapper;

	/**
	 * Used only to obtain the LocalBroadcastManager instance each time an Intent is broadcast.
	 */
	private Context context;

	/**
	 * May be null, and every use below checks it first; without a listener, the pong, the delivery
	 * acknowledgement and the state request are not sent, but all broadcasts still go out.
	 */
	private MessageListener listener;

	/**
	 * Null until setRole is called, so it then matches neither USER nor EXPERT and the
	 * role-dependent branches take their non-USER, non-EXPERT path.
	 */
	private UserRole role;

	public MessageProcessor(Context context, MessageListener listener) {
		this.context = context;
		mapper = new ObjectMapper();
		// Without this setting, any payload field that a model class does not declare would make
		// readValue throw IOException, and the handler would drop the whole message after printing
		// the stack trace.
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		this.listener = listener;
	}

	private void onQuestionChatEnd(JsonNode data) {
		// Read with asInt, so a textual number such as "1" is parsed, and non-numeric text gives
		// 0.
		int endChatFlag = data.get("manually").asInt();
		Intent intent = new Intent("com.zalrodex.actions.ACTION_QUESTION_CHAT_END");

		intent.putExtra("com.zalrodex.extras.EXTRA_END_CHAT_FLAG", endChatFlag);
		broadcast(intent);
	}

	private void onQuestionClarify(JsonNode data) {
		// All four fields are read with get and no has check, so each must be present in the
		// payload for the broadcast to be built.
		String message = data.get("message_notice").asText();
		int questionId = data.get("question_id").asInt();
		int closedStatus = data.get("closed_status").asInt();
		int paidStatus = data.get("paid_status").asInt();
		Intent intent = new Intent("com.zalrodex.actions.ACTION_QUESTION_CLARIFY");
		intent.putExtra("com.zalrodex.extras.EXTRA_QUESTION_MESSAGE", message);
		intent.putExtra("com.zalrodex.extras.EXTRA_QUESTION_ID", questionId);
		intent.putExtra("com.zalrodex.extras.EXTRA_CLOSED_STATUS", closedStatus);
		intent.putExtra("com.zalrodex.extras.EXTRA_PAID_STATUS", paidStatus);
		broadcast(intent);
	}

	private void onQuestionCount(JsonNode data) {
		int count = data.get("count").asInt();
		int freeCount = data.get("free_count").asInt();
		Intent intent = new Intent("com.zalrodex.actions.ACTION_QUESTION_COUNT");
		intent.putExtra("com.zalrodex.extras.EXTRA_QUESTION_COUNT", count);
		intent.putExtra("com.zalrodex.extras.EXTRA_FREE_QUESTION_COUNT", freeCount);
		broadcast(intent);
	}

	private void onQuestionCreated(JsonNode data) {
		// The server's pid is forwarded as the question id and its id as the message id.
		// question_was_free goes through asBoolean, so a numeric 1 or the text "true" both give
		// true.
		String mid = data.get("mid").asText();
		int id = data.get("id").asInt();
		int questionId = data.get("pid").asInt();
		int questionCount = data.get("available_questions").asInt();
		int paidStatus = data.get("paid_status").asInt();
		int closedStatus = data.get("question_closed_status").asInt();
		int contentType = data.get("content_type").asInt();
		int freeQuestionCount = data.get("free_questions").asInt();
		boolean freeQuestion = data.get("question_was_free").asBoolean();
		long timestamp = data.get("sort_timestamp").asLong();

		Intent intent = new Intent("com.zalrodex.actions.ACTION_QUESTION_CREATED");
		intent.putExtra("com.zalrodex.extras.EXTRA_MESSAGE_MID", mid);
		intent.putExtra("com.zalrodex.extras.EXTRA_MESSAGE_ID", id);
		intent.putExtra("com.zalrodex.extras.EXTRA_QUESTION_ID", questionId);
		intent.putExtra("com.zalrodex.extras.EXTRA_QUESTION_COUNT", questionCount);
		intent.putExtra("com.zalrodex.extras.EXTRA_PAID_STATUS", paidStatus);
		intent.putExtra("com.zalrodex.extras.EXTRA_CLOSED_STATUS", closedStatus);
		intent.putExtra("com.zalrodex.extras.EXTRA_CONTENT_TYPE", contentType);
		intent.putExtra("com.zalrodex.extras.EXTRA_FREE_QUESTION_COUNT", freeQuestionCount);
		intent.putExtra("com.zalrodex.extras.EXTRA_FREE_QUESTION", freeQuestion);
		intent.putExtra("com.zalrodex.extras.EXTRA_TIMESTAMP", timestamp);
		broadcast(intent);
	}

	/**
	 * Binds the whole raw payload to a BaseQuestionMessage rather than reading single fields; if
	 * binding throws IOException, the stack trace is printed and nothing is broadcast.
	 */
	private void onQuestionEnabled(byte[] data) {
		try {
			BaseQuestionMessage message = mapper.readValue(data, BaseQuestionMessage.class);
			Intent intent = new Intent("com.zalrodex.actions.ACTION_QUESTION_ENABLED");
			intent.putExtra("com.zalrodex.extras.EXTRA_QUESTION_MESSAGE", message);
			broadcast(intent);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The id comes from quiz_message_id but is sent under the same message-id extra that the other
	 * message handlers use.
	 */
	private void onQuestionMessageCanceled(JsonNode data) {
		int messageId = data.get("quiz_message_id").asInt();
		Intent intent = new Intent("com.zalrodex.actions.ACTION_QUESTION_MESSAGE_CANCELED");
		intent.putExtra("com.zalrodex.extras.EXTRA_MESSAGE_ID", messageId);
		broadcast(intent);
	}

	private void onQuestionMessageRead(JsonNode data) {
		int id = data.get("id").asInt();
		Intent intent = new Intent("com.zalrodex.actions.ACTION_QUESTION_MESSAGE_READ");
		intent.putExtra("com.zalrodex.extras.EXTRA_MESSAGE_ID", id);
		broadcast(intent);
	}

	/**
	 * Same binding as the enabled-question handler; only the broadcast action differs, so
	 * receivers tell the two events apart by action alone.
	 */
	private void onQuestionMessage(byte[] data) {
		try {
			BaseQuestionMessage message = mapper.readValue(data, BaseQuestionMessage.class);
			Intent intent = new Intent("com.zalrodex.actions.ACTION_QUESTION_MESSAGE");
			intent.putExtra("com.zalrodex.extras.EXTRA_QUESTION_MESSAGE", message);
			broadcast(intent);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void onQuestionEnterRoom(JsonNode data) {
		// opponent_id is read as long while chat_id and already_active are read as int, so
		// receivers must use the matching getter type for each extra.
		long opponentId = data.get("opponent_id").asLong();
		int chatId = data.get("chat_id").asInt();
		String name = data.get("opponent_name").asText();
		String avatar = data.get("opponent_avatar").asText();
		int activeChat = data.get("already_active").asInt();

		Intent intent = new Intent("com.zalrodex.actions.ACTION_QUESTION_ENTER_ROOM");
		intent.putExtra("com.zalrodex.extras.EXTRA_USER_ID", opponentId);
		intent.putExtra("com.zalrodex.extras.EXTRA_CHAT_ID", chatId);
		intent.putExtra("com.zalrodex.extras.EXTRA_OPPONENT_NAME", name);
		intent.putExtra("com.zalrodex.extras.EXTRA_USER_AVATAR", avatar);
		intent.putExtra("com.zalrodex.extras.EXTRA_ACTIVE_CHAT", activeChat);
		broadcast(intent);
	}

	private void onQuestionSelected(JsonNode data) {
		int chatId = data.get("chat_id").asInt();

		Intent intent = new Intent("com.zalrodex.actions.ACTION_QUESTION_SELECTED");
		intent.putExtra("com.zalrodex.extras.EXTRA_CHAT_ID", chatId);
		broadcast(intent);
	}

	private void onQuestionShowBuyButton(JsonNode data) {
		// Only the exact text "buy" produces a broadcast; any other action value is ignored
		// without notice.
		String action = data.get("action").asText();
		Intent intent;
		if (action.equals("buy")) {
			intent = new Intent("com.zalrodex.actions.ACTION_QUESTION_SHOW_BUY_BUTTON");
			broadcast(intent);
		}
	}

	private void onQuestionWriteStatus() {
		Intent intent = new Intent("com.zalrodex.actions.ACTION_QUESTION_WRITE_STATUS");
		broadcast(intent);
	}

	private void onQuestionBadgeUpdate(JsonNode data) {
		int badge = data.get("badge").asInt();
		Intent intent = new Intent("com.zalrodex.actions.ACTION_QUESTION_BADGE_UPDATE");
		intent.putExtra("com.zalrodex.extras.EXTRA_BADGE", badge);
		broadcast(intent);
	}

	/**
	 * Needs list, hidden_messages and count in the same payload; a list that fails to bind throws
	 * IOException, which is caught below, so the count and hidden ids are not sent either.
	 */
	private void onQuestionsHistory(JsonNode data) {
		try {
			// readerFor with a TypeReference binds a JSON array node straight into typed elements,
			// with no round trip through text.
			List<BaseQuestionMessage> list = mapper.readerFor(new TypeReference<List<BaseQuestionMessage>>() {
			}).readValue(data.get("list"));
			int[] hiddenMessages = mapper.convertValue(data.get("hidden_messages"), int[].class);
			int count = data.get("count").asInt();
			Intent intent = new Intent("com.zalrodex.actions.ACTION_QUESTIONS_HISTORY");
			intent.putExtra("com.zalrodex.extras.EXTRA_COUNT", count);
			// List has no putExtra overload, while ArrayList is Serializable, so the parsed list
			// is copied into one before it is attached.
			intent.putExtra("com.zalrodex.extras.EXTRA_HISTORY_LIST", new ArrayList<>(list));
			intent.putExtra("com.zalrodex.extras.EXTRA_HIDDEN_MESSAGES", hiddenMessages);
			broadcast(intent);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Binds the list field into question summaries; unlike the history handler, no count or hidden
	 * ids are forwarded.
	 */
	private void onUserQuestions(JsonNode data) {
		try {
			List<BaseUserQuestion> list = mapper.readerFor(new TypeReference<List<BaseUserQuestion>>() {
			}).readValue(data.get("list"));
			Intent intent = new Intent("com.zalrodex.actions.ACTION_USER_QUESTIONS");
			intent.putExtra("com.zalrodex.extras.EXTRA_HISTORY_LIST", new ArrayList<>(list));
			broadcast(intent);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void onQuestionError(JsonNode data) {
		// mid ties the error to the outgoing message that caused it, so a receiver can match the
		// two.
		String message = data.get("message").asText();
		String mid = data.get("mid").asText();
		int endChat = data.get("end_chat").asInt();
		int unionState = data.get("union_state").asInt();

		Intent intent = new Intent("com.zalrodex.actions.ACTION_QUESTION_ERROR");
		intent.putExtra("com.zalrodex.extras.EXTRA_MESSAGE_TEXT", message);
		intent.putExtra("com.zalrodex.extras.EXTRA_MESSAGE_MID", mid);
		intent.putExtra("com.zalrodex.extras.EXTRA_END_CHAT", endChat);
		intent.putExtra("com.zalrodex.extras.EXTRA_UNION_STATE", unionState);
		broadcast(intent);
	}

	private void onOpenProfile() {
		Intent intent = new Intent("com.zalrodex.actions.ACTION_OPEN_PROFILE");
		broadcast(intent);
	}

	private void onChatRequestRead(JsonNode data) {
		int id = data.get("id").asInt();
		Intent intent = new Intent("com.zalrodex.actions.ACTION_CHAT_MESSAGE_READ");
		intent.putExtra("com.zalrodex.extras.EXTRA_MESSAGE_ID", id);
		broadcast(intent);
	}

	private void onReadStatus() {
		Intent intent = new Intent("com.zalrodex.actions.ACTION_READ_STATUS");
		broadcast(intent);
	}

	private void onRoomPaused() {
		Intent intent = new Intent("com.zalrodex.actions.ACTION_ROOM_PAUSED");
		broadcast(intent);
	}

	/**
	 * time is read as long with asLong, so a value above the int range is kept without being cut.
	 */
	private void onRoomStart(JsonNode data) {
		Intent intent = new Intent("com.zalrodex.actions.ACTION_ROOM_START");
		intent.putExtra("com.zalrodex.extras.EXTRA_TIME", data.get("time").asLong());
		broadcast(intent);
	}

	private void onRoomStop() {
		Intent intent = new Intent("com.zalrodex.actions.ACTION_ROOM_STOP");
		broadcast(intent);
	}

	private void onRoomUnpaused(JsonNode data) {
		Intent intent = new Intent("com.zalrodex.actions.ACTION_ROOM_UNPAUSED");
		intent.putExtra("com.zalrodex.extras.EXTRA_TIME", data.get("time").asLong());
		broadcast(intent);
	}

	private void onShowPopup(JsonNode data) {
		// All four popup fields are read with get and no has check, so each has to be present for
		// this handler to build the Intent.
		String type = data.get("popup_type").asText();
		String title = data.get("popup_title").asText();
		String content = data.get("popup_content").asText();
		String buttonTitle = data.get("popup_btn_title").asText();

		Intent intent = new Intent("com.zalrodex.actions.ACTION_SHOW_POPUP");
		intent.putExtra("com.zalrodex.extras.EXTRA_POPUP_TITLE", title);
		intent.putExtra("com.zalrodex.extras.EXTRA_POPUP_CONTENT", content);
		intent.putExtra("com.zalrodex.extras.EXTRA_POPUP_BUTTON_TITLE", buttonTitle);
		broadcast(intent);
	}

	private void onShowSubscriptionsPopup(JsonNode data) {
		// A missing mid is sent as an empty string, so the extra is always present and never null.
		String mid = data.has("mid") ? data.get("mid").asText() : "";
		Intent intent = new Intent("com.zalrodex.actions.ACTION_SHOW_SUBSCRIPTIONS_POPUP");
		intent.putExtra("com.zalrodex.extras.EXTRA_MESSAGE_MID", mid);
		broadcast(intent);
	}

	/**
	 * The listener is told about the login first and then a GET_STATE request is sent; the
	 * server's answer comes back through onGetState. The login broadcast is sent whether or not a
	 * listener is set.
	 */
	private void onSocketLogin() {
		if (listener != null) {
			listener.onSocketLogin();
			listener.sendMessage(MessageBuilder.buildSocketMessage(SocketAction.GET_STATE, null));
		}
		Intent intent = new Intent("com.zalrodex.actions.ACTION_SOCKET_LOGIN");
		broadcast(intent);
	}

	private void onChatLogin(JsonNode data) {
		// A missing chat_id becomes 0, which receivers see in place of an id.
		int chatId = data.has("chat_id") ? data.get("chat_id").asInt() : 0;
		Intent intent = new Intent("com.zalrodex.actions.ACTION_CHAT_LOGIN");
		intent.putExtra("com.zalrodex.extras.EXTRA_CHAT_ID", chatId);
		broadcast(intent);
	}

	private void onSubscriptionChanged(JsonNode data) {
		// Absent is treated as false; when present, asBoolean also accepts a numeric 1 or the text
		// "true".
		boolean isSubscriber = data.has("is_subscriber") && data.get("is_subscriber").asBoolean();
		Intent intent = new Intent("com.zalrodex.actions.ACTION_SUBSCRIPTION_CHANGED");
		intent.putExtra("com.zalrodex.extras.EXTRA_IS_SUBSCRIBED", isSubscriber);
		broadcast(intent);
	}

	private void onRoomLogin(JsonNode data) {
		// The broadcast goes out only when status reads as true; false, 0 or text other than
		// "true" sends nothing.
		if (data.get("status").asBoolean()) {
			Intent intent = new Intent("com.zalrodex.actions.ACTION_ROOM_LOGIN");
			broadcast(intent);
		}
		if (data.has("alreadyInRoom")) {
			boolean alreadyInRoom = data.get("alreadyInRoom").asBoolean();
		}
	}

	private void onSyncUserInfo(JsonNode data) {
		// floatValue does not parse text, so a balance sent as a quoted string such as "12.5"
		// arrives as 0; only a JSON number keeps its value.
		float balance = data.get("balance").floatValue();
		// A missing questions field falls back to 0.
		int questionCount = data.has("questions") ? data.get("questions").asInt() : 0;
		Intent intent = new Intent("com.zalrodex.actions.ACTION_SYNC_USER_INFO");
		intent.putExtra("com.zalrodex.extras.EXTRA_BALANCE", balance);
		intent.putExtra("com.zalrodex.extras.EXTRA_QUESTION_COUNT", questionCount);
		broadcast(intent);
	}

	private void onChatRequestClose() {
		Intent intent = new Intent("com.zalrodex.actions.ACTION_CHAT_REQUEST_CLOSE");
		broadcast(intent);
	}

	private void onTimerCorrect(JsonNode data) {
		Intent intent = new Intent("com.zalrodex.actions.ACTION_TIMER_CORRECT");
		intent.putExtra("com.zalrodex.extras.EXTRA_TIME", data.get("time").asLong());
		broadcast(intent);
	}

	/**
	 * Sends the acknowledgement back to the server with the chat message's mid in a one-entry map;
	 * processMessage calls this before broadcasting the message itself. Without a listener,
	 * nothing is sent.
	 */
	private void sendMessageDelivered(String mid) {
		Map<String, Object> map = new ArrayMap<>();
		map.put("mid", mid);
		JsonNode data = JsonSerializer.createObjectWithParams(map);
		if (listener != null) {
			listener.sendMessage(MessageBuilder.buildSocketMessage(SocketAction.MESSAGE_DELIVERED, data));
		}
	}

	private void onTimerStart() {
		Intent intent = new Intent("com.zalrodex.actions.ACTION_TIMER_START");
		broadcast(intent);
	}

	/**
	 * The broadcast is sent before the listener hears about the logout, so receivers get the
	 * action first.
	 */
	private void onLogout() {
		Intent intent = new Intent("com.zalrodex.actions.ACTION_LOGOUT");
		broadcast(intent);
		if (listener != null) {
			listener.onLogoutMessageReceived();
		}
	}

	private void onChatTips(JsonNode data) {
		// customData must be a JSON array of numbers, which convertValue maps element by element
		// into an int array.
		JsonNode tipsData = data.get("customData");
		int[] tips = mapper.convertValue(tipsData, int[].class);
		Intent intent = new Intent("com.zalrodex.actions.ACTION_CHAT_TIPS");
		intent.putExtra("com.zalrodex.extras.EXTRA_TIPS", tips);
		broadcast(intent);
	}

	private void onAddBalance(JsonNode data) {
		// The advisor id is read from expert_id and sent under the advisor-id extra.
		long advisorId = data.get("expert_id").asLong();
		Intent intent = new Intent("com.zalrodex.actions.ACTION_ADD_BALANCE");
		intent.putExtra("com.zalrodex.extras.EXTRA_ADVISOR_ID", advisorId);
		broadcast(intent);
	}

	private void onShowReportView(JsonNode data) {
		String message = data.get("message").asText();
		Intent intent = new Intent("com.zalrodex.actions.ACTION_SHOW_REPORT_VIEW");
		intent.putExtra("com.zalrodex.extras.EXTRA_REPORT_MESSAGE_TITLE", message);
		broadcast(intent);
	}

	private void onAdvisorQuestionsCount(JsonNode data) {
		int count = data.get("count").asInt();
		Intent intent = new Intent("com.zalrodex.actions.ACTION_ADVISOR_QUESTIONS_COUNT");
		intent.putExtra("com.zalrodex.extras.EXTRA_QUESTION_COUNT", count);
		broadcast(intent);
	}

	private void onShowReportButton() {
		Intent intent = new Intent("com.zalrodex.actions.ACTION_SHOW_REPORT_BUTTON");
		broadcast(intent);
	}

	private void onAdvisorStatus(JsonNode data) {
		int status = data.get("status").asInt();
		Intent intent = new Intent("com.zalrodex.actions.ACTION_ADVISOR_STATUS");
		intent.putExtra("com.zalrodex.extras.EXTRA_ADVISOR_STATUS", status);
		broadcast(intent);
	}

	private void onExpertUnreach(JsonNode data) {
		List<Expert> experts = mapper.convertValue(data.get("list"), new TypeReference<List<Expert>>() {
		});
		Intent intent = new Intent("com.zalrodex.actions.ACTION_EXPERT_UNREACH");
		intent.putExtra("com.zalrodex.extras.EXTRA_AVAILABLE_EXPERTS", new ArrayList<>(experts));
		broadcast(intent);
	}

	private void onChangeBrand(JsonNode data) {
		// Only the exact text "enable_brand" gives state 1; any other value, for example
		// "disable_brand", gives 0.
		String action = data.get("action").asText();
		String brand = data.get("brand").asText();
		Intent intent = new Intent("com.zalrodex.actions.ACTION_CHANGE_BRAND");
		intent.putExtra("com.zalrodex.extras.EXTRA_BRAND", brand);
		intent.putExtra("com.zalrodex.extras.EXTRA_BRAND_STATE", action.equals("enable_brand") ? 1 : 0);
		broadcast(intent);
	}

	private void onUnreadChats(JsonNode data) {
		int count = data.get("count").asInt();
		Intent intent = new Intent("com.zalrodex.actions.ACTION_UNREAD_CHATS");
		intent.putExtra("com.zalrodex.extras.EXTRA_UNREAD_COUNT", count);
		broadcast(intent);
	}

	private void onCallbackReview(JsonNode data) {
		long advisorId = data.get("advisor_id").asLong();
		long callbackId = data.get("callback_id").asLong();
		Intent intent = new Intent("com.zalrodex.actions.ACTION_CALLBACK_REVIEW");
		intent.putExtra("com.zalrodex.extras.EXTRA_ADVISOR_ID", advisorId);
		intent.putExtra("com.zalrodex.extras.EXTRA_CALLBACK_ID", callbackId);
		broadcast(intent);
	}

	private void onUnreadQuestionsCount(JsonNode data) {
		int count = data.get("count").asInt();
		Intent intent = new Intent("com.zalrodex.actions.ACTION_UNREAD_QUESTIONS_COUNT");
		intent.putExtra("com.zalrodex.extras.EXTRA_QUESTION_COUNT", count);
		broadcast(intent);
	}

	private void onCallbackSuccess(JsonNode data) {
		// With role USER the opponent is the advisor, so advisor_id is read; with any other role,
		// including null, user_id is read. Example: an expert's session with advisor_id 7 and
		// user_id 42 broadcasts 42.
		long userId = role == UserRole.USER ? data.get("advisor_id").asLong() : data.get("user_id").asLong();
		Intent intent = new Intent("com.zalrodex.actions.ACTION_CALLBACK_SUCCESS");
		intent.putExtra("com.zalrodex.extras.EXTRA_USER_ID", userId);
		broadcast(intent);
	}

	private void onUserMerged(JsonNode data) {
		// The payload's user_id is forwarded as the user-id extra alongside the chat id.
		int chatId = data.get("chat_id").asInt();
		long oldUserId = data.get("user_id").asLong();
		Intent intent = new Intent("com.zalrodex.actions.ACTION_USER_MERGED");
		intent.putExtra("com.zalrodex.extras.EXTRA_CHAT_ID", chatId);
		intent.putExtra("com.zalrodex.extras.EXTRA_USER_ID", oldUserId);
		broadcast(intent);
	}

	private void onChatDeclined() {
		Intent intent = new Intent("com.zalrodex.actions.ACTION_CHAT_DECLINED");
		broadcast(intent);
	}

	/**
	 * The raw payload must be a JSON array at its root, since it binds straight to a list of
	 * messages.
	 */
	private void onUserMessages(byte[] data) {
		try {
			List<AfterChatMessage> list = mapper.readValue(data, new TypeReference<List<AfterChatMessage>>() {
			});
			Intent intent = new Intent("com.zalrodex.actions.ACTION_USER_MESSAGES");
			intent.putExtra("com.zalrodex.extras.EXTRA_USER_MESSAGES", new ArrayList<>(list));
			broadcast(intent);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void onChatEnd(JsonNode data) {
		// show_review and send_message go through asBoolean, and room_timer through asLong.
		boolean showRating = data.get("show_review").asBoolean();
		boolean sendMessage = data.get("send_message").asBoolean();
		long roomTimer = data.get("room_timer").asLong();
		Intent intent = new Intent("com.zalrodex.actions.ACTION_CHAT_END");
		intent.putExtra("com.zalrodex.extras.EXTRA_SHOW_REVIEW", showRating);
		intent.putExtra("com.zalrodex.extras.EXTRA_SEND_MESSAGE", sendMessage);
		intent.putExtra("com.zalrodex.extras.EXTRA_ROOM_TIMER", roomTimer);
		broadcast(intent);
	}

	private void onWriteStatus() {
		Intent intent = new Intent("com.zalrodex.actions.ACTION_WRITE_STATUS");
		broadcast(intent);
	}

	private void onChatLogout() {
		Intent intent = new Intent("com.zalrodex.actions.ACTION_CHAT_LOGOUT");
		broadcast(intent);
	}

	private void onQuestionsChatLogin(JsonNode data) {
		// Each opponent field is optional: a missing chat or user id becomes 0, a missing name or
		// avatar an empty string, and a missing is_subscriber false.
		int chatId = data.has("chat_id") ? data.get("chat_id").asInt() : 0;
		long userId = data.has("opponent_id") ? data.get("opponent_id").asLong() : 0;
		String userName = data.has("opponent_name") ? data.get("opponent_name").asText() : "";
		String userAvatar = data.has("opponent_avatar") ? data.get("opponent_avatar").asText() : "";
		boolean isSubscribed = data.has("is_subscriber") && data.get("is_subscriber").asBoolean();
		Intent intent = new Intent("com.zalrodex.actions.ACTION_QUESTIONS_CHAT_LOGIN");
		intent.putExtra("com.zalrodex.extras.EXTRA_CHAT_ID", chatId);
		intent.putExtra("com.zalrodex.extras.EXTRA_USER_ID", userId);
		intent.putExtra("com.zalrodex.extras.EXTRA_OPPONENT_NAME", userName);
		intent.putExtra("com.zalrodex.extras.EXTRA_USER_AVATAR", userAvatar);
		intent.putExtra("com.zalrodex.extras.EXTRA_IS_SUBSCRIBED", isSubscribed);
		broadcast(intent);
	}

	private void onMessageCreated(JsonNode data) {
		Intent intent = new Intent("com.zalrodex.actions.ACTION_MESSAGE_CREATED");
		intent.putExtra("com.zalrodex.extras.EXTRA_MESSAGE_ID", data.get("id").asInt());
		intent.putExtra("com.zalrodex.extras.EXTRA_MESSAGE_MID", data.get("mid").asText());
		broadcast(intent);
	}

	private void onChatEnterRoom(JsonNode data) {
		// The expert id is always taken from expertData, whatever the role.
		long expertId = data.get("expertData").get("id").asLong();
		long userId;
		String name;
		// With role USER both userId and name come from expertData, so the user-id extra then
		// holds the same value as the expert-id extra; any other role takes them from userData.
		if (role == UserRole.USER) {
			userId = data.get("expertData").get("id").asLong();
			name = data.get("expertData").get("name").asText();
		} else {
			userId = data.get("userData").get("id").asLong();
			name = data.get("userData").get("name").asText();
		}
		String helloMessage = data.get("expertData").has("hello_message")
			? data.get("expertData").get("hello_message").asText() : "";
		long roomId = data.get("roomData").get("id").asLong();
		// floatValue returns 0 for a fee given as text, so only a numeric fee keeps its value.
		float expertFee = data.get("roomData").get("fee").floatValue();
		ArrayList<String> productIds = new ArrayList<>();
		// findValue searches productData and everything nested inside it for the first price_list
		// field, so the list may sit at any depth. Each element is taken as text, so a numeric
		// entry 12 becomes "12".
		Iterator<JsonNode> iterator = data.get("productData").findValue("price_list").elements();
		while (iterator.hasNext()) {
			productIds.add(iterator.next().asText());
		}
		// Only a flag of exactly 1 marks a first chat: 1 gives true, while 0, 2 or a missing flag
		// give false.
		int firstChat = data.get("expertData").has("first_chat_flag") ? data.get("expertData").get("first_chat_flag").asInt() : 0;
		int activeChat = data.get("active_chat").asInt();
		Intent intent = new Intent("com.zalrodex.actions.ACTION_CHAT_ENTER_ROOM");
		intent.putExtra("com.zalrodex.extras.EXTRA_USER_ID", userId);
		intent.putExtra("com.zalrodex.extras.EXTRA_EXPERT_ID", expertId);
		intent.putExtra("com.zalrodex.extras.EXTRA_OPPONENT_NAME", name);
		intent.putExtra("com.zalrodex.extras.EXTRA_ACTIVE_CHAT", activeChat);
		intent.putExtra("com.zalrodex.extras.EXTRA_HELLO_MESSAGE", helloMessage);
		intent.putExtra("com.zalrodex.extras.EXTRA_ROOM_ID", roomId);
		intent.putExtra("com.zalrodex.extras.EXTRA_EXPERT_FEE", expertFee);
		intent.putExtra("com.zalrodex.extras.EXTRA_FIRST_CHAT", firstChat == 1);
		// Uses the string-list overload, so receivers read the list back with
		// getStringArrayListExtra.
		intent.putStringArrayListExtra("com.zalrodex.extras.PRODUCTS", productIds);
		broadcast(intent);
	}

	private void onMessageDelivered(JsonNode data) {
		Intent intent = new Intent("com.zalrodex.actions.ACTION_MESSAGE_DELIVERED");
		intent.putExtra("com.zalrodex.extras.EXTRA_MESSAGE_MID", data.get("mid").asText());
		broadcast(intent);
	}

	private void broadcast(Intent intent) {
		// LocalBroadcastManager delivers only to receivers registered in this process, matched on
		// the Intent's action string.
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}

	/**
	 * Binds the raw payload to a single BaseChatMessage; processMessage has already sent the
	 * delivery acknowledgement before this runs.
	 */
	private void onChatMessage(byte[] data) {
		try {
			BaseChatMessage message = mapper.readValue(data, BaseChatMessage.class);
			Intent intent = new Intent("com.zalrodex.actions.ACTION_CHAT_MESSAGE");
			intent.putExtra("com.zalrodex.extras.EXTRA_CHAT_MESSAGE", message);
			broadcast(intent);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void onChatButton(JsonNode data) {
		String title = data.get("title").asText();
		String action = data.get("action").asText();
		// A missing timeout is sent as 0.
		long timeOut = data.has("timeout") ? data.get("timeout").asLong() : 0;

		// Starts as an empty map, so the params extra is always present even when the payload has
		// no params.
		Map<String, String> paramsMap = new HashMap<>();
		if (data.has("params")) {
			paramsMap = mapper.convertValue(data.get("params"),
				Map.class);
		}

		Intent intent = new Intent("com.zalrodex.actions.ACTION_CHAT_BUTTON");
		intent.putExtra("com.zalrodex.extras.EXTRA_TITLE", title);
		intent.putExtra("com.zalrodex.extras.EXTRA_ACTION", action);
		intent.putExtra("com.zalrodex.extras.EXTRA_TIMEOUT", timeOut);
		// Map has no putExtra overload; copying into a HashMap, which is Serializable, lets the
		// params go into the Intent.
		intent.putExtra("com.zalrodex.extras.EXTRA_PARAMS_MAP", new HashMap<>(paramsMap));
		broadcast(intent);
	}

	private void onAllInRoom() {
		Intent intent = new Intent("com.zalrodex.actions.ACTION_ALL_IN_ROOM");
		broadcast(intent);
	}

	/**
	 * Binds the payload to Data and forwards selected user and expert fields; getUserData and
	 * getExpertData are dereferenced directly, so both parts must be in the payload.
	 */
	private void onChatRequest(byte[] data) {
		try {
			Data requestData = mapper.readValue(data, Data.class);
			Intent intent = new Intent("com.zalrodex.actions.ACTION_CHAT_REQUEST");
			intent.putExtra("com.zalrodex.extras.EXTRA_USER_ID", requestData.getUserData().getId());
			intent.putExtra("com.zalrodex.extras.EXTRA_USER_NAME", requestData.getUserData().getName());
			intent.putExtra("com.zalrodex.extras.EXTRA_USER_AVATAR", requestData.getUserData().getAvatar());
			intent.putExtra("com.zalrodex.extras.EXTRA_EXPERT_AVATAR", requestData.getExpertData().getAvatar());
			intent.putExtra("com.zalrodex.extras.EXTRA_EXPERT_FEE", requestData.getExpertData().getFee());
			broadcast(intent);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Merges every entity into one Bundle of nested Intents and sends a single CHAT_FUNC_ACTIONS
	 * broadcast. After that, the data of each type 1 entity is also parsed as private messages and
	 * broadcast separately.
	 */
	private void onFuncActions(byte[] data) {
		try {
			List<FuncActionsEntity> entityList = mapper.readValue(data, new TypeReference<List<FuncActionsEntity>>() {
			});
			// A first pass is needed because the coupon flag goes into the type 1 and type 2
			// Intents, which may come before the type 3 entity in the list. Example: types [2, 3]
			// give true in the type 2 Intent.
			boolean showCoupons = false;
			for (FuncActionsEntity entity : entityList) {
				if (entity.getType() == 3) {
					showCoupons = true;
				}
			}
			// Keys are action strings, so type 1 and type 2 share one slot and type 3 has its own;
			// a second entity of type 2 or 3 replaces the first.
			Bundle bundle = new Bundle();

			// Example: [1, 2] stores the type 1 Intent and then the type 2 Intent replaces it; [2,
			// 1] keeps the type 2 Intent because the key is already present. Other type values are
			// skipped.
			for (FuncActionsEntity entity : entityList) {
                switch (entity.getType()) {
                    case 1: {
                        JsonNode opponent = entity.getOpponentAsJson();
                        String statusName = opponent.get("name").asText();
                        Intent statusIntent = new Intent("com.zalrodex.actions.ACTION_CHAT_FUNC_ACTIONS");
                        statusIntent.putExtra("com.zalrodex.extras.EXTRA_OPPONENT_NAME", statusName);
                        statusIntent.putExtra("com.zalrodex.extras.EXTRA_ADVISOR_STATUS", opponent.get("status").asInt());
                        statusIntent.putExtra("com.zalrodex.extras.EXTRA_COUPONS_ENABLED", showCoupons);
                        // Types 1 and 2 are stored under the same key. The type 2 intent also
                        // carries the name, status and coupon flag, so it is kept when both are present.
                        if (!bundle.containsKey("com.zalrodex.actions.ACTION_CHAT_FUNC_ACTIONS")) {
                            bundle.putParcelable("com.zalrodex.actions.ACTION_CHAT_FUNC_ACTIONS", statusIntent);
                        }
                    }
                    break;
                    case 2: {
                        JsonNode opponent = entity.getOpponentAsJson();
                        JsonNode data1 = entity.getDataAsJson();
                        // A missing opponent id becomes 0, while name and status are read with get
                        // and must be present.
                        long userId = opponent.has("id") ? opponent.get("id").asLong() : 0;
                        int callEnabled = data1.get("have_call").asInt();
                        int chatEnabled = data1.get("have_chat").asInt();
                        float callFee = data1.get("call_fee").floatValue();
                        float chatFee = data1.get("chat_fee").floatValue();
                        // The discounts are parsed from their text form, so both a number 4.99 and
                        // a string "4.99" give 4.99; text that is not a number makes Float.valueOf
                        // throw NumberFormatException.
                        float callDiscount = data1.has("call_fee_discount") ? Float.valueOf(data1.get("call_fee_discount").asText()) : 0;
                        float chatDiscount = data1.has("chat_fee_discount") ? Float.valueOf(data1.get("chat_fee_discount").asText()) : 0;
                        // A missing discount_percent becomes 0.
                        int discountPercent = data1.has("discount_percent") ? data1.get("discount_percent").asInt() : 0;
                        String name = opponent.get("name").asText();
                        Intent feeIntent = new Intent("com.zalrodex.actions.ACTION_CHAT_FUNC_ACTIONS");
                        feeIntent.putExtra("com.zalrodex.extras.EXTRA_USER_ID", userId);
                        feeIntent.putExtra("com.zalrodex.extras.EXTRA_OPPONENT_NAME", name);
                        feeIntent.putExtra("com.zalrodex.extras.EXTRA_CALL_ENABLED", callEnabled);
                        feeIntent.putExtra("com.zalrodex.extras.EXTRA_CHAT_ENABLED", chatEnabled);
                        feeIntent.putExtra("com.zalrodex.extras.EXTRA_CALL_FEE", callFee);
                        feeIntent.putExtra("com.zalrodex.extras.EXTRA_CHAT_FEE", chatFee);
                        feeIntent.putExtra("com.zalrodex.extras.EXTRA_ADVISOR_STATUS", opponent.get("status").asInt());
                        feeIntent.putExtra("com.zalrodex.extras.EXTRA_CALL_DISCOUNT", callDiscount);
                        feeIntent.putExtra("com.zalrodex.extras.EXTRA_CHAT_DISCOUNT", chatDiscount);
                        feeIntent.putExtra("com.zalrodex.extras.EXTRA_DISCOUNT_PERCENT", discountPercent);
                        feeIntent.putExtra("com.zalrodex.extras.EXTRA_COUPONS_ENABLED", showCoupons);
                        bundle.putParcelable("com.zalrodex.actions.ACTION_CHAT_FUNC_ACTIONS", feeIntent);
                    }
                    break;
                    case 3: {
                        // A coupon list that fails to parse is caught here, so the other entities
                        // still reach the combined broadcast, just without the coupons entry.
                        try {
                            List<Coupon> coupons = mapper.readValue(entity.getData(), new TypeReference<List<Coupon>>() {
                            });
                            Intent couponsIntent = new Intent("com.zalrodex.actions.ACTION_CHAT_COUPONS");
                            couponsIntent.putExtra("com.zalrodex.extras.EXTRA_COUPONS", new ArrayList<>(coupons));
                            bundle.putParcelable("com.zalrodex.actions.ACTION_CHAT_COUPONS", couponsIntent);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
			}
			// Intent is Parcelable, so the nested Intents travel in the outer Intent's extras
			// under their action keys, and receivers read them with getParcelableExtra.
			Intent intent = new Intent("com.zalrodex.actions.ACTION_CHAT_FUNC_ACTIONS");
			intent.putExtras(bundle);
			broadcast(intent);
			// Runs after the combined broadcast, so receivers get the func-actions event before
			// the private messages; onPrivateMessages catches its own parse errors.
			for (FuncActionsEntity entity : entityList) {
				if (entity.getType() == 1) {
					onPrivateMessages(entity.getData());
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reuses the chat button action with only the action extra set, so receivers get no title or
	 * params and read the timeout as missing.
	 */
	private void onShowExtendButton() {
		Intent intent = new Intent("com.zalrodex.actions.ACTION_CHAT_BUTTON");
		intent.putExtra("com.zalrodex.extras.EXTRA_ACTION", SocketAction.EXTEND_SESSION.text());
		broadcast(intent);
	}

	private void onGetState(JsonNode data) {
		// convertValue gives null when allowed_brands is absent, in which case the brands extra is
		// left out rather than sent empty.
		List<String> list = mapper.convertValue(data.get("allowed_brands"),
			new TypeReference<List<String>>() {
			});
		Intent intent = new Intent("com.zalrodex.actions.ACTION_GET_STATE");
		if (list != null) {
			// The array is sized to the list so toArray fills it in place instead of allocating a
			// new one.
			String[] brands = new String[list.size()];
			intent.putExtra("com.zalrodex.extras.EXTRA_BRANDS", list.toArray(brands));
		}
		broadcast(intent);
	}

	/**
	 * The raw payload must be a JSON array at its root, which binds into the full chat history
	 * list.
	 */
	private void onChatHistory(byte[] data) {
		try {
			List<BaseChatMessage> list = mapper.readValue(data, new TypeReference<List<BaseChatMessage>>() {
			});
			Intent intent = new Intent("com.zalrodex.actions.ACTION_CHAT_HISTORY");
			intent.putExtra("com.zalrodex.extras.EXTRA_HISTORY_LIST", new ArrayList<>(list));
			broadcast(intent);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only an EXPERT role gets this broadcast; with any other role, or none set, the event is
	 * dropped.
	 */
	private void onOfflineSessionEnd() {
		if (role == UserRole.EXPERT) {
			Intent intent = new Intent("com.zalrodex.actions.ACTION_OFFLINE_SESSION_END");
			broadcast(intent);
		}
	}

	private void onOfflineSessionStart(JsonNode data) {
		// The role check comes before the timeout read, so other roles never need the timeout
		// field.
		if (role == UserRole.EXPERT) {
			long timeOut = data.get("timeout").asLong();
			Intent intent = new Intent("com.zalrodex.actions.ACTION_OFFLINE_SESSION_START");
			intent.putExtra("com.zalrodex.extras.EXTRA_TIMEOUT", timeOut);
			broadcast(intent);
		}
	}

	/**
	 * Called both for PRIVATE_MESSAGES_LIST frames and for each type 1 entity inside func actions;
	 * both paths send the same broadcast.
	 */
	private void onPrivateMessages(byte[] data) {
		try {
			List<PrivateMessage> list = mapper.readValue(data, new TypeReference<List<PrivateMessage>>() {
			});
			Intent intent = new Intent("com.zalrodex.actions.ACTION_PRIVATE_MESSAGES");
			intent.putExtra("com.zalrodex.extras.EXTRA_PRIVATE_MESSAGES", new ArrayList<>(list));
			broadcast(intent);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Binds the payload to a list of products; on a parse failure nothing is broadcast.
	 */
	private void onServiceProducts(byte[] productsData) {
		try {
			List<ServiceProduct> list = mapper.readValue(productsData, new TypeReference<List<ServiceProduct>>() {
			});
			Intent intent = new Intent("com.zalrodex.actions.ACTION_SERVICE_PRODUCTS");
			intent.putExtra("com.zalrodex.extras.EXTRA_SERVICE_PRODUCTS", new ArrayList<>(list));
			broadcast(intent);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void onQuestionAction(JsonNode data) {
		// A non-empty error string stops the broadcast; only an empty error lets the remaining
		// fields be read.
		String error = data.get("error").asText();
		if (TextUtils.isEmpty(error)) {
			int messageId = data.get("message_id").asInt();
			String message = data.get("message_notice").asText();
			int closedStatus = data.get("question_closed_status").asInt();
			int paidStatus = data.get("paid_status").asInt();
			Intent intent = new Intent("com.zalrodex.actions.ACTION_QUESTION_ACTION");
			// message_id is forwarded under the question-id extra.
			intent.putExtra("com.zalrodex.extras.EXTRA_QUESTION_ID", messageId);
			intent.putExtra("com.zalrodex.extras.EXTRA_CLOSED_STATUS", closedStatus);
			intent.putExtra("com.zalrodex.extras.EXTRA_QUESTION_MESSAGE", message);
			intent.putExtra("com.zalrodex.extras.EXTRA_PAID_STATUS", paidStatus);
			broadcast(intent);
		}
	}

	/**
	 * Entry point for every incoming frame. The action chooses one handler: handlers taking bytes
	 * get the raw data for binding to models, and the others get the parsed JSON tree.
	 */
	public void processMessage(String message) {
		try {
			String debugMessage = "" + message;
			// An IOException here, or from anything in the switch that throws one, is caught
			// below, so a malformed frame is printed and ignored rather than thrown to the caller.
			ServerMessage serverMessage = mapper.readValue(message, ServerMessage.class);
			SocketAction action = serverMessage.getAction();
			switch (action) {
				case USER_LOGIN:
					onSocketLogin();
					break;
				case ADVISOR_LOGIN:
				// Both of these login actions share the handler used for USER_LOGIN, so any role
				// triggers the same state request.
				case EXPERT_LOGIN:
					onSocketLogin();
					break;
				case CHAT_LOGIN:
					onChatLogin(serverMessage.getDataAsJson());
					break;
				case CHAT_LOGOUT:
					onChatLogout();
					break;
				case READ_STATUS:
					onReadStatus();
					break;
				case WRITE_STATUS:
					onWriteStatus();
					break;
				case TIPS:
					onChatTips(serverMessage.getDataAsJson());
					break;
				case MESSAGE:
					// The acknowledgement is sent only when the payload has a mid, and always
					// before the message is broadcast.
					if (serverMessage.getDataAsJson().has("mid")) {
						sendMessageDelivered(serverMessage.getDataAsJson().get("mid").asText());
					}
					onChatMessage(serverMessage.getData());
					break;
				case MESSAGE_CREATED:
					onMessageCreated(serverMessage.getDataAsJson());
					break;
				case MESSAGE_DELIVERED:
					onMessageDelivered(serverMessage.getDataAsJson());
					break;
				case ENTER_ROOM:
					onChatEnterRoom(serverMessage.getDataAsJson());
					break;
				case ROOM_LOGIN:
					onRoomLogin(serverMessage.getDataAsJson());
					break;
				case ENTITIES:
					onChatHistory(serverMessage.getData());
					break;
				case PRIVATE_MESSAGES_LIST:
					onPrivateMessages(serverMessage.getData());
					break;
				case START_TIMER:
					onTimerStart();
					break;
				case START_ROOM:
					onRoomStart(serverMessage.getDataAsJson());
					break;
				case ROOM_PAUSED:
					onRoomPaused();
					break;
				case ROOM_UNPAUSED:
					onRoomUnpaused(serverMessage.getDataAsJson());
					break;
				case STOP_ROOM:
					onRoomStop();
					break;
				case TIMER_CORRECT:
					onTimerCorrect(serverMessage.getDataAsJson());
					break;
				case SHOW_BUTTON:
					onChatButton(serverMessage.getDataAsJson());
					break;
				case START_CALL:
					onChatRequest(serverMessage.getData());
					break;
				case END_CALL:
					// An expert first gets the request-close event and then the declined event;
					// any other role gets only the declined event.
					if (role == UserRole.EXPERT) {
						onChatRequestClose();
					}
					onChatDeclined();
					break;
				case DECLINE_CALL:
					onChatDeclined();
					break;
				case CANCEL_CALL:
					onChatRequestClose();
					break;
				case ALL_IN_ROOM:
					onAllInRoom();
					break;
				case PRODUCT_LIST:
					onServiceProducts(serverMessage.getData());
					break;
				case OFFLINE_SESSION_START:
					onOfflineSessionStart(serverMessage.getDataAsJson());
					break;
				case OFFLINE_SESSION_END:
					onOfflineSessionEnd();
					break;
				case FUNC_ACTIONS:
					onFuncActions(serverMessage.getData());
					break;
				// Answered at once with a PONG; without a listener the ping goes unanswered.
				case PING:
					if (listener != null) {
						listener.sendMessage(MessageBuilder.buildSocketMessage(SocketAction.PONG, null));
					}
					break;
				case SHOW_EXTEND_BUTTON:
					onShowExtendButton();
					break;
				case GET_STATE:
					onGetState(serverMessage.getDataAsJson());
					break;
				case END_CHAT:
					onChatEnd(serverMessage.getDataAsJson());
					break;
				case USER_MESSAGES:
					onUserMessages(serverMessage.getData());
					break;
				case ADVISOR_STATUS:
					onAdvisorStatus(serverMessage.getDataAsJson());
					break;
				case UNREACH:
					onExpertUnreach(serverMessage.getDataAsJson());
					break;
				case READ_MESSAGE:
					onChatRequestRead(serverMessage.getDataAsJson());
					break;
				case EVENT:
					// intValue does not parse text, so only a numeric 6 matches, and the location
					// must contain "logout" for the logout handling to run.
					if (serverMessage.getDataAsJson().has("type") && serverMessage.getDataAsJson().get("type").intValue() == 6) {
						if (serverMessage.getDataAsJson().has("location") && serverMessage.getDataAsJson().get("location").asText().contains("logout")) {
							onLogout();
						}
					}
					break;
				case REVIEW_CALLBACK:
					onCallbackReview(serverMessage.getDataAsJson());
					break;
				case CALLBACK_SUCCESS:
					onCallbackSuccess(serverMessage.getDataAsJson());
					break;
				case UNREAD_CHATS:
					onUnreadChats(serverMessage.getDataAsJson());
					break;
				case SYNC_USER_INFO:
					onSyncUserInfo(serverMessage.getDataAsJson());
					break;
				case ADD_BALANCE:
					onAddBalance(serverMessage.getDataAsJson());
					break;
				case QUIZ_CHAT_LOGIN:
					onQuestionsChatLogin(serverMessage.getDataAsJson());
					break;
				case QUIZ_SHOW_BUTTON:
					onQuestionShowBuyButton(serverMessage.getDataAsJson());
					break;
				case QUIZ_WRITE_STATUS:
					onQuestionWriteStatus();
					break;
				case QUIZ_READ_MESSAGE:
					onQuestionMessageRead(serverMessage.getDataAsJson());
					break;
				case QUIZ_SHOW_POPUP:
					onShowPopup(serverMessage.getDataAsJson());
					break;
				case QUIZ_ENTER_ROOM:
					onQuestionEnterRoom(serverMessage.getDataAsJson());
					break;
				case QUIZ_MESSAGE_CREATED:
					onQuestionCreated(serverMessage.getDataAsJson());
					break;
				case QUIZ_ENTITIES:
					onQuestionsHistory(serverMessage.getDataAsJson());
					break;
				case QUIZ_QUESTIONS:
					onUserQuestions(serverMessage.getDataAsJson());
					break;
				case QUIZ_MESSAGE:
					onQuestionMessage(serverMessage.getData());
					break;
				case QUIZ_END_CHAT:
					onQuestionChatEnd(serverMessage.getDataAsJson());
					break;
				case QUIZ_QUESTION_ENABLED:
					onQuestionEnabled(serverMessage.getData());
					break;
				case QUIZ_QUESTION_COUNT:
					onQuestionCount(serverMessage.getDataAsJson());
					break;
				case QUIZ_QUESTION_ACTION:
					onQuestionAction(serverMessage.getDataAsJson());
					break;
				case QUIZ_QUESTION_SELECTED:
					onQuestionSelected(serverMessage.getDataAsJson());
					break;
				case QUIZ_ERROR:
					onQuestionError(serverMessage.getDataAsJson());
					break;
				case QUIZ_OPEN_PROFILE:
					onOpenProfile();
					break;
				case QUIZ_ADVISOR_QUESTION_COUNT:
					onAdvisorQuestionsCount(serverMessage.getDataAsJson());
					break;
				case QUIZ_CLARIFY_MESSAGE:
					onQuestionClarify(serverMessage.getDataAsJson());
					break;
				case QUIZ_CHANGE_BRANDS:
					onChangeBrand(serverMessage.getDataAsJson());
					break;
				case QUIZ_UNREAD_MESSAGES_COUNT:
					onUnreadQuestionsCount(serverMessage.getDataAsJson());
					break;
				case QUIZ_USER_MERGE:
					onUserMerged(serverMessage.getDataAsJson());
					break;
				case QUIZ_BADGE_UPDATE:
					onQuestionBadgeUpdate(serverMessage.getDataAsJson());
					break;
				case QUIZ_CANCELED_MESSAGE:
					onQuestionMessageCanceled(serverMessage.getDataAsJson());
					break;
				case QUIZ_SHOW_SUBSCRIPTIONS_POPUP:
					onShowSubscriptionsPopup(serverMessage.getDataAsJson());
					break;
				case QUIZ_CHANGES_SUBSCRIPTION:
					onSubscriptionChanged(serverMessage.getDataAsJson());
					break;
				case CHAT_UNDERAGE_REPORT:
					onShowReportButton();
					break;
				case CHAT_UNDERAGE_CONFIRM:
					onShowReportView(serverMessage.getDataAsJson());
					break;
				// Actions with no case here are ignored without any broadcast or reply.
				default:
					break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Affects only frames processed after this call; it can be changed at any time, and a later
	 * call replaces the earlier role.
	 */
	public void setRole(UserRole role) {
		this.role = role;
	}
}
