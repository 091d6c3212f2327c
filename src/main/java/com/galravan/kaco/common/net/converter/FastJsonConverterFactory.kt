/*
 * Supplies Retrofit with fastjson-based converters: every request body goes through
 * FastJsonRequestBodyConverter and every response body through FastJsonResponseBodyConverter.
 * Neither method checks the type or annotations, so this factory handles every type. Instances
 * come only from create(), because the constructor is private.
 */
package com.galravan.kaco.common.net.converter

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
* 描述: fastjson 转换器
*/
class FastJsonConverterFactory private constructor() : Converter.Factory() {

	override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>,
	                                  methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? {
		return FastJsonRequestBodyConverter<Any>()
	}

	override fun responseBodyConverter(type: Type, annotations: Array<Annotation>,
	                                   retrofit: Retrofit): Converter<ResponseBody, *>? {
		// The declared return type is passed on so the converter can deserialize into its full
		// generic form.
		return FastJsonResponseBodyConverter<Any>(type)
	}

	companion object {

		fun create(): FastJsonConverterFactory {
			return FastJsonConverterFactory()
		}
	}

}
