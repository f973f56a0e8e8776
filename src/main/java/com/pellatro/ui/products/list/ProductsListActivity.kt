/*
 * Builds the toolbar and list in onCreate, then starts one service-list request tagged with the
 * activity itself. The response fills ProductsAdapter and shows the empty text when no products
 * came. onDestroy cancels every request under that tag. The adapter keeps the brand host it was
 * given at creation and uses it to build image URLs.
 */
package com.pellatro.ui.products.list

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pellatro.R
import com.pellatro.ZodiacApplication
import com.pellatro.activity.BaseActivity
import com.pellatro.data.network.retrofit.CancelableCallback
import com.pellatro.databinding.ToolbarDefaultBinding
import com.pellatro.model.BaseResponse
import com.pellatro.model.serviceproducts.ServiceListRequest
import com.pellatro.socket.model.ServiceProduct
import com.pellatro.util.BrandUtils

/**
 * The expert's services (menu nav_services): the products of service/list with their image,
 * name and how many were sold. Relative image paths are resolved against the brand host, as in
 * the chat's product picker.
 */
class ProductsListActivity : BaseActivity() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyText: TextView
    private lateinit var adapter: ProductsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_products_list)
        setupStatusBarColor(ContextCompat.getColor(this, R.color.shade3))
        val toolbar = ToolbarDefaultBinding.bind(findViewById(R.id.toolbar)).root
        toolbar.setTitle(R.string.title_nav_services)
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // The host is read once here; products bound later all resolve relative image paths
        // against this value.
        adapter = ProductsAdapter(BrandUtils.getHost(this))
        recyclerView = findViewById(R.id.recycler_view_products)
        emptyText = findViewById(R.id.text_empty)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        loadProducts()
    }

    override fun onDestroy() {
        // The activity is the tag passed to each CancelableCallback, so this one call cancels the
        // product request.
        CancelableCallback.cancel(this)
        super.onDestroy()
    }

    private fun loadProducts() {
        // Both callbacks hide the progress again, so it is never left showing after the request
        // ends.
        showProgress(getString(R.string.loading), "", false)
        ZodiacApplication.get().restService.serviceList(ServiceListRequest())
            .enqueue(object : CancelableCallback<BaseResponse<List<ServiceProduct>>>(this) {
                override fun onResponse(response: BaseResponse<List<ServiceProduct>>) {
                    hideProgress()
                    // A null result is treated as an empty list, which shows the empty text.
                    val products = response.result.orEmpty()
                    adapter.setProducts(products)
                    emptyText.visibility = if (products.isEmpty()) View.VISIBLE else View.GONE
                }

                override fun onError(throwable: Throwable) {
                    hideProgress()
                    // On failure the list and the empty text keep their previous state; only a
                    // toast reports the error.
                    Toast.makeText(this@ProductsListActivity, throwable.message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    private class ProductsAdapter(private val host: String) : RecyclerView.Adapter<ProductsAdapter.Holder>() {

        /**
         * The adapter's own list; setProducts replaces its contents rather than keeping the
         * caller's list.
         */
        private val products = ArrayList<ServiceProduct>()

        fun setProducts(list: List<ServiceProduct>) {
            products.clear()
            products.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_service_product, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val product = products[position]
            val img = product.img
            // Clearing the drawable stops a recycled row from showing the previous product's
            // image.
            if (img.isNullOrEmpty()) {
                holder.image.setImageDrawable(null)
            } else {
                // A string that WEB_URL matches in full is loaded as it is; anything else is
                // appended to host with no separator added, so the path must carry any leading
                // slash.
                Glide.with(holder.image)
                    .load(if (Patterns.WEB_URL.matcher(img).matches()) img else host + img)
                    .into(holder.image)
            }
            holder.name.text = product.name
            // The sold count is placed into the text_product_sold format string.
            holder.sold.text = holder.sold.context.getString(R.string.text_product_sold, product.sold)
        }

        override fun getItemCount() = products.size

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val image: ImageView = view.findViewById(R.id.image_product)
            val name: TextView = view.findViewById(R.id.text_name)
            val sold: TextView = view.findViewById(R.id.text_sold)
        }
    }
}
