/*
 * Retrofit request-body converter: it serializes any value with fastjson's JSON.toJSONString and
 * sends the UTF-8 bytes as application/json.
 */
package com.galravan.kaco.common.net.converter

import com.alibaba.fastjson.JSON
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

/**
 * 描述: 用 fastjson 把请求对象序列化成 JSON 请求体(UTF-8)
 */
internal class FastJsonRequestBodyConverter<T> : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        return RequestBody.create(MEDIA_TYPE, JSON.toJSONString(value).toByteArray(Charsets.UTF_8))
    }

    companion object {
        /**
         * Parsed once and shared by all conversions; MediaType.parse returns null for a string it
         * cannot parse, hence the nullable type.
         */
        private val MEDIA_TYPE: MediaType? = MediaType.parse("application/json; charset=UTF-8")
    }
}
