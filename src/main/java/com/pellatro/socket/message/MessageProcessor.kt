/*
 * Turns raw JSON text from a socket into in-process broadcast Intents and into replies sent back
 * over the socket. processMessage parses each frame with Gson into a ServerMessage and picks a
 * handler by its SocketAction. The handler reads fields from the data element, packs them as
 * Intent extras under fixed action and extra names, and sends them through LocalBroadcastManager.
 * Replies such as PONG, GET_STATE and delivery receipts go out through the optional
 * MessageListener, which also hears about login and logout. The role set through setRole is the
 * only mutable state, and it changes how several handlers pick ids and names or whether they
 * broadcast at all. An exception from parsing or from a handler is caught per frame and recorded
 * to Crashlytics.
 */
package com.pellatro.socket.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.pellatro.domain.state.values.UserRole
import com.pellatro.socket.model.AfterChatMessage
import com.pellatro.socket.model.Coupon
import com.pellatro.socket.model.Expert
import com.pellatro.socket.model.HistoryMessage
import com.pellatro.socket.model.PrivateMessage
import com.pellatro.socket.model.ServiceProduct
import com.pellatro.socket.model.questions.BaseQuestionMessage
import com.pellatro.socket.model.questions.BaseUserQuestion
import com.pellatro.socket.model.socket.Data
import com.pellatro.socket.model.socket.FuncActionsEntity
import com.pellatro.socket.model.socket.ServerMessage
import com.pellatro.socket.model.socket.SocketAction

/**
 * The Context is used only to obtain the LocalBroadcastManager and to send one system broadcast.
 * The listener may be null; then every reply and callback is skipped, while local broadcasts still
 * go out.
 */
class MessageProcessor(private val context: Context, private val listener: MessageListener?) {

    /**
     * One default-configured Gson instance is shared by the handlers. With default settings,
     * numbers parsed into untyped maps come out as Double, which matters in handleShowButton.
     */
    private val gson = Gson()

    /**
     * Stays null until setRole is called. While it is null, checks for both EXPERT and CLIENT
     * fail. Offline-session broadcasts are then suppressed, END_CALL skips the request-close
     * broadcast, handleCallbackSuccess reads user_id, and handleEnterRoom takes the name and id
     * from the user block.
     */
    private var role: UserRole? = null

    /**
     * The role is read when each frame is handled, not stored per frame, so a change takes effect
     * from the next processMessage call onward.
     */
    fun setRole(role: UserRole?) {
        this.role = role
    }

    /**
     * Entry point for one raw socket frame. A frame with no action, or with an action outside the
     * when, has no effect. Otherwise the matching branch runs its handler, and MESSAGE and
     * END_CALL can run two steps.
     */
    fun processMessage(message: String) {
        try {
            // Text that is not valid JSON makes Gson throw JsonSyntaxException. An empty string
            // yields null from Gson, and reading a property on that null then throws. Both cases
            // end in the catch below.
            val serverMessage = gson.fromJson(message, ServerMessage::class.java)
            // Frames without an action are dropped silently, before the data element is touched.
            val action = serverMessage.action ?: return
            val dataAsJson = serverMessage.dataAsJsonElement
            // Handlers that take dataAsJson return early when it is null. The EVENT and MESSAGE
            // branches call asJsonObject directly, so data that is not a JSON object throws there
            // and ends in the catch.
            when (action) {
                SocketAction.USER_LOGIN -> handleUserLogin()
                SocketAction.EVENT -> {
                    // Only an event whose type field reads 6 is examined. getIntField returns 0
                    // for a missing field, so an event without a type never reaches the logout
                    // check.
                    if (dataAsJson.asJsonObject.getIntField("type") == 6) {
                        // The location test is a substring match, so any location containing
                        // "logout", such as "/user/logout?x=1", fires handleLogout. A missing
                        // location reads as "" and does nothing.
                        if (dataAsJson.asJsonObject.getStringField("location").contains("logout")) {
                            handleLogout()
                        }
                    }
                }
                // Each PING is answered directly with a PONG that carries no parameters; nothing
                // is broadcast for it.
                SocketAction.PING -> listener?.sendMessage(MessageBuilder.buildSocketMessage(SocketAction.PONG, null))
                // The user, advisor and expert login actions share handleUserLogin. Each one
                // notifies the listener, requests GET_STATE and broadcasts the socket-login
                // action.
                SocketAction.ADVISOR_LOGIN,
                SocketAction.EXPERT_LOGIN,
                -> handleUserLogin()
                SocketAction.CHAT_LOGIN -> handleChatLogin(dataAsJson)
                SocketAction.CHAT_LOGOUT -> handleChatLogout()
                SocketAction.ENTITIES -> handleHistory(dataAsJson)
                SocketAction.START_CALL -> handleStartCall(dataAsJson) // incoming call
                SocketAction.DECLINE_CALL -> handleChatDeclined()
                SocketAction.CANCEL_CALL -> handleChatRequestClose()
                SocketAction.ENTER_ROOM -> handleEnterRoom(dataAsJson)
                SocketAction.ROOM_LOGIN -> handleRoomLogin(dataAsJson)
                SocketAction.ALL_IN_ROOM -> handleAllInRoom()
                SocketAction.START_TIMER -> handleTimerStart()
                SocketAction.ROOM_PAUSED -> handleRoomPaused()
                SocketAction.ROOM_UNPAUSED -> handleRoomUnpaused(dataAsJson)
                SocketAction.START_ROOM -> handleRoomStart(dataAsJson)
                SocketAction.STOP_ROOM -> handleRoomStop()
                SocketAction.TIMER_CORRECT -> handleTimerCorrect(dataAsJson)
                SocketAction.END_CHAT -> handleChatEnd(dataAsJson)
                SocketAction.READ_STATUS -> handleReadStatus()
                SocketAction.WRITE_STATUS -> handleWriteStatus()
                SocketAction.MESSAGE -> {
                    val messageId = dataAsJson.asJsonObject.getStringField("mid")
                    // The delivery receipt goes out before the message is parsed and broadcast, so
                    // it is still sent if HistoryMessage parsing then throws. A missing or empty
                    // mid skips the receipt but still broadcasts the message.
                    if (!TextUtils.isEmpty(messageId)) sendMessageDelivered(messageId)
                    handleChatMessage(dataAsJson)
                }
                SocketAction.MESSAGE_CREATED -> handleMessageCreated(dataAsJson)
                SocketAction.MESSAGE_DELIVERED -> handleMessageDelivered(dataAsJson)
                SocketAction.PRODUCT_LIST -> handleProducts(dataAsJson)
                SocketAction.SHOW_EXTEND_BUTTON -> handleShowExtendButton()
                SocketAction.SHOW_BUTTON -> handleShowButton(dataAsJson)
                SocketAction.USER_MESSAGES -> handleUserMessages(dataAsJson)
                SocketAction.TIPS -> handleTips(dataAsJson)
                SocketAction.END_CALL -> {
                    // For an expert, the chat-request-close broadcast is sent before the end-call
                    // broadcast. Clients and an unset role get only the end-call broadcast.
                    if (role == UserRole.EXPERT) {
                        handleChatRequestClose()
                    }
                    handleEndCall()
                }
                SocketAction.OFFLINE_SESSION_START -> handleOfflineSessionStart(dataAsJson)
                SocketAction.OFFLINE_SESSION_END -> handleOfflineSessionEnd()
                SocketAction.PRIVATE_MESSAGES_LIST -> handlePrivateMessages(dataAsJson)
                SocketAction.FUNC_ACTIONS -> handleFuncActions(dataAsJson)
                SocketAction.GET_STATE -> handleGetState(dataAsJson)
                SocketAction.UNREACH -> handleUnreachableExperts(dataAsJson)
                SocketAction.UNREAD_CHATS -> handleUnreadChats(dataAsJson)
                SocketAction.READ_MESSAGE -> handleChatMessageRead(dataAsJson)
                SocketAction.SYNC_USER_INFO -> handleSyncUserInfo(dataAsJson)
                SocketAction.REVIEW_CALLBACK -> handleReviewCallback(dataAsJson)
                SocketAction.CALLBACK_SUCCESS -> handleCallbackSuccess(dataAsJson)
                SocketAction.ADVISOR_STATUS -> handleAdvisorStatus(dataAsJson)
                SocketAction.ADD_BALANCE -> handleAddBalance(dataAsJson)
                SocketAction.QUIZ_CHAT_LOGIN -> handleQuizChatLogin(dataAsJson)
                SocketAction.QUIZ_SHOW_POPUP -> handleShowPopup(dataAsJson)
                SocketAction.QUIZ_ENTER_ROOM -> handleQuestionEnterRoom(dataAsJson)
                SocketAction.QUIZ_ENTITIES -> handleQuestionsHistory(dataAsJson)
                SocketAction.QUIZ_MESSAGE_CREATED -> handleQuestionCreated(dataAsJson)
                SocketAction.QUIZ_MESSAGE -> handleQuestionMessage(dataAsJson)
                SocketAction.QUIZ_QUESTIONS -> handleQuestionsList(dataAsJson)
                SocketAction.QUIZ_END_CHAT -> handleQuizEndChat(dataAsJson)
                SocketAction.QUIZ_SHOW_BUTTON -> handleQuestionShowBuyButton(dataAsJson)
                SocketAction.QUIZ_READ_MESSAGE -> handleQuestionRead(dataAsJson)
                SocketAction.QUIZ_WRITE_STATUS -> handleQuestionWriteStatus()
                SocketAction.QUIZ_QUESTION_ENABLED -> handleQuestionEnabled(dataAsJson)
                SocketAction.QUIZ_QUESTION_ACTION -> handleQuestionAction(dataAsJson)
                SocketAction.QUIZ_QUESTION_COUNT -> handleQuestionCount(dataAsJson)
                SocketAction.QUIZ_QUESTION_SELECTED -> handleQuestionSelected(dataAsJson)
                SocketAction.QUIZ_UNREAD_MESSAGES_COUNT -> handleUnreadQuestionsCount(dataAsJson)
                SocketAction.QUIZ_ERROR -> handleQuestionError(dataAsJson)
                SocketAction.QUIZ_OPEN_PROFILE -> openProfile()
                SocketAction.QUIZ_ADVISOR_QUESTION_COUNT -> handleAdvisorQuestionsCount(dataAsJson)
                SocketAction.QUIZ_CLARIFY_MESSAGE -> handleClarifyMessage(dataAsJson)
                SocketAction.QUIZ_CHANGE_BRANDS -> handleChangeBrands(dataAsJson)
                SocketAction.QUIZ_USER_MERGE -> handleUserMerged(dataAsJson)
                SocketAction.QUIZ_BADGE_UPDATE -> handleQuestionBadgeUpdate(dataAsJson)
                SocketAction.QUIZ_CANCELED_MESSAGE -> handleQuestionCanceled(dataAsJson)
                SocketAction.QUIZ_SHOW_SUBSCRIPTIONS_POPUP -> handleShowSubscriptionsPopup(dataAsJson)
                SocketAction.QUIZ_CHANGES_SUBSCRIPTION -> handleSubscriptionChanged(dataAsJson)
                SocketAction.CHAT_UNDERAGE_REPORT -> handleUnderageReport()
                SocketAction.CHAT_UNDERAGE_CONFIRM -> handleUnderageConfirm(dataAsJson)
                // CLOSE_CALLBACK goes through sendCallCancelled, the one path here that sends a
                // system-wide broadcast instead of a local one.
                SocketAction.CLOSE_CALLBACK -> sendCallCancelled()
                // This is the one action handed the whole raw frame instead of its data element,
                // so receivers get the original JSON text, including the action.
                SocketAction.ANALYTICS -> handleAnalytics(message)
                SocketAction.DELETED_COUPON_NOTIFICATION -> handleCouponDeleted(dataAsJson)
                else -> {}
            }
        } catch (e: Exception) {
            // Catching here confines a failure to the current frame, and the next processMessage
            // call runs normally. Broadcasts or replies that a handler sent before throwing are
            // not undone.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            e.localizedMessage
        }
    }

