/*
 * Keeps the automatic flag as a string, which defaults to the text False.
 */
package com.galravan.kaco.common.bean.forms

class AutomaticWithdrawForm(var automatic: String = "False")
