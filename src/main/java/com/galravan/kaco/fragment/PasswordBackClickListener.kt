/*
 * Handles a click by navigating up from the NavController found for the clicked view, and ignores
 * null views.
 */
package com.galravan.kaco.fragment

import android.view.View
import androidx.navigation.Navigation

class PasswordBackClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        v?.let {
            Navigation.findNavController(v).navigateUp()
        }
    }

}
