/*
 * Carries one mutable Int, which stays zero unless the constructor is given a value.
 */
package com.galravan.kaco.common.bean.beans

class YuRenJieEvent(var yurenjiettl: Int = 0)
