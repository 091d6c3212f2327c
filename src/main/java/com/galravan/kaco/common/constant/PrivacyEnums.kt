/*
 * Privacy setting codes; PERSONALISE is capitalised while the permission codes are lower-case
 * single words.
 */
package com.galravan.kaco.common.constant

object PrivacyEnums {
    const val PERSONALISE = "Personalise"
    const val PRIVACY_MIKE= "mike"
    const val PRIVATE_CAMERA= "camera"
    const val PRIVATE_FLIE= "file"
    const val PRIVACY_ADDRESS= "address"//通讯录
    const val PRIVACY_NOTIFICATION= "notification"//通知权限
}
