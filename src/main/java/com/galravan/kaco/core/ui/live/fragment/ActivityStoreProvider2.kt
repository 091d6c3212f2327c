/*
 * Gives the activity's ViewModelStore on each call; the fragment must be attached then, or
 * requireActivity throws IllegalStateException.
 */
package com.galravan.kaco.core.ui.live.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProvider2(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val store = fragment.requireActivity().viewModelStore
        return store
    }
}
