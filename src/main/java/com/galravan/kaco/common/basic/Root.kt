package com.galravan.kaco.common.basic

import com.alibaba.fastjson.annotation.JSONField
import java.lang.reflect.Type

/**
 * 服务端统一返回的外壳: {"code":0,"message":"...","data":{...}}
 * code 为 SUCCESS(0) 时 data 为业务数据，否则 code 是业务错误码(1001、1004、1603 ...)，message 是给用户看的提示。
 */
open class Root<T> {

    var code: Int = -1

    var message: String = ""

    var data: T? = null

    /**
     * Root<X> 中的 X，由 FastJsonResponseBodyConverter 解析后填入；data 为空时据此造一个空对象(如 VoidResult)。
     */
    @JSONField(serialize = false, deserialize = false)
    private var typeParameter: Type? = null

    @JSONField(serialize = false, deserialize = false)
    fun setTypeParameter(type: Type) {
        typeParameter = type
    }

    @JSONField(serialize = false, deserialize = false)
    fun getTypeParameter(): Type? = typeParameter

    @JSONField(serialize = false)
    fun isSuccess(): Boolean = code == SUCCESS

    companion object {
        const val SUCCESS = 0
    }
}