    /**
     * Only experts get this broadcast; for clients or an unset role the frame is ignored. The
     * timeout extra is a Long and is 0 when the field is absent.
     */
    private fun handleOfflineSessionStart(data: JsonElement?) {
        if (data == null) return
        if (role == UserRole.EXPERT) {
            val timeout = data.asJsonObject.getLongField("timeout")
            val intent = Intent("com.zalrodex.actions.ACTION_OFFLINE_SESSION_START")
            intent.putExtra("com.zalrodex.extras.EXTRA_TIMEOUT", timeout)
            broadcast(intent)
        }
    }

    /**
     * Builds the incoming chat request from the typed Data model instead of the field getters.
     * Only a null model or a missing userData block stops the broadcast. The user id and expert
     * fee pass through toLong and toFloat, so receivers read them as Long and Float extras.
     */
    private fun handleStartCall(data: JsonElement?) {
        if (data == null) return
        val startCallData = gson.fromJson(data, Data::class.java)
        if (startCallData == null || startCallData.userData == null) return
        val intent = Intent("com.zalrodex.actions.ACTION_CHAT_REQUEST")
        intent.putExtra("com.zalrodex.extras.EXTRA_USER_ID", startCallData.userData.id.toLong())
        intent.putExtra("com.zalrodex.extras.EXTRA_USER_NAME", startCallData.userData.name)
        intent.putExtra("com.zalrodex.extras.EXTRA_USER_AVATAR", startCallData.userData.avatar)
        intent.putExtra("com.zalrodex.extras.EXTRA_EXPERT_AVATAR", startCallData.expertData.avatar)
        intent.putExtra("com.zalrodex.extras.EXTRA_EXPERT_FEE", startCallData.expertData.fee.toFloat())
        broadcast(intent)
    }

    /**
     * The data element itself is the JSON array. The list is copied into an ArrayList so that
     * putExtra takes the Serializable overload. If data is JSON null, Gson returns null and the
     * copy throws into processMessage's catch. handleFuncActions reuses this handler for each
     * type-1 entity.
     */
    private fun handlePrivateMessages(data: JsonElement?) {
        if (data == null) return
        val list = gson.fromJson<List<PrivateMessage>>(data, object : TypeToken<List<PrivateMessage?>?>() {}.type)
        val intent = Intent("com.zalrodex.actions.ACTION_PRIVATE_MESSAGES")
        intent.putExtra("com.zalrodex.extras.EXTRA_PRIVATE_MESSAGES", ArrayList(list))
        broadcast(intent)
    }

    /**
     * Reuses the chat-button action that handleShowButton sends, but sets only the action extra,
     * filled with the text of EXTEND_SESSION. Title, timeout and params are absent, so receivers
     * that read them get their own defaults.
     */
    private fun handleShowExtendButton() {
        val intent = Intent("com.zalrodex.actions.ACTION_CHAT_BUTTON")
        intent.putExtra("com.zalrodex.extras.EXTRA_ACTION", SocketAction.EXTEND_SESSION.text())
        broadcast(intent)
    }

