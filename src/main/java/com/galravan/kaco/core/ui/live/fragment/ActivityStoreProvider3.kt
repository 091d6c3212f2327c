/*
 * Looks up the fragment's host activity at invocation time and returns its viewModelStore, shared
 * with anything else using that activity's store.
 */
package com.galravan.kaco.core.ui.live.fragment

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProvider3(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val s: ComponentActivity = fragment.requireActivity()
        return s.viewModelStore
    }
}
