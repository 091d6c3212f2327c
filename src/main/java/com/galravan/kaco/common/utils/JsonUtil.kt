package com.galravan.kaco.common.utils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.alibaba.fastjson.util.TypeUtils
import java.lang.reflect.Type

/**
 * fastjson 的序列化与反序列化。
 */
object JsonUtil {

    /**
     * fastjson builds a class marked as Kotlin only through kotlin-reflect and its full
     * constructor; the beans all have no-arg constructors and setters, so it is told to build
     * them as plain Java beans (missing fields keep their defaults). Runs once at start.
     */
    fun configure() {
        TypeUtils::class.java.getDeclaredField("kotlin_metadata").run { isAccessible = true; set(null, null) }
        TypeUtils::class.java.getDeclaredField("kotlin_metadata_error").run { isAccessible = true; setBoolean(null, true) }
    }

    /** null or "" gives null (an empty body is not an error). */
    fun <T> deserializeAsObject(json: String?, clazz: Class<T>): T = JSON.parseObject(json, clazz)

    fun <T> deserializeAsObject(json: String?, type: Type): T = JSON.parseObject<T>(json, type)

    fun <T> deserializeAsObjectList(json: String?, clazz: Class<T>): List<T>? = JSON.parseArray(json, clazz)

    fun serializeAsString(obj: Any?): String = JSON.toJSONString(obj)

    /**
     * JSON 对象转 Map，例如 {"a":1} -> {a=1}；空串为空 Map。
     */
    fun toJsonMap(json: String?): Map<String, Any?> {
        if (json.isNullOrEmpty()) return HashMap()
        return JSON.parseObject(json, object : TypeReference<HashMap<String, Any?>>() {}) ?: HashMap()
    }
}