    /**
     * Follows the same list-to-ArrayList path as handlePrivateMessages, with ServiceProduct
     * elements taken from the whole data element.
     */
    private fun handleProducts(data: JsonElement?) {
        if (data == null) return
        val list = gson.fromJson<List<ServiceProduct>>(data, object : TypeToken<List<ServiceProduct?>?>() {}.type)
        val intent = Intent("com.zalrodex.actions.ACTION_SERVICE_PRODUCTS")
        intent.putExtra("com.zalrodex.extras.EXTRA_SERVICE_PRODUCTS", ArrayList(list))
        broadcast(intent)
    }

    private fun handleQuestionAction(data: JsonElement?) {
        if (data == null) return
        // Broadcasts only when error is missing or an empty string; any non-empty error drops the
        // frame without a broadcast. The closed status here comes from question_closed_status,
        // while handleClarifyMessage reads closed_status into the same extra.
        if (data.asJsonObject.getStringField("error").isEmpty()) {
            val messageId = data.asJsonObject.getIntField("message_id")
            val messageMessage = data.asJsonObject.getStringField("message_notice")
            val closedStatus = data.asJsonObject.getIntField("question_closed_status")
            val paidStatus = data.asJsonObject.getIntField("paid_status")
            val intent = Intent("com.zalrodex.actions.ACTION_QUESTION_ACTION")
            intent.putExtra("com.zalrodex.extras.EXTRA_QUESTION_ID", messageId)
            intent.putExtra("com.zalrodex.extras.EXTRA_CLOSED_STATUS", closedStatus)
            intent.putExtra("com.zalrodex.extras.EXTRA_QUESTION_MESSAGE", messageMessage)
            intent.putExtra("com.zalrodex.extras.EXTRA_PAID_STATUS", paidStatus)
            broadcast(intent)
        }
    }

    /**
     * manually is sent as a raw Int, 0 when absent, and is not converted to a boolean.
     */
    private fun handleQuizEndChat(data: JsonElement?) {
        if (data == null) return
        val manually = data.asJsonObject.getIntField("manually")
        val intent = Intent("com.zalrodex.actions.ACTION_QUESTION_CHAT_END")
        intent.putExtra("com.zalrodex.extras.EXTRA_END_CHAT_FLAG", manually)
        broadcast(intent)
    }

    /**
     * Sends the same four extras as handleQuestionAction, filled from question_id and
     * closed_status, with no error check before broadcasting.
     */
    private fun handleClarifyMessage(data: JsonElement?) {
        if (data == null) return
        val messageMessage = data.asJsonObject.getStringField("message_notice")
        val messageId = data.asJsonObject.getIntField("question_id")
        val closedStatus = data.asJsonObject.getIntField("closed_status")
        val paidStatus = data.asJsonObject.getIntField("paid_status")
        val intent = Intent("com.zalrodex.actions.ACTION_QUESTION_CLARIFY")
        intent.putExtra("com.zalrodex.extras.EXTRA_QUESTION_MESSAGE", messageMessage)
        intent.putExtra("com.zalrodex.extras.EXTRA_QUESTION_ID", messageId)
        intent.putExtra("com.zalrodex.extras.EXTRA_CLOSED_STATUS", closedStatus)
        intent.putExtra("com.zalrodex.extras.EXTRA_PAID_STATUS", paidStatus)
        broadcast(intent)
    }

    /**
     * Both counts default to 0 when missing, so receivers cannot tell a missing count from a real
     * zero.
     */
    private fun handleQuestionCount(data: JsonElement?) {
        if (data == null) return
        val count = data.asJsonObject.getIntField("count")
        val freeCount = data.asJsonObject.getIntField("free_count")
        val intent = Intent("com.zalrodex.actions.ACTION_QUESTION_COUNT")
        intent.putExtra("com.zalrodex.extras.EXTRA_QUESTION_COUNT", count)
        intent.putExtra("com.zalrodex.extras.EXTRA_FREE_QUESTION_COUNT", freeCount)
        broadcast(intent)
    }

    private fun handleQuestionCreated(data: JsonElement?) {
        if (data == null) return
        val messageMid = data.asJsonObject.getStringField("mid")
        val messageId = data.asJsonObject.getIntField("id")
        // id goes out as the message id and pid as the question id. question_was_free passes
        // through getBooleanField, so both true and 1 read as true. sort_timestamp stays a Long
        // under the timestamp extra.
        val questionId = data.asJsonObject.getIntField("pid")
        val count = data.asJsonObject.getIntField("available_questions")
        val paidStatus = data.asJsonObject.getIntField("paid_status")
        val closedStatus = data.asJsonObject.getIntField("question_closed_status")
        val contentType = data.asJsonObject.getIntField("content_type")
        val freeCount = data.asJsonObject.getIntField("free_questions")
        val freeFlag = data.asJsonObject.getBooleanField("question_was_free")
        val lastTime = data.asJsonObject.getLongField("sort_timestamp")
        val intent = Intent("com.zalrodex.actions.ACTION_QUESTION_CREATED")
        intent.putExtra("com.zalrodex.extras.EXTRA_MESSAGE_MID", messageMid)
        intent.putExtra("com.zalrodex.extras.EXTRA_MESSAGE_ID", messageId)
        intent.putExtra("com.zalrodex.extras.EXTRA_QUESTION_ID", questionId)
        intent.putExtra("com.zalrodex.extras.EXTRA_QUESTION_COUNT", count)
        intent.putExtra("com.zalrodex.extras.EXTRA_PAID_STATUS", paidStatus)
        intent.putExtra("com.zalrodex.extras.EXTRA_CLOSED_STATUS", closedStatus)
        intent.putExtra("com.zalrodex.extras.EXTRA_CONTENT_TYPE", contentType)
        intent.putExtra("com.zalrodex.extras.EXTRA_FREE_QUESTION_COUNT", freeCount)
        intent.putExtra("com.zalrodex.extras.EXTRA_FREE_QUESTION", freeFlag)
        intent.putExtra("com.zalrodex.extras.EXTRA_TIMESTAMP", lastTime)
        broadcast(intent)
    }

    /**
     * Question-enabled and question-message frames both deserialize into BaseQuestionMessage and
     * put it under the same extra name; only the action differs between them.
     */
    private fun handleQuestionEnabled(data: JsonElement?) {
        if (data == null) return
        val message = gson.fromJson(data, BaseQuestionMessage::class.java)
        val intent = Intent("com.zalrodex.actions.ACTION_QUESTION_ENABLED")
        intent.putExtra("com.zalrodex.extras.EXTRA_QUESTION_MESSAGE", message)
        broadcast(intent)
    }

    private fun handleQuestionCanceled(data: JsonElement?) {
        if (data == null) return
        // quiz_message_id is sent under the plain message-id extra and is 0 when absent.
        val messageId = data.asJsonObject.getIntField("quiz_message_id")
        val intent = Intent("com.zalrodex.actions.ACTION_QUESTION_MESSAGE_CANCELED")
        intent.putExtra("com.zalrodex.extras.EXTRA_MESSAGE_ID", messageId)
        broadcast(intent)
    }

    private fun handleQuestionRead(data: JsonElement?) {
        if (data == null) return
        val messageId = data.asJsonObject.getIntField("id")
        val intent = Intent("com.zalrodex.actions.ACTION_QUESTION_MESSAGE_READ")
        intent.putExtra("com.zalrodex.extras.EXTRA_MESSAGE_ID", messageId)
        broadcast(intent)
    }

