/*
 * Loads the user's payments once when created and shows them in a list, one row per payment with
 * its source icon and a label for its source. The request goes through the shared rest service
 * with a CancelableCallback owned by this activity, and onDestroy passes that activity to
 * CancelableCallback.cancel. A response fills the private adapter, and an error shows a toast. The
 * empty text is hidden until a response arrives, so it does not show during loading or after a
 * failure.
 */
package com.pellatro.ui.transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellatro.R
import com.pellatro.ZodiacApplication
import com.pellatro.activity.BaseActivity
import com.pellatro.data.network.retrofit.CancelableCallback
import com.pellatro.databinding.FragmentPaymentsBinding
import com.pellatro.databinding.ToolbarDefaultBinding
import com.pellatro.model.BaseResponse
import com.pellatro.model.Payment
import com.pellatro.model.PaymentSource
import com.pellatro.model.PaymentsListRequest
import com.pellatro.ui.views.PaymentSourceImageView

/**
 * The user's transactions (menu nav_transactions, and the balance text for non-clients): the
 * list of payments/list, each row with its source icon (PaymentSourceImageView) and source.
 */
class TransactionsActivity : BaseActivity() {

    private lateinit var binding: FragmentPaymentsBinding
    private val adapter = TransactionsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transactions)
        setupStatusBarColor(ContextCompat.getColor(this, R.color.shade3))
        val toolbar = ToolbarDefaultBinding.bind(findViewById(R.id.toolbar)).root
        toolbar.setTitle(R.string.title_nav_transactions)
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        binding = FragmentPaymentsBinding.bind(findViewById(R.id.payments))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.textEmpty.setText(R.string.text_no_transactions)
        // Hidden at start; only a response with no payments makes it visible.
        binding.textEmpty.visibility = View.GONE
        loadPayments()
    }

    override fun onDestroy() {
        // Passes this activity, the owner given to the payments callback below, so that callback
        // can be cancelled before the views it writes to are gone.
        CancelableCallback.cancel(this)
        super.onDestroy()
    }

    private fun loadPayments() {
        showProgress(getString(R.string.loading), "", false)
        ZodiacApplication.get().restService.paymentsList(PaymentsListRequest())
            .enqueue(object : CancelableCallback<BaseResponse<List<Payment>>>(this) {
                override fun onResponse(response: BaseResponse<List<Payment>>) {
                    hideProgress()
                    // A null result counts as no payments: the list is cleared and the empty text
                    // shows.
                    val payments = response.result.orEmpty()
                    adapter.setPayments(payments)
                    binding.textEmpty.visibility = if (payments.isEmpty()) View.VISIBLE else View.GONE
                }

                override fun onError(throwable: Throwable) {
                    hideProgress()
                    // On failure the list keeps whatever it held and the empty text stays hidden.
                    Toast.makeText(this@TransactionsActivity, throwable.message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    private class TransactionsAdapter : RecyclerView.Adapter<TransactionsAdapter.Holder>() {

        private val payments = ArrayList<Payment>()

        /**
         * Replaces the whole list rather than merging, then redraws every row; the adapter's own
         * list is filled from the given one, so later changes to that list are not seen.
         */
        fun setPayments(list: List<Payment>) {
            payments.clear()
            payments.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_transaction, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val payment = payments[position]
            holder.image.bind(payment)
            holder.source.setText(payment.source.label())
        }

        override fun getItemCount() = payments.size

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val image: PaymentSourceImageView = view.findViewById(R.id.image_source)
            val source: TextView = view.findViewById(R.id.text_source)
        }

        /**
         * An exhaustive when over the enum with no else branch, so adding a PaymentSource entry
         * will not compile until it gets a label here.
         */
        private fun PaymentSource.label() = when (this) {
            PaymentSource.CALL -> R.string.payment_source_call
            PaymentSource.CHAT -> R.string.payment_source_chat
            PaymentSource.TIPS -> R.string.payment_source_tips
            PaymentSource.SERVICE -> R.string.payment_source_service
            PaymentSource.UNION -> R.string.payment_source_union
            PaymentSource.TOP_UP -> R.string.payment_source_top_up
            PaymentSource.BONUS -> R.string.payment_source_bonus
            PaymentSource.RETURN -> R.string.payment_source_return
            PaymentSource.WITHDRAWAL -> R.string.payment_source_withdrawal
        }
    }
}
