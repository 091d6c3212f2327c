/*
 * Serializable holder for a profession's id, texts and a feature-config list whose entries may be
 * null.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class ProfessionInfo(
    var professionId: Int = 0,
    var professionTypeText: String = "",
    var professionName: String = "",
    var incomeText: String = "",
    var myFeatureList: MutableList<SingleProfessionFeatureConfig?> = arrayListOf()
) : Serializable
