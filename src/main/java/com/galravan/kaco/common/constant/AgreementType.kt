/*
 * Agreement type identifiers; each value equals its name except TYPE_USER_CERTIFICATION.
 */
package com.galravan.kaco.common.constant

object AgreementType {

    const val UserPrivacy = "UserPrivacy"//, 用户隐私
    const val SecretDeal = "SecretDeal"//, 保密条款
    const val TYPE_USER_CERTIFICATION = "UserCertification"

}
