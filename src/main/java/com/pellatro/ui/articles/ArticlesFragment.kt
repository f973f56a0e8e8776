package com.pellatro.ui.articles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellatro.R
import com.pellatro.ZodiacApplication
import com.pellatro.data.network.retrofit.CancelableCallback
import com.pellatro.databinding.FragmentNewsBinding
import com.pellatro.logging.CLog
import com.pellatro.model.ArticleListRequest
import com.pellatro.model.BaseResponse
import com.pellatro.model.News
import com.pellatro.ui.main.MainActivity

/**
 * The articles tab (fragment_articles): the articles of article-list; a tap opens the article
 * (MainActivity.onArticleClickedCurlId).
 */
class ArticlesFragment : Fragment() {

    private var binding: FragmentNewsBinding? = null
    private val requestTag = ArticlesFragment::class.java.name + hashCode()
    private val adapter = Adapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentNewsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.recyclerViewNews.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewNews.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { load() }
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.onFragmentResumed(R.id.nav_news, getString(R.string.title_nav_news), false, true)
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
                    show(response.result.orEmpty())
                }

                override fun onError(throwable: Throwable) {
                    CLog.w("Exception", throwable)
                    show(emptyList())
                }
            })
    }

    private fun show(articles: List<News>) {
        binding?.swipeRefreshLayout?.isRefreshing = false
        binding?.textNewsError?.isVisible = articles.isEmpty()
        adapter.items = articles
    }

    private fun onArticleClicked(article: News) {
        val main = activity as? MainActivity ?: return
        main.onArticleClickedCurlId(article.id, main.presenter.couponActions)
    }

    private inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        var items: List<News> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(R.id.text_notification)
            val date: TextView = view.findViewById(R.id.text_date)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val article = items[position]
            holder.name.text = article.name
            holder.date.text = article.date
            holder.itemView.setOnClickListener { onArticleClicked(article) }
        }

        override fun getItemCount() = items.size
    }
}
