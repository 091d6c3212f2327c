/*
 * Holds searchKey, which defaults to an empty string.
 */
package com.galravan.kaco.common.bean.forms

class KeyWordForm(var searchKey:String="")
