package com.pellatro.ui.dashboard.brands.union.questions.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pellatro.R
import com.pellatro.ui.base.legacy.mvvm.BaseActivity

/**
 * The question chat of the UNION brand with one client or advisor, opened when the socket reports
 * a question room (quizEnterRoom) or from a question push.
 */
class QuestionActivity : BaseActivity() {

    private var chatId = 0
    private var opponentId = 0L

    override fun getLayoutResId(): Int = R.layout.activity_question

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chatId = intent.getIntExtra(EXTRA_CHAT_ID, 0)
        opponentId = intent.getLongExtra(EXTRA_USER_ID, 0L)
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
