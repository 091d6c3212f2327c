/*
 * Wraps a single required wordsId of type Long, with no default.
 */
package com.galravan.kaco.common.bean.forms

class WordsIdForm(
        var wordsId: Long
)
