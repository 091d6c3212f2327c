/*
 * Serializable data class of an id and completion type, defaulting to 0 and empty, with companion
 * constants naming three completion types.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

data class InviteCompleteForm(
    var friendId:Long=0,
    var completeType:String=""
): Serializable {

    companion object{
        const val LikeTag="LikeTag"
        const val AuthTag="AuthTag"
        const val Information="Information"

    }
}
