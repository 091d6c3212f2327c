/*
 * Takes a required nickname and an optional checkNameType, which is null unless passed.
 */
package com.galravan.kaco.common.bean.forms

class NicknameForm constructor(var nickname: String, var checkNameType: String? = null)
