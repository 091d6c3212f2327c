/*
 * Serializable profession edit state pairing the current choices (income code, profession id,
 * chosen features) with the income, feature and profession option lists they come from, plus a
 * maxFeature count.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class EditProfessionBean(
    var incomeCode: String = "",
    var myFeatureList: MutableList<SingleProfessionFeatureConfig> = mutableListOf(),
    var professionId: Int = 0,
    var incomeConfigList: MutableList<SingleIncome> = mutableListOf(),
    var featureConfigList: MutableList<SingleProfessionFeatureConfig> = mutableListOf(),
    var professionConfigList: MutableList<SingleProfessionConfig> = mutableListOf(),
    var maxFeature: Int = 0
) : Serializable
