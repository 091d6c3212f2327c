/*
 * Builds a fixed list of ten LoginAdBean entries once, in init, and keeps a LiveData counter that
 * rises on a timer. getAdList exposes that list. startIncrease posts a random starting value, then
 * runs a coroutine in viewModelScope that adds a small random step every three seconds.
 * stopIncrement clears the running flag and cancels that coroutine. The increasing flag stops a
 * second startIncrease call from launching a parallel job, so a restart only takes effect after
 * stopIncrement has run.
 */
package com.galravan.kaco.common.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galravan.kaco.common.bean.beans.LoginAdBean
import com.galravan.kaco.common.commonviewmodel.BaseApplicationViewModel
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random

class LoginHeaderViewModel(application: Application) :
    BaseApplicationViewModel(application) {
    private val mAdList = mutableListOf<LoginAdBean>()
    /**
     * Returns the backing mutable list typed as List, so callers see the same instance built in
     * init rather than a copy.
     */
    fun getAdList(): List<LoginAdBean> {
        return mAdList
    }

    private var increasing = false
    private var mIncreaseDisposable: Disposable? = null
    private var mIncreaseJob: Job? = null

    /**
     * Lazily created, and it holds no value until startIncrease posts the first one.
     */
    val currentVale: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    /**
     * Entries are added in display order. Five of them pass an empty string as their second path
     * argument, and the other five pass a second asset path.
     */
    init {
        mAdList.add(
            LoginAdBean(
                "config/app/male_01.png", "", "我心永恒   31岁", "神仙app，我终于脱单了"
            )
        )
        mAdList.add(
            LoginAdBean(
                "config/app/male_02.png", "", "幸福在哪    38岁", "没想到离异后还能谈一次这么深情的恋爱"
            )
        )
        mAdList.add(
            LoginAdBean(
                "config/app/male_03.png",
                "config/app/female_01.png",
                "捧你在手心&小公举    4小时前",
                "认识不久就计划结婚了，这就是缘分吧"
            )
        )
        mAdList.add(
            LoginAdBean(
                "config/app/female_02.png", "", "小女人    34岁", "谢谢让我遇见你，从此只做你的小女人"
            )
        )
        mAdList.add(
            LoginAdBean(
                "config/app/male_04.png",
                "config/app/female_03.png",
                "真心相爱&性感甜甜     11小时前",
                "从认识到现在一个月，我们奔现了"
            )
        )
        mAdList.add(
            LoginAdBean(
                "config/app/male_05.png",
                "config/app/female_04.png",
                "小马&等待有缘人    1天前",
                "感谢就聊，让我遇见如此优秀的你"
            )
        )
        mAdList.add(
            LoginAdBean(
                "config/app/female_05.png", "", "爱我你就来    38岁", "不介意单身离异的，请联系我"
            )
        )
        mAdList.add(
            LoginAdBean(
                "config/app/male_06.png", "", "隔壁老王   43岁", "欣欣，我爱你！没有谁能够代替我守护你一辈子"
            )
        )
        mAdList.add(
            LoginAdBean(
                "config/app/male_07.png",
                "config/app/female_06.png",
                "大哥&大哥的女人    3天前",
                "谢谢这个app，让我找到了老婆"
            )
        )
        mAdList.add(
            LoginAdBean(
                "config/app/male_08.png",
                "config/app/female_07.png",
                "我的另一半&楚楚     2天前",
                "老婆本人真好看！纪念我们的第一次约会"
            )
        )
    }


    /**
     * Does nothing while a job is already running. The coroutine also ends when viewModelScope is
     * cancelled along with the ViewModel.
     */
    fun startIncrease() {
        if (increasing) {
            return
        }
        increasing = true
        // Random.nextInt(100) yields 0..99, so the seed is 200..299; for example, 57 gives 257.
        val initValue = Random.nextInt(100) + 200
        currentVale.postValue(initValue)
        mIncreaseJob = viewModelScope.launch {
            withContext(Dispatchers.Default) {
                if (!increasing) {
                    return@withContext
                }
                delay(3000)
                while (true) {
                    // The value is read three seconds after the previous postValue, which gives
                    // the main thread time to apply it. If it is still null, counting restarts
                    // from 0.
                    val value = currentVale.value ?: 0
                    // The step is 1 to 4, so 257 becomes something between 258 and 261.
                    currentVale.postValue(value + (1 + Random.nextInt(4)))
                    // The flag check runs alongside the job's cancellation, and cancel also
                    // interrupts the pending delay.
                    if (!increasing) {
                        return@withContext
                    }
                    delay(3000)
                }
            }
        }
    }

    /**
     * The next startIncrease can proceed after this. currentVale keeps its last value until a
     * restart posts a fresh random seed.
     */
    fun stopIncrement() {
        increasing = false
        mIncreaseJob?.cancel()
        mIncreaseJob = null
    }
}
