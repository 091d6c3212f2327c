/*
 * Turns Root envelopes into data and runs requests with shared error handling. convertRoot throws
 * ResponseError on a failing code and fills in an empty object when a successful Root has no data.
 * Every coroutine request overload funnels into doRequest, which drives the optional loadState,
 * shows errors through showRequestError and runs the callbacks. The RxJava helpers move results to
 * the main thread and either hand them to CancelableObservableSubscriber or only log failures.
 */
package com.galravan.kaco.common.suger

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galravan.kaco.common.R
import com.galravan.kaco.common.basic.NetState
import com.galravan.kaco.common.basic.NetStateType
import com.galravan.kaco.common.basic.ReactiveData
import com.galravan.kaco.common.basic.ResponseError
import com.galravan.kaco.common.basic.Root
import com.galravan.kaco.common.commonviewmodel.BaseApplicationViewModel
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.net.CancelableObservableSubscriber
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.common.utils.ULog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException
import java.io.IOException
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

// ---------------------------------------------------------------------------------------------
// Root -> 数据
// ---------------------------------------------------------------------------------------------

/**
 * 取出成功结果的 data；code 不是成功时抛 ResponseError(code, message)。
 * data 为空(如 Root<VoidResult>)时按 Root 的类型参数造一个空对象。
 */
fun <T> Root<out T>.dataConvert(): T = convertRoot(this, null)

/**
 * 同上；code 在给出的错误码之内时，抛出的 ResponseError 标记为调用方自己处理，不统一提示。
 */
fun <T> Root<out T>.dataConvert(code: Int, vararg codes: Int): T = convertRoot(this, intArrayOf(code, *codes))

/**
 * Array form used by CancelableObservableSubscriber; an empty array means no code is treated as
 * handled by the caller.
 */
fun <T> Root<out T>.dataConvert(codes: IntArray): T = convertRoot(this, codes)

/**
 * dataConvert(root) 的写法
 */
@JvmName("dataConvertOf")
fun <T> dataConvert(root: Root<out T>): T = convertRoot(root, null)

private fun <T> convertRoot(root: Root<out T>, specifiedCodes: IntArray?): T {
    if (!root.isSuccess()) {
        // specified is true only when codes were given and include root.code; with null codes it
        // is false, so the shared toast shows.
        throw ResponseError(root.code, root.message, specifiedCodes?.contains(root.code) == true)
    }
    val data = root.data
    if (data != null) return data
    @Suppress("UNCHECKED_CAST")
    return (emptyInstanceOf(root.getTypeParameter())
        ?: throw ResponseError(root.code, root.message.ifEmpty { "empty data" })) as T
}

/**
 * 成功但没有 data 时的空值: List/Map 给空集合，普通类用无参构造
 */
private fun emptyInstanceOf(type: Type?): Any? {
    // Only plain classes and parameterized types give a raw class; type variables, wildcards or a
    // null type return null and end in ResponseError.
    val raw = when (type) {
        is Class<*> -> type
        is ParameterizedType -> type.rawType as? Class<*>
        else -> null
    } ?: return null
    return when {
        raw == Any::class.java -> Any()
        // isAssignableFrom asks whether an ArrayList fits the declared type, so List, MutableList,
        // Collection and ArrayList get an ArrayList, while a LinkedList falls through to its
        // no-arg constructor.
        raw.isAssignableFrom(ArrayList::class.java) -> ArrayList<Any>()
        // Map resolves here; Set matches neither line and, being an interface, gives null.
        raw.isAssignableFrom(HashMap::class.java) -> HashMap<Any, Any>()
        raw.isInterface || Modifier.isAbstract(raw.modifiers) -> null
        else -> try {
            // isAccessible lets private no-arg constructors work; a class without one throws, and
            // the catch turns that into null.
            raw.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        } catch (e: Exception) {
            null
        }
    }
}

/**
 * 成功结果包成 ReactiveData(SUCCESS)
 */
fun <T> T.convertRtData(): ReactiveData<T> = ReactiveData(NetStateType.SUCCESS, this)

/**
 * 失败原因包成 ReactiveData(NETWORK_ERROR)
 */
fun <T> Throwable.convertError(): ReactiveData<T> = ReactiveData(NetStateType.NETWORK_ERROR, error = this)

// ---------------------------------------------------------------------------------------------
// 协程请求: 在调用方的协程里执行 onRequest，捕获错误、提示、回调
// ---------------------------------------------------------------------------------------------

/**
 * 只有请求体；失败时只做统一提示
 */
suspend fun ViewModel.request(onRequest: suspend () -> Unit) {
    // No error callback and no loading state: failures get only the shared toast or log.
    doRequest(onRequest, null, null, false)
}

/**
 * @param onError 失败回调(在统一提示之后)；error 是它的另一个名字
 * @param onFinished 成功或失败后都会执行；complete 是它的另一个名字
 * @param display 为 true 时通过 loadState 发出 LOADING，结束后发 SUCCESS / NETWORK_ERROR；
 * showLoading、isShowLoading、needLoadState 同义
 */
suspend fun ViewModel.request(
    onRequest: suspend () -> Unit,
    onError: (suspend (Throwable) -> Unit)? = null,
    onFinished: (suspend () -> Unit)? = null,
    display: Boolean = false,
    showLoading: Boolean = false,
    isShowLoading: Boolean = false,
    needLoadState: Boolean = false,
    complete: (suspend () -> Unit)? = null,
    error: (suspend (Throwable) -> Unit)? = null
) {
    doRequest(
        onRequest,
        onError ?: error,
        onFinished ?: complete,
        display || showLoading || isShowLoading || needLoadState
    )
}