    private fun handleQuestionMessage(data: JsonElement?) {
        if (data == null) return
        val message = gson.fromJson(data, BaseQuestionMessage::class.java)
        val intent = Intent("com.zalrodex.actions.ACTION_QUESTION_MESSAGE")
        intent.putExtra("com.zalrodex.extras.EXTRA_QUESTION_MESSAGE", message)
        broadcast(intent)
    }

    private fun handleQuestionEnterRoom(data: JsonElement?) {
        if (data == null) return
        val intent = Intent("com.zalrodex.actions.ACTION_QUESTION_ENTER_ROOM")
        // opponent_id goes under the user-id extra as a Long, while chat_id and already_active
        // stay Ints.
        intent.putExtra("com.zalrodex.extras.EXTRA_USER_ID", data.asJsonObject.getLongField("opponent_id"))
        intent.putExtra("com.zalrodex.extras.EXTRA_CHAT_ID", data.asJsonObject.getIntField("chat_id"))
        intent.putExtra("com.zalrodex.extras.EXTRA_OPPONENT_NAME", data.asJsonObject.getStringField("opponent_name"))
        intent.putExtra("com.zalrodex.extras.EXTRA_USER_AVATAR", data.asJsonObject.getStringField("opponent_avatar"))
        intent.putExtra("com.zalrodex.extras.EXTRA_ACTIVE_CHAT", data.asJsonObject.getIntField("already_active"))
        broadcast(intent)
    }

    private fun handleQuestionSelected(data: JsonElement?) {
        if (data == null) return
        val chatId = data.asJsonObject.getIntField("chat_id")
        val intent = Intent("com.zalrodex.actions.ACTION_QUESTION_SELECTED")
        intent.putExtra("com.zalrodex.extras.EXTRA_CHAT_ID", chatId)
        broadcast(intent)
    }

    private fun handleQuestionShowBuyButton(data: JsonElement?) {
        if (data == null) return
        // Only the exact action string "buy" triggers the broadcast, and the intent carries no
        // extras.
        if (data.asJsonObject.getStringField("action") == "buy") {
            broadcast(Intent("com.zalrodex.actions.ACTION_QUESTION_SHOW_BUY_BUTTON"))
        }
    }

    private fun handleQuestionWriteStatus() {
        broadcast(Intent("com.zalrodex.actions.ACTION_QUESTION_WRITE_STATUS"))
    }

    private fun handleQuestionBadgeUpdate(data: JsonElement?) {
        if (data == null) return
        val badge = data.asJsonObject.getIntField("badge")
        val intent = Intent("com.zalrodex.actions.ACTION_QUESTION_BADGE_UPDATE")
        intent.putExtra("com.zalrodex.extras.EXTRA_BADGE", badge)
        broadcast(intent)
    }

    private fun handleQuestionsHistory(data: JsonElement?) {
        if (data == null) return
        val listType = object : TypeToken<List<BaseQuestionMessage?>?>() {}.type
        // The list comes from the list field, not from the data element itself. A missing list
        // makes Gson return null, and the ArrayList copy below then throws into processMessage's
        // catch.
        val messages = gson.fromJson<List<BaseQuestionMessage>>(data.asJsonObject["list"], listType)
        val count = data.asJsonObject.getIntField("count")
        // A missing hidden_messages gives Gson a null element, for which it returns null, so the
        // intent carries a null IntArray extra instead of failing.
        val hiddenMessages = gson.fromJson<IntArray>(
            data.asJsonObject["hidden_messages"],
            object : TypeToken<IntArray?>() {}.type
        )
        val intent = Intent("com.zalrodex.actions.ACTION_QUESTIONS_HISTORY")
        intent.putExtra("com.zalrodex.extras.EXTRA_COUNT", count)
        intent.putExtra("com.zalrodex.extras.EXTRA_HISTORY_LIST", ArrayList(messages))
        intent.putExtra("com.zalrodex.extras.EXTRA_HIDDEN_MESSAGES", hiddenMessages)
        broadcast(intent)
    }

    private fun handleQuestionsList(data: JsonElement?) {
        if (data == null) return
        val listType = object : TypeToken<List<BaseUserQuestion?>?>() {}.type
        // Uses the same list extra name as the questions history, but with BaseUserQuestion
        // elements under the user-questions action.
        val questions = gson.fromJson<List<BaseUserQuestion>>(data.asJsonObject["list"], listType)
        val intent = Intent("com.zalrodex.actions.ACTION_USER_QUESTIONS")
        intent.putExtra("com.zalrodex.extras.EXTRA_HISTORY_LIST", ArrayList(questions))
        broadcast(intent)
    }

    private fun handleQuestionError(data: JsonElement?) {
        if (data == null) return
        val message = data.asJsonObject.getStringField("message")
        val mid = data.asJsonObject.getStringField("mid")
        // end_chat and union_state are passed through as raw Ints, and message and mid default to
        // "" when missing.
        val endChat = data.asJsonObject.getIntField("end_chat")
        val unionState = data.asJsonObject.getIntField("union_state")
        val intent = Intent("com.zalrodex.actions.ACTION_QUESTION_ERROR")
        intent.putExtra("com.zalrodex.extras.EXTRA_MESSAGE_TEXT", message)
        intent.putExtra("com.zalrodex.extras.EXTRA_MESSAGE_MID", mid)
        intent.putExtra("com.zalrodex.extras.EXTRA_END_CHAT", endChat)
        intent.putExtra("com.zalrodex.extras.EXTRA_UNION_STATE", unionState)
        broadcast(intent)
    }

    private fun openProfile() {
        broadcast(Intent("com.zalrodex.actions.ACTION_OPEN_PROFILE"))
    }

    private fun handleChatMessageRead(data: JsonElement?) {
        if (data == null) return
        // An ordinary chat read receipt carries only the numeric id, sent as an Int.
        val messageId = data.asJsonObject.getIntField("id")
        val intent = Intent("com.zalrodex.actions.ACTION_CHAT_MESSAGE_READ")
        intent.putExtra("com.zalrodex.extras.EXTRA_MESSAGE_ID", messageId)
        broadcast(intent)
    }

    /**
     * Signal-only handlers like this one send an action with no extras, and any data in their
     * frames is ignored.
     */
    private fun handleReadStatus() {
        broadcast(Intent("com.zalrodex.actions.ACTION_READ_STATUS"))
    }

    private fun handleRoomPaused() {
        broadcast(Intent("com.zalrodex.actions.ACTION_ROOM_PAUSED"))
    }

    private fun handleRoomStart(data: JsonElement?) {
        if (data == null) return
        // time is sent as a Long. Room start, room unpause and timer correction all use the same
        // time extra name, each under its own action.
        val time = data.asJsonObject.getLongField("time")
        val intent = Intent("com.zalrodex.actions.ACTION_ROOM_START")
        intent.putExtra("com.zalrodex.extras.EXTRA_TIME", time)
        broadcast(intent)
    }

    private fun handleRoomStop() {
        broadcast(Intent("com.zalrodex.actions.ACTION_ROOM_STOP"))
    }

    private fun sendCallCancelled() {
        // Sent with Context.sendBroadcast, so it reaches receivers registered with the system
        // rather than those registered with LocalBroadcastManager.
        context.sendBroadcast(Intent("com.zalrodex.actions.ACTION_CALL_CANCELLED"))
    }

