/*
 * Reads the response body as text and deserializes it into the requested type with JsonUtil. When
 * the result is a Root and the type is parameterized, the first type argument is recorded on the
 * result. On failure the error is logged, reported and rethrown, and the body is closed in every
 * case.
 */
package com.galravan.kaco.common.net.converter

import com.galravan.kaco.common.basic.Root
import com.galravan.kaco.common.helper.reportCrash
import com.galravan.kaco.common.utils.JsonUtil
import com.galravan.kaco.common.utils.ToastUtils
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.SocketTimeoutException

/**
 * @describe 将返回数据转换成Json数据
 */
internal class FastJsonResponseBodyConverter<T> (private val type: Type) : Converter<ResponseBody, T> {

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T? {
        var result: Any? = null
        var valueString: String? = null
        try {
            valueString = value.string()//当前返回的String的数据
            result = JsonUtil.deserializeAsObject(valueString, type)
            // For example, with a type of Root<User>, typeArgument is User. A raw Root type leaves
            // the result untouched.
            if (result != null && result is Root<*> && type is ParameterizedType) {
                val typeArgument = type.actualTypeArguments[0]
                result.setTypeParameter(typeArgument)
            }
        } catch (e: Exception) {
            if(e is SocketTimeoutException){
                ToastUtils.showErrorMessage("当前网络状况不太好哦~_~")
            }
            e.printStackTrace()
            reportCrash("转换json错误 要转换的 字符串 ==>>> " + valueString + " , ResponseBody对象 ==>>> " + value + " , i", e)
            // Rethrowing hands the error to Retrofit's caller. A SocketTimeoutException also shows
            // a toast before that.
            throw e
        } finally {
            value.close()
        }
        return result as T
    }


}
