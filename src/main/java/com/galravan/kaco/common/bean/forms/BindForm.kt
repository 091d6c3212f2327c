/*
 * Holds one required, mutable code string, which callers must always supply.
 */
package com.galravan.kaco.common.bean.forms

class BindForm(var code: String)
