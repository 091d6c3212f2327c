/*
 * Supplies, on each call, the default ViewModel factory of the activity hosting the fragment;
 * requireActivity throws if the fragment is not attached.
 */
package com.galravan.kaco.core.ui.live.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProvider1(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val factory = fragment.requireActivity().defaultViewModelProviderFactory
        return factory
    }
}