    private fun handleRoomUnpaused(data: JsonElement?) {
        if (data == null) return
        val time = data.asJsonObject.getLongField("time")
        val intent = Intent("com.zalrodex.actions.ACTION_ROOM_UNPAUSED")
        intent.putExtra("com.zalrodex.extras.EXTRA_TIME", time)
        broadcast(intent)
    }

    private fun handleChatLogin(data: JsonElement?) {
        if (data == null) return
        val chatId = data.asJsonObject.getIntField("chat_id")
        val intent = Intent("com.zalrodex.actions.ACTION_CHAT_LOGIN")
        intent.putExtra("com.zalrodex.extras.EXTRA_CHAT_ID", chatId)
        broadcast(intent)
    }

    /**
     * Only title, content and button title are forwarded, each "" when missing.
     */
    private fun handleShowPopup(data: JsonElement?) {
        if (data == null) return
        data.asJsonObject.getStringField("popup_type")
        val title = data.asJsonObject.getStringField("popup_title")
        val content = data.asJsonObject.getStringField("popup_content")
        val buttonTitle = data.asJsonObject.getStringField("popup_btn_title")
        val intent = Intent("com.zalrodex.actions.ACTION_SHOW_POPUP")
        intent.putExtra("com.zalrodex.extras.EXTRA_POPUP_TITLE", title)
        intent.putExtra("com.zalrodex.extras.EXTRA_POPUP_CONTENT", content)
        intent.putExtra("com.zalrodex.extras.EXTRA_POPUP_BUTTON_TITLE", buttonTitle)
        broadcast(intent)
    }

    private fun handleRoomLogin(data: JsonElement?) {
        if (data == null) return
        // status passes through getBooleanField, so true, "true" or a numeric 1 broadcast
        // ROOM_LOGIN, and any other value sends nothing.
        val status = data.asJsonObject.getBooleanField("status")
        if (status) {
            broadcast(Intent("com.zalrodex.actions.ACTION_ROOM_LOGIN"))
        }
        val loggedInAlready = data.asJsonObject.getBooleanField("alreadyInRoom")
    }

    private fun handleShowSubscriptionsPopup(data: JsonElement?) {
        if (data == null) return
        val messageMid = data.asJsonObject.getStringField("mid")
        val intent = Intent("com.zalrodex.actions.ACTION_SHOW_SUBSCRIPTIONS_POPUP")
        intent.putExtra("com.zalrodex.extras.EXTRA_MESSAGE_MID", messageMid)
        broadcast(intent)
    }

    private fun handleChatRequestClose() {
        broadcast(Intent("com.zalrodex.actions.ACTION_CHAT_REQUEST_CLOSE"))
    }

    /**
     * The listener hears onSocketLogin before the GET_STATE request is sent. The state reply later
     * arrives as its own frame and is handled by handleGetState. The local socket-login broadcast
     * goes out last.
     */
    private fun handleUserLogin() {
        listener?.onSocketLogin()
        listener?.sendMessage(MessageBuilder.buildSocketMessage(SocketAction.GET_STATE, null))
        broadcast(Intent("com.zalrodex.actions.ACTION_SOCKET_LOGIN"))
    }

    /**
     * Builds a one-entry parameter map {"mid": mid} for the MESSAGE_DELIVERED reply, which is
     * dropped when the listener is null.
     */
    private fun sendMessageDelivered(mid: String) {
        val params = ArrayMap<String, String>()
        params["mid"] = mid
        listener?.sendMessage(MessageBuilder.buildSocketMessage(SocketAction.MESSAGE_DELIVERED, params))
    }

    private fun handleSubscriptionChanged(data: JsonElement?) {
        if (data == null) return
        val isSubscribed = data.asJsonObject.getBooleanField("is_subscriber")
        val intent = Intent("com.zalrodex.actions.ACTION_SUBSCRIPTION_CHANGED")
        intent.putExtra("com.zalrodex.extras.EXTRA_IS_SUBSCRIBED", isSubscribed)
        broadcast(intent)
    }

    /**
     * The local broadcast is sent before the listener callback, so in-app receivers are notified
     * even when the listener is null.
     */
    private fun handleLogout() {
        broadcast(Intent("com.zalrodex.actions.ACTION_LOGOUT"))
        listener?.onLogoutMessageReceived()
    }

    private fun handleSyncUserInfo(data: JsonElement?) {
        if (data == null) return
        val balance = data.asJsonObject.getFloatField("balance")
        // The status field is read as an Int and sent under the question-count extra. balance is a
        // Float, 0f when missing.
        val count = data.asJsonObject.getIntField("status")
        val intent = Intent("com.zalrodex.actions.ACTION_SYNC_USER_INFO")
        intent.putExtra("com.zalrodex.extras.EXTRA_BALANCE", balance)
        intent.putExtra("com.zalrodex.extras.EXTRA_QUESTION_COUNT", count)
        broadcast(intent)
    }

    private fun handleAddBalance(data: JsonElement?) {
        if (data == null) return
        // expert_id goes out under the advisor-id extra as a Long, 0 when absent.
        val advisorId = data.asJsonObject.getLongField("expert_id")
        val intent = Intent("com.zalrodex.actions.ACTION_ADD_BALANCE")
        intent.putExtra("com.zalrodex.extras.EXTRA_ADVISOR_ID", advisorId)
        broadcast(intent)
    }

    private fun handleTimerCorrect(data: JsonElement?) {
        if (data == null) return
        val time = data.asJsonObject.getLongField("time")
        val intent = Intent("com.zalrodex.actions.ACTION_TIMER_CORRECT")
        intent.putExtra("com.zalrodex.extras.EXTRA_TIME", time)
        broadcast(intent)
    }

    private fun handleAdvisorQuestionsCount(data: JsonElement?) {
        if (data == null) return
        val count = data.asJsonObject.getIntField("count")
        val intent = Intent("com.zalrodex.actions.ACTION_ADVISOR_QUESTIONS_COUNT")
        intent.putExtra("com.zalrodex.extras.EXTRA_QUESTION_COUNT", count)
        broadcast(intent)
    }

    private fun handleTimerStart() {
        broadcast(Intent("com.zalrodex.actions.ACTION_TIMER_START"))
    }

    private fun handleAdvisorStatus(data: JsonElement?) {
        if (data == null) return
        val status = data.asJsonObject.getIntField("status")
        val intent = Intent("com.zalrodex.actions.ACTION_ADVISOR_STATUS")
        intent.putExtra("com.zalrodex.extras.EXTRA_ADVISOR_STATUS", status)
        broadcast(intent)
    }

    private fun handleTips(data: JsonElement?) {
        if (data == null) return
        // customData is read as an int array. A missing customData yields a null extra. A
        // non-numeric element makes Gson throw into processMessage's catch.
        val tipsDummy = gson.fromJson<IntArray>(data.asJsonObject["customData"], object : TypeToken<IntArray?>() {}.type)
        val intent = Intent("com.zalrodex.actions.ACTION_CHAT_TIPS")
        intent.putExtra("com.zalrodex.extras.EXTRA_TIPS", tipsDummy)
        broadcast(intent)
    }

    /**
     * The extra holds the full JSON frame string, so receivers must parse it themselves.
     */
    private fun handleAnalytics(message: String) {
        val intent = Intent("com.zalrodex.actions.ACTION_ANALYTICS")
        intent.putExtra("com.zalrodex.extras.EXTRA_ANALYTICS_EVENT", message)
        broadcast(intent)
    }

    private fun handleUnderageConfirm(data: JsonElement?) {
        if (data == null) return
        // The message field becomes the title of the report view, "" when absent.
        val message = data.asJsonObject.getStringField("message")
        val intent = Intent("com.zalrodex.actions.ACTION_SHOW_REPORT_VIEW")
        intent.putExtra("com.zalrodex.extras.EXTRA_REPORT_MESSAGE_TITLE", message)
        broadcast(intent)
    }

