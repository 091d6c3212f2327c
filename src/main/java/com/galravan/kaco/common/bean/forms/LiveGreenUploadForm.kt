/*
 * A Serializable holder for one picture URL string, which is empty by default.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

class LiveGreenUploadForm(
    var picUrl: String = ""
): Serializable