// 下面几种写法只按参数名或参数个数区分，优先级放低，位置参数的调用都落到上面两个函数上

/**
 * 失败回调拿到 (错误码, 提示)；不是业务错误时错误码为 -1
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@kotlin.internal.LowPriorityInOverloadResolution
@JvmName("requestWithCode")
suspend fun ViewModel.request(onRequest: suspend () -> Unit, onError: suspend (Int, String) -> Unit) {
    // Failures that are not business errors map to code -1 and the exception message, or an empty
    // string when it has none.
    doRequest(onRequest, { e ->
        if (e is ResponseError) onError(e.busiCode, e.busiMessage) else onError(-1, e.message ?: "")
    }, null, false)
}

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@kotlin.internal.LowPriorityInOverloadResolution
@JvmName("requestBlocks")
suspend fun ViewModel.request(
    requestBlock: suspend () -> Unit,
    errorBlock: (suspend (Throwable) -> Unit)? = null,
    finallyBlock: (suspend () -> Unit)? = null,
    completeBlock: (suspend () -> Unit)? = null
) {
    doRequest(
        requestBlock,
        errorBlock,
        finallyBlock ?: completeBlock,
        false
    )
}

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@kotlin.internal.LowPriorityInOverloadResolution
@JvmName("requestRun")
suspend fun ViewModel.request(run: suspend () -> Unit, failure: suspend (Throwable) -> Unit) {
    doRequest(run, failure, null, false)
}

private suspend fun ViewModel.doRequest(
    onRequest: suspend () -> Unit,
    onError: (suspend (Throwable) -> Unit)?,
    onFinished: (suspend () -> Unit)?,
    showLoading: Boolean
) {
    // ViewModels other than BaseViewModel and BaseApplicationViewModel have no loadState, so the
    // loading flag has no effect for them.
    val loadState = if (showLoading) loadStateOf(this) else null
    loadState?.update(NetState(NetStateType.LOADING))
    // 结束后发给页面的状态；协程被取消(页面已关闭)时不发
    var endState: NetStateType? = NetStateType.SUCCESS
    try {
        onRequest()
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working; clearing endState stops the finally
        // block from pushing a state, but onFinished still runs.
        endState = null
        throw e
    } catch (e: Throwable) {
        endState = NetStateType.NETWORK_ERROR
        // Failures from onRequest, including ResponseError from dataConvert inside it, stop here
        // after the toast and onError, so the caller's coroutine continues.
        showRequestError(e)
        onError?.invoke(e)
    } finally {
        // The finally block runs after the catch, so the page gets NETWORK_ERROR only once onError
        // has returned.
        endState?.let { loadState?.update(NetState(it)) }
        onFinished?.invoke()
    }
}

private fun loadStateOf(viewModel: ViewModel): MutableLiveData<NetState>? = when (viewModel) {
    is BaseViewModel -> viewModel.loadState
    is BaseApplicationViewModel -> viewModel.loadState
    else -> null
}

private fun <T> MutableLiveData<T>.update(value: T) {
    // setValue is allowed only on the main thread; other threads use postValue, which delivers
    // later on the main thread and keeps only the latest of several values posted before delivery.
    if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
}

/**
 * 请求失败的统一提示: 业务错误提示服务端的 message(调用方声明自己处理的错误码除外)，
 * 网络错误提示网络不可用，其它异常只记日志。
 */
internal fun showRequestError(e: Throwable) {
    when (e) {
        is ResponseError -> {
            ULog.i("request failed: code=${e.busiCode} message=${e.busiMessage}")
            // An empty server message produces no toast, only the log line.
            if (!e.specified && e.busiMessage.isNotEmpty()) {
                ToastUtils.show(e.busiMessage)
            }
        }
        is IOException, is HttpException -> {
            ULog.i("request failed: $e")
            ToastUtils.show(R.string.network_un_enable)
        }
        else -> {
            ULog.e("request failed: ", e.toString())
            e.printStackTrace()
        }
    }
}

// ---------------------------------------------------------------------------------------------
// RxJava 请求
// ---------------------------------------------------------------------------------------------

/**
 * 订阅返回 Root<T> 的请求，结果在主线程交给 subscriber(见 CancelableObservableSubscriber)
 */
fun <T> handleResponse(observable: Observable<Root<T>>, subscriber: CancelableObservableSubscriber<T>) {
    // Observables from Requests already run on the io scheduler, so only delivery moves to the
    // main thread; subscribe passes the Disposable to the subscriber's onSubscribe, which is what
    // cancel later disposes.
    observable.observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber)
}

/**
 * 在主线程拿到成功的 data；失败只记日志(用于后台定时上报一类不打扰用户的请求)
 */
fun <T> Observable<Root<T>>.handleWithResponse(onSuccess: (T) -> Unit): Disposable {
    // The returned Disposable is the only handle to stop it, because nothing registers this
    // subscription with RunningRequests.
    return observeOn(AndroidSchedulers.mainThread()).subscribe({ root ->
        val data = try {
            root.dataConvert()
        } catch (e: Exception) {
            ULog.i("request failed: $e")
            return@subscribe
        }
        onSuccess(data)
    }, { e ->
        ULog.i("request failed: $e")
    })
}

/**
 * 发出请求，不关心结果
 */
fun <T> Observable<Root<T>>.nothing(): Disposable {
    // Without observeOn, the callbacks run on whatever thread emits, and the data is never
    // converted.
    return subscribe({ root ->
        if (!root.isSuccess()) ULog.i("request failed: code=${root.code} message=${root.message}")
    }, { e ->
        ULog.i("request failed: $e")
    })
}
