/*
 * Serializable flip-card award row whose equality and hashing rest on configId alone.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class FlipCardExplainItemInfo(
    var awardContent: String = "",
    var rate: Long = 0,
    var beans: Long = 0,
    var configId: Int = 0
):Serializable{
    /**
     * Two rows with configId 3 are equal even when awardContent, rate or beans differ.
     */
    override fun equals(other: Any?): Boolean {
        if(other is FlipCardExplainItemInfo){
            return configId == other.configId
        }else{
            return false
        }
    }

    /**
     * Returning configId keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        return configId
    }
}
