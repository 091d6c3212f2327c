/*
 * Wraps each OkHttp call in optional encryption driven by HeaderInfoHelper.encryptedTag. When the
 * flag is set, one random AES key per call encrypts a non-multipart body (wrapped as
 * RealRequestBean JSON) and the device-info header. It also decrypts the response body, while the
 * key itself is sent RSA-encrypted under HeaderInfoHelper.publicKey. When the flag is off, only a
 * plain x-inf header is added. An exception thrown by proceed or by decryption becomes a synthetic
 * 408 response instead of propagating.
 */
package com.galravan.kaco.common.net.interceptors

import com.galravan.kaco.common.basic.RealRequestBean
import com.galravan.kaco.common.helper.StringHelper
import com.galravan.kaco.common.utils.AesUtil
import com.galravan.kaco.common.utils.JsonUtil
import com.galravan.kaco.common.utils.RSAUtils
import com.galravan.kaco.common.utils.ULog

import java.net.HttpURLConnection
import java.nio.charset.Charset
import java.util.Locale

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource

class JulunRequestHeaderWrapInterceptor : Interceptor {

    /**
     * The single aesKey below must serve the request body, x-inf and the response decryption, so
     * all three steps stay inside this one call.
     */
    override fun intercept(chain: Interceptor.Chain): Response {

        var request = chain.request()


        val originRequestBody = request.body()

        // 临时用的aes密钥 请求和响应都是这个
        val aesKey = StringHelper.uuid2()

        // 存在请求体 且不是Multipart表单
        if (originRequestBody !is MultipartBody && originRequestBody != null) {
            // The body is always read as UTF-8, whatever charset its content type declares.
            val charset = Charset.forName("UTF-8")
            // The original media type is reused, so the JSON wrapper goes out under the same
            // Content-Type.
            val mediaType = originRequestBody.contentType()

            if (HeaderInfoHelper.encryptedTag) {
                // 原始请求体
                val buffer = Buffer()
                // writeTo copies the whole body into memory, and readString then drains the
                // buffer.
                originRequestBody.writeTo(buffer)
                val rawData = buffer.readString(charset)


                // aes 密钥 把请求体加密
                val base64ReqBody = AesUtil.encrypt(rawData, aesKey)

                // 把加密后的密文，放到RequestBean里 然后再Json序列化为请求体
                val realRequestBean = RealRequestBean(
                    base64ReqBody
                )

                //生成新的BODY
                val newBody = RequestBody.create(mediaType, JsonUtil.serializeAsString(realRequestBean))


                val builder = request.newBuilder()
                // Keeps the HTTP method and swaps only the body.
                builder.method(request.method(), newBody)
                request = builder.build()
            }
        }

        var extendHeaderStr = HeaderInfoHelper.getMobileDeviceInfoToJson(false)
        ULog.d("OkHttp", "header=$extendHeaderStr")

        val temp = request.newBuilder()

        // In plain mode the device info travels readable; in encrypted mode it is readable only
        // with aesKey.
        if (! HeaderInfoHelper.encryptedTag) {
            temp.addHeader("x-inf", extendHeaderStr)
        } else {
            // x-tid comes from a separate uuid2 call, so it is unrelated to aesKey.
            temp.addHeader("x-tid", "A${StringHelper.uuid2().uppercase(Locale.getDefault())}")
            temp.addHeader("x-inf", AesUtil.encrypt(extendHeaderStr, aesKey))
            // The server needs the private key matching publicKey to recover aesKey before it can
            // read x-inf or the body.
            temp.addHeader("x-arg", RSAUtils.encrypt(aesKey, HeaderInfoHelper.publicKey))
        }
        // Header
        request = temp.build()


        var originResponse: Response
        try {
            // Anything thrown further down the chain, such as IO failures, lands in the catch
            // below.
            originResponse = chain.proceed(request)
            if (HeaderInfoHelper.encryptedTag) {
                val body = originResponse.body()
                // string() reads the entire body and closes it, so a fresh ResponseBody has to be
                // built afterwards.
                body?.let { it ->
                    val text = it.string()
                    val unwrapText = AesUtil.decrypt(text, aesKey)

                    // Throwing sends the failure into the catch, so callers get the 408 instead of
                    // an unreadable body.
                    if (unwrapText == null) {
                        throw Exception("解密结果异常 一定要让错误在这里抛出 不然后续Interceptor就会报错")
                    }

                    // Keeps the encrypted body's content type and replaces only the content with
                    // the plaintext.
                    originResponse = originResponse.newBuilder().body(ResponseBody.create(it.contentType(), unwrapText)).build()
                }
            }
        }
        catch (e: Exception) {
            // 请求失败时返回一个空的408响应

            val errorMessage = "Unsatisfiable Request " + e.message

            // Built from chain.request(), the original request rather than the rewritten one. The
            // code is 408 whatever the cause, with the exception message appended.
            val originResponse2 = Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(HttpURLConnection.HTTP_CLIENT_TIMEOUT)
                    .message(errorMessage)
                    .body(object : ResponseBody() {
                        override fun contentType(): MediaType? {
                            return null
                        }

                        override fun contentLength(): Long {
                            return 0
                        }

                        // Returns a new empty Buffer on every call, matching contentLength 0.
                        override fun source(): BufferedSource {
                            return Buffer()
                        }
                    })
                    .sentRequestAtMillis(- 1L)
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build()

            return originResponse2
        }

        // With encryption off, the response passes through unchanged.
        return originResponse
    }

}
