package com.galravan.kaco.common.bean.beans

import java.io.Serializable

//职业特征配置
data class SingleProfessionFeatureConfig(
    var professionFeatureCode: String = "",  //职业特征代码
    var professionFeatureText: String = "",  //职业特征文案
    var professionFeatureType: String = "",  //职业特征类型  Positive:正面 Middle:中间 Negative:负面
    var mark: String = ""                    //备注
) : Serializable{
    /**
     * Allowed professionFeatureType values; the field is a plain String, so nothing rejects other
     * values.
     */
    companion object {
        //职业特征类型
        const val Positive = "Positive"     //正面
        const val Middle = "Middle"         //中间
        const val Negative = "Negative"     //负面
    }
}
