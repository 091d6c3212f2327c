/*
 * Holds one page of a paged list and parses it through RootListDataDeserializer, which @JSONType
 * attaches to the class. The deserializer reads the whole JSON object and takes the element type
 * from the generic argument of the requested type. It converts the items of list and latelyList to
 * that element type, and the items of adList to AdInfoBean. Absent keys give false or empty lists,
 * not null.
 */
package com.galravan.kaco.common.basic

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField
import com.alibaba.fastjson.annotation.JSONType
import com.alibaba.fastjson.parser.DefaultJSONParser
import com.alibaba.fastjson.parser.JSONToken
import com.alibaba.fastjson.parser.ParserConfig
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer
import com.alibaba.fastjson.util.TypeUtils
import com.galravan.kaco.common.bean.beans.AdInfoBean
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 分页列表数据。pull 为 true 表示这一页替换整个列表(首页或刷新)，否则追加在后面；hasMore 表示还有下一页。
 * latelyList 是部分列表(如喜欢我的人)附带的“最近”条目，adList 是列表里要插入的广告。
 * fastjson 1.x 不会用 Kotlin 类的无参构造(类上有多个构造方法时)，所以解析交给 RootListDataDeserializer。
 */
@JSONType(deserializer = RootListDataDeserializer::class)
open class RootListData<T>(
    var pull: Boolean = false,
    var list: MutableList<T> = mutableListOf(),
    var hasMore: Boolean = false,
    var latelyList: MutableList<T> = mutableListOf(),
    var adList: MutableList<AdInfoBean> = mutableListOf()
) {
    /**
     * Kept out of JSON both ways, so no extra key is written for this getter next to pull.
     */
    @get:JSONField(serialize = false, deserialize = false)
    val isPull: Boolean
        get() = pull
}

/**
 * 把 {"pull":..,"list":[..],"hasMore":..,"latelyList":[..],"adList":[..]} 解析成 RootListData，
 * list / latelyList 的元素按 RootListData<X> 的 X 解析。
 */
internal class RootListDataDeserializer : ObjectDeserializer {

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> deserialze(parser: DefaultJSONParser, type: Type, fieldName: Any?): T? {
        // A JSON null or a non-object value, such as an array, yields null instead of a page.
        val json = parser.parse() as? JSONObject ?: return null
        // For a raw RootListData with no type argument, items stay as the parser produced them,
        // such as JSONObject.
        val elementType: Type = (type as? ParameterizedType)?.actualTypeArguments?.firstOrNull() ?: Any::class.java
        val config = parser.config
        val result = RootListData<Any?>()
        // getBooleanValue gives false when the key is absent.
        result.pull = json.getBooleanValue("pull")
        result.hasMore = json.getBooleanValue("hasMore")
        result.list = castList(json.getJSONArray("list"), elementType, config)
        result.latelyList = castList(json.getJSONArray("latelyList"), elementType, config)
        result.adList = castList(json.getJSONArray("adList"), AdInfoBean::class.java, config)
        return result as T
    }

    private fun <E> castList(array: JSONArray?, elementType: Type, config: ParserConfig): MutableList<E> {
        val list = mutableListOf<E>()
        // A missing or null array leaves the list empty; each item is converted through the
        // parser's config, so a JSONObject becomes an instance of elementType.
        array?.forEach { list.add(TypeUtils.cast<E>(it, elementType, config)) }
        return list
    }

    /**
     * Tells fastjson that this deserializer expects a value starting with '{'.
     */
    override fun getFastMatchToken(): Int = JSONToken.LBRACE
}