    private fun handleChangeBrands(data: JsonElement?) {
        if (data == null) return
        val action = data.asJsonObject.getStringField("action")
        val brand = data.asJsonObject.getStringField("brand")
        val intent = Intent("com.zalrodex.actions.ACTION_CHANGE_BRAND")
        intent.putExtra("com.zalrodex.extras.EXTRA_BRAND", brand)
        // The brand state is 1 only for the exact action "enable_brand". Any other value gives 0,
        // including a missing action, so "disable_brand" gives 0.
        intent.putExtra("com.zalrodex.extras.EXTRA_BRAND_STATE", if (action == "enable_brand") 1 else 0)
        broadcast(intent)
    }

    private fun handleUnderageReport() {
        broadcast(Intent("com.zalrodex.actions.ACTION_SHOW_REPORT_BUTTON"))
    }

    private fun handleReviewCallback(data: JsonElement?) {
        if (data == null) return
        // advisor_id and callback_id are both read as Long, 0 when absent.
        val userId = data.asJsonObject.getLongField("advisor_id")
        val callbackId = data.asJsonObject.getLongField("callback_id")
        val intent = Intent("com.zalrodex.actions.ACTION_CALLBACK_REVIEW")
        intent.putExtra("com.zalrodex.extras.EXTRA_ADVISOR_ID", userId)
        intent.putExtra("com.zalrodex.extras.EXTRA_CALLBACK_ID", callbackId)
        broadcast(intent)
    }

    private fun handleUnreachableExperts(data: JsonElement?) {
        if (data == null) return
        val listType = object : TypeToken<List<Expert?>?>() {}.type
        // The expert list comes from the list field and is copied into an ArrayList. A missing
        // list makes the copy throw into processMessage's catch.
        val availableExperts = gson.fromJson<List<Expert>>(data.asJsonObject["list"], listType)
        val intent = Intent("com.zalrodex.actions.ACTION_EXPERT_UNREACH")
        intent.putExtra("com.zalrodex.extras.EXTRA_AVAILABLE_EXPERTS", ArrayList(availableExperts))
        broadcast(intent)
    }

    private fun handleCallbackSuccess(data: JsonElement?) {
        if (data == null) return
        // For a client the id comes from advisor_id. For an expert or an unset role it comes from
        // user_id, so a null role with {"user_id":7} sends 7.
        val userId = data.asJsonObject.getLongField(if (role == UserRole.CLIENT) "advisor_id" else "user_id")
        val intent = Intent("com.zalrodex.actions.ACTION_CALLBACK_SUCCESS")
        intent.putExtra("com.zalrodex.extras.EXTRA_USER_ID", userId)
        broadcast(intent)
    }

    private fun handleUnreadChats(data: JsonElement?) {
        if (data == null) return
        val count = data.asJsonObject.getIntField("count")
        val intent = Intent("com.zalrodex.actions.ACTION_UNREAD_CHATS")
        intent.putExtra("com.zalrodex.extras.EXTRA_UNREAD_COUNT", count)
        broadcast(intent)
    }

    private fun handleChatDeclined() {
        broadcast(Intent("com.zalrodex.actions.ACTION_CHAT_DECLINED"))
    }

    private fun handleUnreadQuestionsCount(data: JsonElement?) {
        if (data == null) return
        val count = data.asJsonObject.getIntField("count")
        val intent = Intent("com.zalrodex.actions.ACTION_UNREAD_QUESTIONS_COUNT")
        intent.putExtra("com.zalrodex.extras.EXTRA_QUESTION_COUNT", count)
        broadcast(intent)
    }

    private fun handleChatEnd(data: JsonElement?) {
        if (data == null) return
        // Both flags accept true or 1 through getBooleanField, and room_timer is sent as a Long, 0
        // when absent.
        val showReview = data.asJsonObject.getBooleanField("show_review")
        val sendMessage = data.asJsonObject.getBooleanField("send_message")
        val roomTimer = data.asJsonObject.getLongField("room_timer")
        val intent = Intent("com.zalrodex.actions.ACTION_CHAT_END")
        intent.putExtra("com.zalrodex.extras.EXTRA_SHOW_REVIEW", showReview)
        intent.putExtra("com.zalrodex.extras.EXTRA_SEND_MESSAGE", sendMessage)
        intent.putExtra("com.zalrodex.extras.EXTRA_ROOM_TIMER", roomTimer)
        broadcast(intent)
    }

    private fun handleUserMerged(data: JsonElement?) {
        if (data == null) return
        // chat_id is sent as an Int and user_id as a Long, both 0 when absent.
        val chatId = data.asJsonObject.getIntField("chat_id")
        val userId = data.asJsonObject.getLongField("user_id")
        val intent = Intent("com.zalrodex.actions.ACTION_USER_MERGED")
        intent.putExtra("com.zalrodex.extras.EXTRA_CHAT_ID", chatId)
        intent.putExtra("com.zalrodex.extras.EXTRA_USER_ID", userId)
        broadcast(intent)
    }

    private fun handleChatLogout() {
        broadcast(Intent("com.zalrodex.actions.ACTION_CHAT_LOGOUT"))
    }

    private fun handleUserMessages(data: JsonElement?) {
        if (data == null) return
        // The whole data element is the array of AfterChatMessage, copied into an ArrayList for
        // the Serializable extra.
        val list = gson.fromJson<List<AfterChatMessage>>(data, object : TypeToken<List<AfterChatMessage?>?>() {}.type)
        val intent = Intent("com.zalrodex.actions.ACTION_USER_MESSAGES")
        intent.putExtra("com.zalrodex.extras.EXTRA_USER_MESSAGES", ArrayList(list))
        broadcast(intent)
    }

    private fun handleMessageCreated(dataAsJson: JsonElement?) {
        if (dataAsJson == null) return
        val intent = Intent("com.zalrodex.actions.ACTION_MESSAGE_CREATED")
        // Carries both the numeric id and the mid string; each defaults to 0 or "" when missing.
        intent.putExtra("com.zalrodex.extras.EXTRA_MESSAGE_ID", dataAsJson.asJsonObject.getIntField("id"))
        intent.putExtra("com.zalrodex.extras.EXTRA_MESSAGE_MID", dataAsJson.asJsonObject.getStringField("mid"))
        broadcast(intent)
    }

    private fun handleWriteStatus() {
        broadcast(Intent("com.zalrodex.actions.ACTION_WRITE_STATUS"))
    }

    private fun handleMessageDelivered(data: JsonElement?) {
        if (data == null) return
        val intent = Intent("com.zalrodex.actions.ACTION_MESSAGE_DELIVERED")
        // Only the mid string is forwarded, "" when absent.
        intent.putExtra("com.zalrodex.extras.EXTRA_MESSAGE_MID", data.asJsonObject.getStringField("mid"))
        broadcast(intent)
    }

    /**
     * Gson reads a non-boolean primitive by parsing its string form, so a numeric 1 gives false
     * here. Only true or "true" reads as true.
     */
    // A numeric flag counts as true when it is 1.
    private fun JsonObject.getBooleanField(name: String): Boolean {
        // A missing field reads false, the same as an explicit false.
        if (!has(name)) return false
        val value = get(name)
        // Traced through this line: 1 gives true, 0 or 2 gives false, true gives true, the string
        // "true" gives true through Gson's string parsing, the string "1" gives false, and a JSON
        // null throws.
        return if (value.isJsonPrimitive && value.asJsonPrimitive.isNumber) value.asInt == 1 else value.asBoolean
    }

