/*
 * Base fragment that holds a view binding only between view creation and view destruction.
 * Subclasses inflate the binding in createBinding and read it through binding.
 */
package com.pellatro.ui.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BindingFragment<VB : ViewBinding> : Fragment() {
    private var _binding: ViewBinding? = null

    @Suppress("UNCHECKED_CAST")
    protected val binding: VB get() = _binding!! as VB

    protected abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createBinding(inflater, container, savedInstanceState)
        return binding.root
    }
    override fun onDestroyView() {
        // Cleared before super so that a fragment outliving its view, such as one on the back
        // stack, does not keep the destroyed view tree alive.
        _binding = null
        super.onDestroyView()
    }
}
