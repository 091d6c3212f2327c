/*
 * Builds the device and session fields sent with requests, either as JSON or as key=value pairs
 * joined by &. It also turns JSON request bodies into sorted, URL-encoded query strings. The
 * embedded public key is parsed once when the object initializes. A shared in-memory map links
 * request ids to per-request AES keys; putReqId fills it and getReqKey reads it, so a key must be
 * stored first.
 */
package com.galravan.kaco.common.net.interceptors

import android.os.Build
import android.util.ArrayMap
import com.alibaba.fastjson.JSON
import com.galravan.kaco.common.BuildConfig
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.helper.ChannelCodeHelper
import com.galravan.kaco.common.helper.StringHelper
import com.galravan.kaco.common.init.CommonInit
import com.galravan.kaco.common.utils.NetUtils
import com.galravan.kaco.common.utils.RSAUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.SharedPreferencesUtils
import com.galravan.kaco.common.utils.device.DeviceUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.PublicKey
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap

/**
* 描述: 请求中头信息包装处理类,解析过程中的加密解密等此处不需要修改
*/
object HeaderInfoHelper {

	/**
	 * 非对称加密所使用的公钥
	 */
	private val RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQD2o/zarbJWnin0OLHhIrz1jaLQoBg3JP29adhd0LfFvlrH08CfuexkbKIoicXO4FV2g4iy3b1FzKGAPQ92c/EbJxTU5ZFAO/tvp0h7JL6rSsqdcwcJbzYA0Y0NvHaiG4VoqQayBQltty9EZ2oiAY3QfGp76CCaLZubO9HFtXECiwIDAQAB"

	/**
	 * 公钥
	 */
	val publicKey: PublicKey

	/**
	 * This is the backing field for encryptedTag. It stays null until the getter or setter first
	 * runs, and both of them only ever store true.
	 */
	private var mEncryptedTag: Boolean? = null
	/**
	 * 判断是否加密,默认是加密的
	 */
	/**
	 * 设置加密标记,始终设置为加密
	 *
	 * @param isEncrypted
	 */
	var encryptedTag: Boolean
		get() {
			if (mEncryptedTag == null) {
				mEncryptedTag = true
				return true
			}
			return mEncryptedTag as Boolean
		}
		set(isEncrypted) {
			mEncryptedTag = true
		}

	/**
	 * 存储每次请求所使用的随机key
	 */
	private val requestIds = HashMap<String, String>()


	init {
		// The key is parsed once, on the first access to HeaderInfoHelper, and all callers then
		// share that PublicKey.
		publicKey = RSAUtils.getPublicKey(RSA_PUBLIC_KEY)
	}

	/**
	 * 获取终端设备信息(在安卓平台上主要来源于手机的型号和系统信息).
	 */
	@Throws(UnsupportedEncodingException::class)
	fun getMobileDeviceInfo(): Map<String, String> {
		// Fields are inserted in the order below. LinkedHashMap keeps that order, but ArrayMap
		// iterates by key hash, so the serialized field order can differ between platform levels.
		val map: MutableMap<String, String> = if (Build.VERSION.SDK_INT < 19) {
			LinkedHashMap()
		} else {
			ArrayMap()
		}

		map["t"] = "A"

		val sessionId = SessionUtils.sessionId
		val sessionIdLen = sessionId.length
		if (sessionIdLen > 0) {
			map["s"] = SessionUtils.sessionId
		}

		map["h"] = System.currentTimeMillis().toString()

		// Inside the SDK the fixed marker a is sent, and the inner channel c is left out.
		// Otherwise c is sent when it is not blank.
		if (CommonInit.instance.inSDK) {
			map["a"] = "A2"
		} else {
			val inChannel =  ChannelCodeHelper.getInnerChannel()
			if (inChannel != null && inChannel.isNotBlank()){
				map["c"] = inChannel
			}
		}

		val channelCode = ChannelCodeHelper.getChannelCode()
		if (channelCode.isNotEmpty()) {
			map["f"] = channelCode
		}

		val externalChannel = ChannelCodeHelper.getExternalChannel()
		if (externalChannel.isNotBlank()) {
			map["e"] = externalChannel
		}

		val advertisingId = DeviceUtils.getAdvertisingId()
		if (advertisingId.isNotEmpty()) {
			map["x"] = advertisingId
		}

		val udid = DeviceUtils.getUdid()
		if (udid.isNotEmpty()) {
			map["i"] = SharedPreferencesUtils.getString("UUID", "").toUpperCase()
		}

		//根据运营商编号判断运营商
		var cariel = ""
		val carrierId = NetUtils.getOperatorId()
		// The operator id is matched by prefix. Any other id, including an empty one, leaves r
		// out.
		if (carrierId.startsWith("46000")) {
			//中国移动
			cariel = "M"
		} else if (carrierId.startsWith("46002")) {
			//中国移动
			cariel = "M"
		} else if (carrierId.startsWith("46007")) {
			//中国移动
			cariel = "M"
		} else if (carrierId.startsWith("46001")) {
			//中国联通
			cariel = "U"
		} else if (carrierId.startsWith("46006")) {
			//中国联通
			cariel = "U"
		} else if (carrierId.startsWith("46003")) {
			//T指的是中国电信(CHINA TELECOM)
			cariel = "T"
		}

		if (cariel.isNotEmpty()) {
			map["r"] = cariel
		}

		// v is the app version name, then a dot, then the build number.
		map["v"] = AppHelper.getAppVersionName() + "." + BuildConfig.BUILD_NUMBER

		val androidVer = Build.VERSION.RELEASE
		if (androidVer.isNotEmpty()) {
			map["o"] = androidVer
		}

		val zizhu = Build.MANUFACTURER
		if (zizhu.isNotEmpty()) {
			map["d"] = URLEncoder.encode(zizhu, "UTF-8")
		}

		val ua = Build.MODEL
		if (ua.isNotEmpty()) {
			map["m"] = StringHelper.getValidUA(ua)
		}

		map["L"] = SessionUtils.getLang()
		return map
	}

