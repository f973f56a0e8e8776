/*
 * Shows one article fetched by id from article-view, with the image and share button hidden. start
 * copies the caller's bundle into the intent, so the bundle must carry the id under
 * EXTRA_ARTICLE_ID. onCreate sends the request under a tag unique to this instance, and onDestroy
 * cancels everything under that tag.
 */
package com.pellatro.ui.article

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.pellatro.activity.BaseActivity
import com.pellatro.data.network.retrofit.CancelableCallback
import com.pellatro.ZodiacApplication
import com.pellatro.databinding.ActivityNewsDetailsBinding
import com.pellatro.logging.CLog
import com.pellatro.model.ArticleViewRequest
import com.pellatro.model.ArticleViewResponse
import com.pellatro.model.BaseResponse

/**
 * An article's page without its image (activity_news_details): name, date and HTML text of
 * article-view for the extra "intent.article.id".
 */
class ArticleDetailsNoImgActivity : BaseActivity() {

    companion object {
        private const val EXTRA_ARTICLE_ID = "intent.article.id"

        @JvmStatic
        fun start(activity: Activity, data: Bundle) {
            activity.startActivity(Intent(activity, ArticleDetailsNoImgActivity::class.java).putExtras(data))
        }
    }

    private lateinit var binding: ActivityNewsDetailsBinding
    /**
     * Class name plus this instance's hash code keeps the tags of two open instances apart, so
     * cancelling one does not touch the other's request.
     */
    private val requestTag = ArticleDetailsNoImgActivity::class.java.name + hashCode()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivImage.isVisible = false
        binding.buttonShare.isVisible = false
        binding.toolbar.setNavigationOnClickListener { finish() }
        // A missing id extra reads as 0, and 0 is sent as the article id.
        ZodiacApplication.get().restService.articleView(ArticleViewRequest(intent.getLongExtra(EXTRA_ARTICLE_ID, 0)))
            .enqueue(object : CancelableCallback<BaseResponse<ArticleViewResponse>>(requestTag) {
                override fun onResponse(response: BaseResponse<ArticleViewResponse>) {
                    // A reply without a result leaves the page blank; errors are only logged, so
                    // the user sees no message either way.
                    val article = response.result ?: return
                    binding.toolbarTitle.text = article.name
                    binding.tvName.text = article.name
                    binding.tvDate.text = article.date
                    // Loaded as HTML with no base URL; a null description loads an empty page.
                    binding.tvDescription.loadDataWithBaseURL(null, article.description.orEmpty(), "text/html", "utf-8", null)
                }

                override fun onError(throwable: Throwable) {
                    CLog.w("Exception", throwable)
                }
            })
    }

    override fun onDestroy() {
        // Cancels by the same tag the request was sent with, before the activity is torn down.
        CancelableCallback.cancel(requestTag)
        super.onDestroy()
    }
}
