/*
 * A serializable pair of string tag lists, character tags and favorite tags, both defaulting to
 * empty.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class CharacterTag(
        var characterTagList: List<String> = ArrayList(),
        var favoriteTagList: List<String> = ArrayList()
) : Serializable