	/**
	 * 将设备信息转换为json串,或者key=value以&连接的字符串
	 */
	@Throws(UnsupportedEncodingException::class)
	fun getMobileDeviceInfoToJson(toJson: Boolean = true): String {
		// Without JSON, pairs are joined with & in the map's iteration order, and values are not
		// escaped here; for example, t=A and h=5 give t=A&h=5.
		val values = getMobileDeviceInfo() as Map<String, String>
		val deviceInfo: String
		if (toJson) {
			deviceInfo = JSON.toJSONString(values)
		} else {
			val sb = StringBuilder()
			for ((key, value) in values) {
				if (sb.isEmpty()) {
					sb.append("$key=$value")
					continue
				}
				sb.append("&$key=$value")

			}
			deviceInfo = sb.toString()
		}

		return deviceInfo
	}

	/**
	 * 由请求唯一编号获得随机key
	 *
	 * @param tid
	 */
	fun getReqKey(tid: String): String? {
		return requestIds[tid]
	}

	/**
	 * 判断字符串是否为空
	 *
	 * @param input
	 */
	fun isWebEmpty(input: String?): Boolean {
		// Both null and zero length count as empty, but a string of spaces does not.
		return (input?.length ?: 0) == 0
	}

	/**
	 * 将BodyString参数进行url编码
	 *
	 * @param bodyString
	 * @throws UnsupportedEncodingException
	 */
	@Throws(UnsupportedEncodingException::class)
	fun parseBodyString(bodyString: String): String {
		// Blank input returns an empty string before any parsing. Any other input must be a JSON
		// object.
		if (bodyString.isBlank()) {
			return ""
		}
		var res = ""

		val jb = JSON.parseObject(bodyString)
		val array = ArrayList(jb.keys)
		// Keys are sorted, so the same fields always give the same string whatever their order in
		// the body.
		Collections.sort(array)

		var temp: String?
		var value: String?

		for (i in array.indices) {
			temp = array[i]
			value = jb.getString(temp)
			// Fields with a null or empty value are dropped entirely and never sent as key=.
			if (isWebEmpty(value)) {
				continue
			}
			value = URLEncoder.encode(value, "UTF-8")
			// URLEncoder writes a space as +, so it is changed to %20, while a literal + was
			// already encoded as %2B. For example, {"b":"x y","a":"1"} gives a=1&b=x%20y.
			value = value.replace("+", "%20")

			if ("" == res) {
				res = "$temp=$value"
			} else {
				res = "$res&$temp=$value"
			}
		}

		return res


	}

	/**
	 * 由请求编号和aes key组装成一个map集合
	 *
	 * @param tid          请求编号
	 * @param aesKey       aes key
	 */
	fun putReqId(tid: String, aesKey: String) {
		// A repeated tid overwrites the earlier key, and no entry is removed in this object.
		requestIds[tid] = aesKey
	}
}