    private fun handleChatMessage(data: JsonElement?) {
        if (data == null) return
        // Parses one frame into a HistoryMessage, the same model used for history lists, so live
        // and past messages reach receivers in one shape.
        val message: HistoryMessage = Gson().fromJson(data, HistoryMessage::class.java)
        val intent = Intent("com.zalrodex.actions.ACTION_CHAT_MESSAGE")
        intent.putExtra("com.zalrodex.extras.EXTRA_CHAT_MESSAGE", message)
        broadcast(intent)
    }

    private fun JsonObject.getFloatField(name: String): Float {
        // A missing field gives 0f. A string such as "2.5" is parsed by Gson to 2.5f, while a JSON
        // null or a non-numeric string throws.
        return if (has(name)) get(name).asFloat else 0f
    }

    private fun handleAllInRoom() {
        broadcast(Intent("com.zalrodex.actions.ACTION_ALL_IN_ROOM"))
    }

    private fun handleCouponDeleted(dataAsJson: JsonElement?) {
        if (dataAsJson == null) return
        val message = dataAsJson.asJsonObject.getStringField("message")
        val intent = Intent("com.zalrodex.actions.ACTION_COUPON_DELETED")
        intent.putExtra("com.zalrodex.extras.EXTRA_COUPON_DELETED_MESSAGE", message)
        broadcast(intent)
    }

    private fun JsonObject.getIntField(name: String): Int {
        // Absent fields give 0. A numeric string such as "5" parses to 5, and a fractional value
        // such as 3.7 comes out truncated to 3.
        return if (has(name)) get(name).asInt else 0
    }

    private fun JsonObject.getLongField(name: String): Long {
        // Uses the same defaulting as getIntField but returns a Long, so ids beyond the Int range,
        // such as 3000000000, survive here intact.
        return if (has(name)) get(name).asLong else 0L
    }

    private fun JsonObject.getStringField(name: String): String {
        // An absent field gives "". A numeric value comes back as its text, so 42 gives "42",
        // which lets handlers test for emptiness instead of null.
        return if (has(name)) get(name).asString else ""
    }

    private fun handleEndCall() {
        broadcast(Intent("com.zalrodex.actions.ACTION_END_CALL"))
    }

    private fun handleFuncActions(data: JsonElement?) {
        if (data == null) return
        val funcListType = object : TypeToken<List<FuncActionsEntity?>?>() {}.type
        val funcs = gson.fromJson<List<FuncActionsEntity>>(data, funcListType)
        // Set in a first full pass, so type-1 and type-2 intents built in the second pass get the
        // same coupon flag whatever order the entities arrive in. For example, the entities [2, 3]
        // still mark the type-2 intent as coupons enabled.
        var couponsEnabled = false
        for (funcActionsEntity in funcs) {
            // type 3 carries coupons
            if (funcActionsEntity.type == 3) couponsEnabled = true
        }
        // Holds at most one nested chat intent and one nested coupon intent, keyed by action names
        // and stored as Parcelable extras of the outer intent.
        val bundle = Bundle()
        for (funcActionsEntity in funcs) {
            when (funcActionsEntity.type) {
                // private messages
                1 -> {
                    val opponent = funcActionsEntity.opponent
                    val intent = Intent("com.zalrodex.actions.ACTION_CHAT_FUNC_ACTIONS")
                    intent.putExtra("com.zalrodex.extras.EXTRA_USER_ID", opponent.getLongField("id"))
                    intent.putExtra("com.zalrodex.extras.EXTRA_OPPONENT_NAME", opponent.getStringField("name"))
                    intent.putExtra("com.zalrodex.extras.EXTRA_ADVISOR_STATUS", opponent.getIntField("status"))
                    intent.putExtra("com.zalrodex.extras.EXTRA_COUPONS_ENABLED", couponsEnabled)
                    // Type 1 and type 2 share this bundle key. The type 2 intent also carries the
                    // name, status and coupon flag, so it is kept when both are present. A
                    // repeated type 3 replaces the earlier coupon intent.
                    if (!bundle.containsKey("com.zalrodex.actions.ACTION_CHAT_FUNC_ACTIONS")) {
                        bundle.putParcelable("com.zalrodex.actions.ACTION_CHAT_FUNC_ACTIONS", intent)
                    }
                }
                // fees and discounts
                2 -> {
                    val opponent = funcActionsEntity.opponent
                    val data = funcActionsEntity.data
                    // Discounts arrive as strings. A missing or empty value gives 0f, and "15.5"
                    // gives 15.5f. A non-numeric string throws before the outer broadcast, so
                    // nothing from this frame is sent.
                    val callFeeDiscount = data.asJsonObject.getStringField("call_fee_discount")
                    val chatFeeDiscount = data.asJsonObject.getStringField("chat_fee_discount")
                    val intent = Intent("com.zalrodex.actions.ACTION_CHAT_FUNC_ACTIONS")
                    intent.putExtra("com.zalrodex.extras.EXTRA_USER_ID", opponent.getLongField("id"))
                    intent.putExtra("com.zalrodex.extras.EXTRA_OPPONENT_NAME", opponent.getStringField("name"))
                    intent.putExtra("com.zalrodex.extras.EXTRA_CALL_ENABLED", data.asJsonObject.getIntField("have_call"))
                    intent.putExtra("com.zalrodex.extras.EXTRA_CHAT_ENABLED", data.asJsonObject.getIntField("have_chat"))
                    intent.putExtra("com.zalrodex.extras.EXTRA_CALL_FEE", data.asJsonObject.getFloatField("call_fee"))
                    intent.putExtra("com.zalrodex.extras.EXTRA_CHAT_FEE", data.asJsonObject.getFloatField("chat_fee"))
                    intent.putExtra("com.zalrodex.extras.EXTRA_ADVISOR_STATUS", opponent.getIntField("status"))
                    intent.putExtra("com.zalrodex.extras.EXTRA_CALL_DISCOUNT", if (TextUtils.isEmpty(callFeeDiscount)) 0f else callFeeDiscount.toFloat())
                    intent.putExtra("com.zalrodex.extras.EXTRA_CHAT_DISCOUNT", if (TextUtils.isEmpty(chatFeeDiscount)) 0f else chatFeeDiscount.toFloat())
                    intent.putExtra("com.zalrodex.extras.EXTRA_DISCOUNT_PERCENT", data.asJsonObject.getIntField("discount_percent"))
                    intent.putExtra("com.zalrodex.extras.EXTRA_COUPONS_ENABLED", couponsEnabled)
                    bundle.putParcelable("com.zalrodex.actions.ACTION_CHAT_FUNC_ACTIONS", intent)
                }
                // coupons
                3 -> {
                    val couponListType = object : TypeToken<List<Coupon?>?>() {}.type
                    // The coupon data is turned back into JSON text and parsed with the Coupon
                    // list type.
                    val coupons = gson.fromJson<List<Coupon>>(funcActionsEntity.data.toString(), couponListType)
                    val intent = Intent("com.zalrodex.actions.ACTION_CHAT_COUPONS")
                    intent.putExtra("com.zalrodex.extras.EXTRA_COUPONS", ArrayList(coupons))
                    bundle.putParcelable("com.zalrodex.actions.ACTION_CHAT_COUPONS", intent)
                }
            }
        }
        // The outer intent uses the same action as the nested chat intent, and receivers find the
        // nested intents under extras named by action. When the entity list is empty or has only
        // unrecognised types, it is sent with no extras.
        val intent = Intent("com.zalrodex.actions.ACTION_CHAT_FUNC_ACTIONS")
        intent.putExtras(bundle)
        broadcast(intent)
        // After the combined broadcast, each type-1 entity's data is passed to
        // handlePrivateMessages. Each private-message list therefore arrives as its own later
        // broadcast, one per type-1 entity.
        for (funcActionsEntity in funcs) {
            if (funcActionsEntity.type == 1) {
                handlePrivateMessages(funcActionsEntity.data)
            }
        }
    }

