/*
 * Downloads one archive through Retrofit, writes it to disk and unzips it, as an Observable that
 * emits the unzip result. The constructor passes the same DownloadListener to an OkHttp
 * interceptor, and the write step also uses it, so one listener hears about start, failures and
 * whatever the interceptor reports. The download, file write and unzip run on the io scheduler,
 * and the result arrives on the Android main thread.
 */
package com.galravan.kaco.common.utils

import com.galravan.kaco.common.net.download.DownloadInterceptor
import com.galravan.kaco.common.net.download.DownloadListener
import com.galravan.kaco.common.net.download.DownloadService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

class DownloadUtils(baseUrl:String,var listener: DownloadListener) {
    private val TAG = "DownloadUtils"
    private val DEFAULT_TIMEOUT = 15
    private var retrofit:Retrofit
    var loading = false
    init {
        // Connection retries are on and only the connect timeout is set, to 15 seconds, so read
        // and write timeouts keep OkHttp's defaults.
        val interceptor = DownloadInterceptor(listener)
        val okHttpClient = OkHttpClient
            .Builder()
            .addInterceptor(interceptor)
            .retryOnConnectionFailure(true)
            .connectTimeout(DEFAULT_TIMEOUT.toLong(),TimeUnit.SECONDS)
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }

    private fun writeFile(input:InputStream, folderPath:String, fileName:String){
        val folder  = File(folderPath);
        if(!folder.exists()){
            folder.mkdirs()
        }
        // Any existing file with this name is deleted first, so each download replaces it.
        val file = File("$folderPath/$fileName")
        if(file.exists()){
            file.delete()
        }
        // Copies in 1 KB chunks until read returns -1. Failures go to listener.onFail and are then
        // rethrown.
        try{
            input.use {
                FileOutputStream(file).use { fos ->
                    val b = ByteArray(1024)
                    var count: Int = input.read(b)
                    while (count != -1) {
                        fos.write(b, 0, count)
                        count = input.read(b)
                    }
                }
            }
        }catch (e:FileNotFoundException){
            e.printStackTrace()
            listener.onFail("FileNotFoundException")
            // Rethrowing after notifying the listener passes the failure to the download
            // subscriber's onError.
            throw e
        }catch (e:IOException){
            e.printStackTrace()
            listener.onFail("IOException")
            throw e
        }
    }

    /**
     * folderPath 不包括文件名；下载后解压到 folderPath
     */
    fun download(url:String, folderPath:String, fileName:String) : Observable<Boolean>{
        // Fires when download is called, before anything subscribes, so the start callback runs
        // even if the Observable is never subscribed.
        listener.onStartDownload()
        return retrofit.create(DownloadService::class.java)
            .download(url)
            .map {
                it.byteStream()
            }.observeOn(Schedulers.io())
            .doOnNext{
                writeFile(it,folderPath,fileName)
            }.map {
                // For folderPath "/a/b" and fileName "x.zip", the archive "/a/b/x.zip" is
                // extracted into "/a/b".
                FileUtils.upZipFile("$folderPath/$fileName",folderPath)
            }.observeOn(AndroidSchedulers.mainThread())
    }

}
