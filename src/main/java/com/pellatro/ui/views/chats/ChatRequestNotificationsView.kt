/*
 * Card asking the user to turn notifications on. It inflates its layout into itself, keeps the
 * close and turn-on buttons, and passes their clicks to lambdas from the caller.
 */
package com.pellatro.ui.views.chats

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.pellatro.R

/**
 * Карточка‑напоминание включить уведомления.
 */
class ChatRequestNotificationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val closeButton: AppCompatImageView
    private val turnOnButton: MaterialButton

    init {
        // The layout is attached to this view, so findViewById below finds both buttons.
        inflate(context, R.layout.view_chat_require_notificaions, this)

        closeButton = findViewById(R.id.buttonClose)
        turnOnButton = findViewById(R.id.buttonTurnOn)

    }

    /** Показывать / скрывать крестик */
    fun showDismissButton(show: Boolean) {
        closeButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Колбэк, вызываемый, когда пользователь жмёт крестик.
     */
    fun setOnCloseButtonClickListener(block: (() -> Unit)?) {
        // A null block still installs a click listener, and that listener then does nothing.
        closeButton.setOnClickListener { block.invokeCloseListener() }
    }

    /**
     * Колбэк, вызываемый при нажатии кнопки включения.
     */
    fun setOnTurnOnButtonClickListener(block: (() -> Unit)?) {
        turnOnButton.setOnClickListener { block.invokeTurnOnListener() }
    }

    /**
     * Runs the lambda only when it is not null.
     */
    private fun (() -> Unit)?.invokeCloseListener() {
        this?.invoke()
    }

    private fun (() -> Unit)?.invokeTurnOnListener() {
        this?.invoke()
    }
}