    private fun handleQuizChatLogin(data: JsonElement?) {
        if (data == null) return
        val intent = Intent("com.zalrodex.actions.ACTION_QUESTIONS_CHAT_LOGIN")
        intent.putExtra("com.zalrodex.extras.EXTRA_CHAT_ID", data.asJsonObject.getIntField("chat_id"))
        intent.putExtra("com.zalrodex.extras.EXTRA_USER_ID", data.asJsonObject.getLongField("opponent_id"))
        intent.putExtra("com.zalrodex.extras.EXTRA_OPPONENT_NAME", data.asJsonObject.getStringField("opponent_name"))
        intent.putExtra("com.zalrodex.extras.EXTRA_USER_AVATAR", data.asJsonObject.getStringField("opponent_avatar"))
        // is_subscriber passes through getBooleanField, so both true and 1 mark the user as
        // subscribed.
        intent.putExtra("com.zalrodex.extras.EXTRA_IS_SUBSCRIBED", data.asJsonObject.getBooleanField("is_subscriber"))
        broadcast(intent)
    }

    private fun handleGetState(data: JsonElement?) {
        val stringListType = object : TypeToken<List<String?>?>() {}.type
        if (data == null) return
        // allowed_brands becomes a String array extra. When the field is missing, Gson returns
        // null and the intent goes out without the extra, so for receivers an absent extra differs
        // from an empty array.
        val brands = gson.fromJson<List<String>>(data.asJsonObject["allowed_brands"], stringListType)
        val intent = Intent("com.zalrodex.actions.ACTION_GET_STATE")
        if (brands != null) {
            intent.putExtra("com.zalrodex.extras.EXTRA_BRANDS", brands.toTypedArray())
        }
        broadcast(intent)
    }

    private fun handleEnterRoom(data: JsonElement?) {
        if (data == null) return
        // All four nested objects are required. A missing one yields null from get, and the
        // asJsonObject call then throws, ending in the catch with no broadcast.
        val expertData = data.asJsonObject["expertData"].asJsonObject
        val userData = data.asJsonObject["userData"].asJsonObject
        val roomData = data.asJsonObject["roomData"].asJsonObject
        val productData = data.asJsonObject["productData"].asJsonObject
        val expertId = expertData.getLongField("id")
        val opponentName: String
        // For a client, the name and user id both come from expertData, so the user-id extra
        // equals the expert-id extra. For an expert or an unset role they come from userData.
        opponentName = if (role == UserRole.CLIENT) {
            expertData.getStringField("name")
        } else {
            userData.getStringField("name")
        }
        val userId: Long
        userId = if (role == UserRole.CLIENT) {
            expertData.getLongField("id")
        } else {
            userData.getLongField("id")
        }
        val helloMessage = expertData.getStringField("hello_message")
        val roomId = roomData.getLongField("id")
        val fee = roomData.getFloatField("fee")
        // price_list must be present as an array. When it is missing, getAsJsonArray returns null
        // and the size call below throws.
        val products = productData.getAsJsonArray("price_list")
        val productList = ArrayList<String>()
        // A string element is stored as its text; object elements arrive as JSON text that
        // receivers must parse.
        for (index in 0 until products.size()) {
            val product = products[index]
            // Traced example: ["a", 5, {"id":1}] gives the entries a, 5 and {"id":1}, with the
            // number stored as its text.
            productList.add(if (product.isJsonPrimitive) product.asString else product.toString())
        }
        val isFirstChat = expertData.getBooleanField("first_chat_flag")
        val availableAudioMessage = data.asJsonObject.getBooleanField("is_available_audio_message")
        val intent = Intent("com.zalrodex.actions.ACTION_CHAT_ENTER_ROOM")
        intent.putExtra("com.zalrodex.extras.EXTRA_USER_ID", userId)
        intent.putExtra("com.zalrodex.extras.EXTRA_EXPERT_ID", expertId)
        intent.putExtra("com.zalrodex.extras.EXTRA_OPPONENT_NAME", opponentName)
        intent.putExtra("com.zalrodex.extras.EXTRA_ACTIVE_CHAT", data.asJsonObject.getIntField("active_chat"))
        intent.putExtra("com.zalrodex.extras.EXTRA_HELLO_MESSAGE", helloMessage)
        intent.putExtra("com.zalrodex.extras.EXTRA_ROOM_ID", roomId)
        intent.putExtra("com.zalrodex.extras.EXTRA_EXPERT_FEE", fee)
        intent.putExtra("com.zalrodex.extras.EXTRA_FIRST_CHAT", isFirstChat)
        intent.putStringArrayListExtra("com.zalrodex.extras.PRODUCTS", productList)
        intent.putExtra("com.zalrodex.extras.EXTRA_AVAILABLE_AUDIO_MESSAGE", availableAudioMessage)
        broadcast(intent)
    }

    private fun handleHistory(data: JsonElement?) {
        if (data == null) return
        // The data element itself is the HistoryMessage array, copied into an ArrayList for the
        // Serializable extra.
        val list = gson.fromJson<List<HistoryMessage>>(data, object : TypeToken<List<HistoryMessage?>?>() {}.type)
        val intent = Intent("com.zalrodex.actions.ACTION_CHAT_HISTORY")
        intent.putExtra("com.zalrodex.extras.EXTRA_HISTORY_LIST", ArrayList(list))
        broadcast(intent)
    }

    private fun broadcast(intent: Intent) {
        // Every broadcast except the one in sendCallCancelled goes through here, so only receivers
        // registered with LocalBroadcastManager in this process see them.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    private fun handleOfflineSessionEnd() {
        // Expert-only, like handleOfflineSessionStart, and it carries no extras.
        if (role == UserRole.EXPERT) broadcast(Intent("com.zalrodex.actions.ACTION_OFFLINE_SESSION_END"))
    }

    private fun handleShowButton(data: JsonElement?) {
        if (data == null) return
        // Starts from an empty map, so the params extra is present even when the frame has no
        // params.
        var params: Map<*, *> = HashMap<Any, Any>()
        if (data.asJsonObject.has("params")) {
            // Default Gson reads untyped JSON numbers as Double, so {"count":3} yields 3.0, and
            // receivers cannot cast it straight to Int.
            params = gson.fromJson(data.asJsonObject["params"].toString(), Map::class.java)
        }
        val intent = Intent("com.zalrodex.actions.ACTION_CHAT_BUTTON")
        intent.putExtra("com.zalrodex.extras.EXTRA_TITLE", data.asJsonObject.getStringField("title"))
        intent.putExtra("com.zalrodex.extras.EXTRA_ACTION", data.asJsonObject.getStringField("action"))
        intent.putExtra("com.zalrodex.extras.EXTRA_TIMEOUT", data.asJsonObject.getLongField("timeout"))
        // The map is copied into a HashMap so that putExtra takes the Serializable overload.
        intent.putExtra("com.zalrodex.extras.EXTRA_PARAMS_MAP", HashMap(params))
        broadcast(intent)
    }
}
