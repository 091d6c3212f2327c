/*
 * Carries the text, image and button settings for a dialog, and implements Serializable so
 * instances can go through Java object serialization.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class CommonDialogInfo(
    var title: String? = null,
    var content: String? = null,
    var image: String? = null,
    var imageRes: Int? = null,
    var okText: String? = null,
    var cancelText: String? = null,
    var cancelable: Boolean = true,
    var dark: String = ""
) : Serializable
