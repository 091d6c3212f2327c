/*
 * Gets the NavController for a view inside this Activity.
 */
package androidx.navigation

import android.app.Activity
import androidx.annotation.IdRes

public fun Activity.findNavController(@IdRes viewId: Int): NavController {
    return Navigation.findNavController(this, viewId)
}
