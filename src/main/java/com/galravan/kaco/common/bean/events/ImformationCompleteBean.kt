/*
 * Groups four mutable strings, each empty by default; without the data modifier, equality is by
 * identity.
 */
package com.galravan.kaco.common.bean.events

class ImformationCompleteBean(var sextype:String="",var nickname:String="",var birthday:String="",var headerPic:String="")
