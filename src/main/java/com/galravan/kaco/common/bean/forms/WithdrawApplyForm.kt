/*
 * Holds a required integer tplId and a type string, neither with a default.
 */
package com.galravan.kaco.common.bean.forms

class WithdrawApplyForm(var tplId: Int, var type: String)
