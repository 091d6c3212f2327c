/*
 * Call fee entry whose picker label joins the fee with an optional description.
 */
package com.galravan.kaco.common.bean.beans

import com.contrarywind.interfaces.IPickerViewData

///拨打电话费用

data class CallFee(var fee:String="",var desc:String="") :IPickerViewData{
    /**
     * Fee 5 and desc x give 5金币(x); an empty desc drops the parentheses.
     */
    override fun getPickerViewText(): String {
        return if(desc.length>0){
            fee+"金币"+"("+desc+")"
        }else{
            fee+"金币"
        }
    }
}
