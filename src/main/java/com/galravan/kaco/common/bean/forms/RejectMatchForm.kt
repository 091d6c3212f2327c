/*
 * Holds a string invite id and a numeric friend id, both required.
 */
package com.galravan.kaco.common.bean.forms

class RejectMatchForm(var inviteId: String, var friendId: Long)
