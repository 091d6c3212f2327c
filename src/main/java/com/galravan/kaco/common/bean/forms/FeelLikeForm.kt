/*
 * Pairs a required Long id with a required text source type.
 */
package com.galravan.kaco.common.bean.forms

class FeelLikeForm(var friendId: Long,var sourceType:String)
