/*
 * Registers itself with SocketCore for both kinds of question events, then asks the server for the
 * chat's entities over the socket. History and single messages are mapped to QuestionMessage rows
 * and saved through QuestionsDao under this chat and opponent. The list is never filled straight
 * from the socket: a change listener on the RealmResults query hands each snapshot to
 * MessagesAdapter. onDestroy undoes the listener and both registrations. A chat end or logout
 * closes the screen, and most other callbacks do nothing.
 */
package com.pellatro.ui.dashboard.brands.union.questions.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellatro.R
import com.pellatro.database.questions.QuestionsDao
import com.pellatro.model.question.QuestionMessage
import com.pellatro.socket.SocketCore
import com.pellatro.socket.SocketService
import com.pellatro.socket.listeners.QuestionsEventListener
import com.pellatro.socket.listeners.UserQuestionsListener
import com.pellatro.socket.model.questions.BaseQuestionMessage
import com.pellatro.socket.model.questions.BaseUserQuestion
import com.pellatro.socket.model.socket.SocketAction
import com.pellatro.ui.base.legacy.mvvm.BaseActivity
import io.realm.RealmResults

/**
 * The question chat of the UNION brand with one client or advisor, opened when the socket reports
 * a question room (quizEnterRoom) or from a question push. Its messages live in the local store
 * (QuestionsDao): the server's history and new messages are saved there, and the list shows them.
 */
class QuestionActivity : BaseActivity(), QuestionsEventListener, UserQuestionsListener {

    /**
     * Read once in onCreate and 0 when the extra is missing; together with opponentId it keys
     * every DAO read and write.
     */
    private var chatId = 0
    /**
     * 0 when the extra is missing.
     */
    private var opponentId = 0L

    private val dao = QuestionsDao()
    /**
     * Kept in a field so the same results object can have its listener removed in onDestroy.
     */
    private lateinit var stored: RealmResults<QuestionMessage>
    private val adapter = MessagesAdapter()

    override fun getLayoutResId(): Int = R.layout.activity_question

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chatId = intent.getIntExtra(EXTRA_CHAT_ID, 0)
        opponentId = intent.getLongExtra(EXTRA_USER_ID, 0L)
        val list = findViewById<RecyclerView>(R.id.recycler_view_questions)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        stored = dao.getQuestionMessages(chatId, opponentId)
        // adapter.show runs only from this listener; nothing here puts the results on screen
        // before it fires.
        stored.addChangeListener { results -> adapter.show(results) }
        // Both registrations happen before the request below, so its replies find this screen
        // listening.
        SocketCore.getInstance().setQuestionsEventListener(this)
        SocketCore.getInstance().setUserQuestionsListener(this)
        // Only the chat id is sent; the opponent id is used only for local storage.
        SocketService.getInstance().sendCustomEvent(SocketAction.QUIZ_ENTITIES.text(), hashMapOf<String, Any>("chat_id" to chatId))
    }

    override fun onDestroy() {
        // Each registration is undone here, with the socket listeners cleared by passing null.
        stored.removeAllChangeListeners()
        SocketCore.getInstance().setQuestionsEventListener(null)
        SocketCore.getInstance().setUserQuestionsListener(null)
        super.onDestroy()
    }

    private fun toStored(message: BaseQuestionMessage) =
        QuestionMessage(message.id, message.sortTimestamp, message.message, if (message.isOutgoing) 1 else 0)

    override fun onHistoryReceived(messageStatus: Int, messages: List<BaseQuestionMessage>?, messageIds: IntArray?) =
        dao.saveQuestionMessages(chatId, opponentId, messages.orEmpty().map { toStored(it) })

    override fun onQuestionMessageReceived(questionMessage: BaseQuestionMessage) =
        dao.saveQuestionMessage(chatId, opponentId, toStored(questionMessage))

    /**
     * Stored exactly like a newly received message.
     */
    override fun onQuestionEnabled(user: BaseQuestionMessage) = onQuestionMessageReceived(user)

    override fun onChatLogin(chatId: Int, countFreeQuestions: Long, product: String?, serviceBuyId: String?, odchat: Boolean) {}

    override fun onWriteStatus() {}

    override fun onQuestionCreated(
        id: String?, userMessageId: Int, questionStatus: Int, raw: Int, qRoom: Int, status: Int, odchat: Boolean, questionInfoId: Long
    ) {}

    override fun onQuestionAction(userMessageId: Int, messageAction: Int, qRoom: Int, messageKey: String?) {}

    override fun onQuestionMessageCanceled(messageId: Int) {}

    /**
     * Any question room ending closes this screen, whatever its number.
     */
    override fun onQuestionChatEnd(questionRoom: Int) = finish()

    override fun onError(error: String?, question: String?, actionId: Int, code: Int) {}

    override fun onQuestionMessageRead(messageId: Int) {}

    override fun showBuyButton() {}

    override fun onRoomEntered(status: String?, description: String?) {}

    override fun onUserMerged(newId: Int, oldId: Long) {}

    override fun onQuestionClarified(question: String?, id: Int, newId: Int, method: Int) {}

    override fun onShowPopup(title: String?, text: String?, btn: String?) {}

    override fun onShowSubscriptionsPopup(link: String?) {}

    override fun onSocketStateChecked() {}

    override fun onOpenProfileAction() {}

    override fun onLogout() = finish()

    override fun onSubscriptionChanged(unlimited: Boolean) {}

    override fun onUserQuestionsReceived(questions: List<BaseUserQuestion>?) {}

    override fun onQuestionSelected(questionId: Int) {}

    /** The chat's messages, oldest first, as plain text rows. */
    private class MessagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var messages: List<QuestionMessage> = emptyList()

        fun show(messages: List<QuestionMessage>) {
            // Copies the snapshot, so rows only change on the next show call and not when the live
            // results update.
            this.messages = ArrayList(messages)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only the text is shown; direction and time are not.
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = messages[position].message
        }

        override fun getItemCount() = messages.size
    }

    companion object {
        private const val EXTRA_CHAT_ID = "intent.chat.id"
        private const val EXTRA_USER_ID = "intent.user.id"

        @JvmStatic
        fun newIntent(context: Context, chatId: Int, userId: Long): Intent =
            Intent(context, QuestionActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_CHAT_ID, chatId)
                .putExtra(EXTRA_USER_ID, userId)
    }
}
