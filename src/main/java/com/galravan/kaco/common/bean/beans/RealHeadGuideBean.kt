/*
 * Carries a single guide flag that defaults to false.
 */
package com.galravan.kaco.common.bean.beans

data class RealHeadGuideBean(var guide: Boolean=false) {
}
