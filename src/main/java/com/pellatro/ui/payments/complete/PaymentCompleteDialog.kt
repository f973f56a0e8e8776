/*
 * Full-screen dialog with a transparent background that shows a payment-complete view model and
 * reports which of its two buttons closed it. The companion factory stores the view model in the
 * arguments bundle and the listener in a field. onCreateView reads the model back and binds it,
 * and onViewCreated wires the buttons. Each button dismisses the dialog first and then notifies
 * the listener with its CloseAction. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.pellatro.ui.payments.complete

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.pellatro.databinding.DialogPaymentSuccessBinding

class PaymentCompleteDialog : DialogFragment() {
    private var listener: OnCloseActionListener? = null
    private var binding: DialogPaymentSuccessBinding? = null

    /**
     * This access is valid only while the view exists; outside that window the non-null assertion
     * throws.
     */
    private val safeBinding get() = binding!!

    /**
     * This throws if the dialog was built without instance(), since then no PaymentCompleteVM is
     * stored under EXTRA_DATA.
     */
    private val argumentVm
        get() = (arguments?.getParcelable(EXTRA_DATA) as? PaymentCompleteVM)
            ?: error("PaymentCompleteDialog was not initialized properly")


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogPaymentSuccessBinding.inflate(inflater, container, false)
        safeBinding.vm = argumentVm
        // LiveData used by the layout then follows the view's lifecycle rather than the
        // fragment's.
        safeBinding.lifecycleOwner = viewLifecycleOwner
        return safeBinding.root
    }

    override fun onDestroyView() {
        // Releases the binding so the fragment no longer references the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the layout size and transparent background can
        // be applied here.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        safeBinding.btnOk.setOnClickListener(::onOkClicked)
        safeBinding.btnAllAdvisors.setOnClickListener(::onAllAdvisorsClicked)
    }

    private fun onOkClicked(view: View) {
        dismiss()
        listener?.onClose(CloseAction.CLOSE)
    }

    private fun onAllAdvisorsClicked(view: View) {
        dismiss()
        listener?.onClose(CloseAction.ALL_ADVISORS)
    }

    interface OnCloseActionListener {
        fun onClose(action: CloseAction)
    }

    enum class CloseAction {
        CLOSE, ALL_ADVISORS
    }

    companion object {
        private const val EXTRA_DATA = "extra_data"
        fun instance(
            vm: PaymentCompleteVM,
            listener: OnCloseActionListener? = null
        ): PaymentCompleteDialog {
            val dialog = PaymentCompleteDialog()
            dialog.arguments = bundleOf(EXTRA_DATA to vm)
            dialog.listener = listener
            return dialog
        }
    }
}
