package com.pellatro.ui.notifications

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellatro.R
import com.pellatro.ZodiacApplication
import com.pellatro.data.network.retrofit.CancelableCallback
import com.pellatro.databinding.FragmentNotificationsBinding
import com.pellatro.logging.CLog
import com.pellatro.model.BaseResponse
import com.pellatro.model.EmptyResponse
import com.pellatro.model.PushMarkAsReadRequest
import com.pellatro.model.PushRoomMessage
import com.pellatro.ui.main.MainActivity
import com.pellatro.ui.main.NotificationsContract
import com.pellatro.ui.main.NotificationsPresenter

/**
 * The notifications tab (fragment_notification): the user's notifications (notifications), the
 * unread ones in bold. A tap hands the notification to MainPresenter.onNotificationClicked and
 * marks it read (push-mark-as-read), after which MainPresenter.onMarkedAsRead counts again.
 */
class NotificationsFragment : Fragment(), NotificationsContract.View {

    private var binding: FragmentNotificationsBinding? = null
    private var presenter: NotificationsPresenter? = null
    private val adapter = NotificationItemAdapter<PushRoomMessage>({ notification, text, date ->
        text.text = notification.text
        text.setTypeface(null, if (notification.isRead) Typeface.NORMAL else Typeface.BOLD)
        date.text = notification.date
    }, ::onNotificationClicked)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentNotificationsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.recyclerViewNotifications.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewNotifications.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { load() }
        // A presenter per view: one detached with a request in flight takes no more requests.
        presenter = NotificationsPresenter(NotificationsFragment::class.java).also { it.attachView(this) }
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.onFragmentResumed(
            R.id.nav_notifications, getString(R.string.title_nav_notifications), false, true
        )
        load()
    }

    override fun onDestroyView() {
        presenter?.detachView()
        presenter = null
        binding = null
        super.onDestroyView()
    }

    private fun load() {
        presenter?.getNotifications(0, 0)
    }

    override fun showNotifications(notifications: List<PushRoomMessage>?, offset: Int) {
        binding?.swipeRefreshLayout?.isRefreshing = false
        binding?.tvNoNotifications?.isVisible = false
        adapter.items = notifications.orEmpty()
    }

    override fun showNotificationsUnreadCount(count: Int) {}

    override fun showNotificationsError() {
        binding?.swipeRefreshLayout?.isRefreshing = false
        binding?.tvNoNotifications?.isVisible = true
        adapter.items = emptyList()
    }

    private fun onNotificationClicked(notification: PushRoomMessage) {
        val main = activity as? MainActivity ?: return
        main.presenter.onNotificationClicked(notification)
        val pushId = notification.pushId ?: return
        if (notification.isRead) return
        ZodiacApplication.get().restService.pushMarkAsRead(PushMarkAsReadRequest(pushId))
            .enqueue(object : CancelableCallback<BaseResponse<EmptyResponse>>(presenter?.requestTag) {
                override fun onResponse(response: BaseResponse<EmptyResponse>) {
                    main.presenter.onMarkedAsRead(notification)
                    load()
                }

                override fun onError(throwable: Throwable) {
                    CLog.w("Exception", throwable)
                }
            })
    }
}
