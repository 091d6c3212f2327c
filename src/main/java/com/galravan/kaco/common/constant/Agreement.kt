/*
 * Web addresses of the anchor, privacy and user agreement pages, kept in one place.
 */
package com.galravan.kaco.common.constant

object Agreement {

    //主播协议
    const val AnchorAgreement = "https://cdn.agreements.example/protocol/AnchorManage.html"
    //隐私协议
    const val PrivacyAgreement = "http://www.app.example/privacy.html"
    //用户协议
    const val UserAgreement = "http://www.app.example/terms.html"

}
