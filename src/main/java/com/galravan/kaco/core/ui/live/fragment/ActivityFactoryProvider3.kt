/*
 * Resolves the fragment's host as a ComponentActivity on each invocation and hands back its
 * default ViewModel factory; calling it before attachment makes requireActivity throw.
 */
package com.galravan.kaco.core.ui.live.fragment

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProvider3(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val s: ComponentActivity = fragment.requireActivity()
        return s.defaultViewModelProviderFactory
    }
}
