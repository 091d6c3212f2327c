/*
 * Requires a friendId; starFollow is text defaulting to "False", not a Boolean.
 */
package com.galravan.kaco.common.bean.forms

class FriendIdForm(var friendId: Long,var starFollow:String="False")
