/*
 * Lists articles from article-list in a pull-to-refresh list and opens one through MainActivity on
 * tap. The list reloads on every onResume and on each swipe. Replies and failures both go through
 * show(), which stops the spinner, shows the error text when the list is empty and replaces the
 * adapter's items. Requests share one tag per fragment instance and are cancelled in
 * onDestroyView, when the binding is also dropped.
 */
package com.pellatro.ui.articles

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
import com.pellatro.databinding.FragmentNewsBinding
import com.pellatro.logging.CLog
import com.pellatro.model.ArticleListRequest
import com.pellatro.model.BaseResponse
import com.pellatro.model.News
import com.pellatro.ui.notifications.NotificationItemAdapter
import com.pellatro.ui.main.MainActivity

/**
 * The articles tab (fragment_articles): the articles of article-list; a tap opens the article
 * (MainActivity.onArticleClickedCurlId).
 */
class ArticlesFragment : Fragment() {

    /**
     * Null outside the view's lifetime, which is why show() reaches the views through safe calls.
     */
    private var binding: FragmentNewsBinding? = null
    private val requestTag = ArticlesFragment::class.java.name + hashCode()
    /**
     * Field-level, so the adapter and its items outlive the view and are attached again in
     * onViewCreated.
     */
    private val adapter = NotificationItemAdapter<News>({ article, name, date ->
        name.text = article.name
        date.text = article.date
    }, ::onArticleClicked)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentNewsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding was set in onCreateView, so this returns early only if no view was inflated.
        val binding = binding ?: return
        binding.recyclerViewNews.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewNews.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { load() }
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.onFragmentResumed(R.id.nav_news, getString(R.string.title_nav_news), false, true)
        // Reloads on every resume, not only on first display, so returning to the tab refreshes
        // the list.
        load()
    }

    override fun onDestroyView() {
        CancelableCallback.cancel(requestTag)
        binding = null
        super.onDestroyView()
    }

    private fun load() {
        ZodiacApplication.get().restService.articleList(ArticleListRequest())
            .enqueue(object : CancelableCallback<BaseResponse<List<News>>>(requestTag) {
                override fun onResponse(response: BaseResponse<List<News>>) {
                    // A null result shows as an empty list, the same as a failure.
                    show(response.result.orEmpty())
                }

                override fun onError(throwable: Throwable) {
                    CLog.w("Exception", throwable)
                    // A failed load clears the list and shows the error text instead of keeping
                    // the old items.
                    show(emptyList())
                }
            })
    }

    private fun show(articles: List<News>) {
        // Safe calls let a reply that arrives after the view is gone update only the adapter.
        binding?.swipeRefreshLayout?.isRefreshing = false
        binding?.textNewsError?.isVisible = articles.isEmpty()
        adapter.items = articles
    }

    private fun onArticleClicked(article: News) {
        // Does nothing when the fragment is hosted outside MainActivity.
        val main = activity as? MainActivity ?: return
        // Passes the presenter's coupon actions along with the article id.
        main.onArticleClickedCurlId(article.id, main.presenter.couponActions)
    }
}
