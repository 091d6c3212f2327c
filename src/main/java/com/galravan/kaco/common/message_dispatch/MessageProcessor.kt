package com.galravan.kaco.common.message_dispatch

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.galravan.kaco.common.basic.VoidResult
import com.galravan.kaco.common.bean.beans.AnimEventBean
import com.galravan.kaco.common.bean.beans.AwardLotteryBean
import com.galravan.kaco.common.bean.beans.FastMatchResultBean
import com.galravan.kaco.common.bean.beans.NetCallBalanceRemindBean
import com.galravan.kaco.common.bean.beans.NetCallReceiveBean
import com.galravan.kaco.common.bean.beans.SendGiftEvent
import com.galravan.kaco.common.bean.beans.UserExpChangeEvent
import com.galravan.kaco.common.bean.beans.UserUpLevelBean
import com.galravan.kaco.common.bean.message.CustomMessage
import com.galravan.kaco.common.bean.message.VoiceCommunicationSimulate
import com.galravan.kaco.common.utils.JsonUtil
import com.galravan.kaco.common.utils.ULog
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus

/**
 * 收到的 IM 消息分发给页面注册的处理器。
 *
 * A screen or view model registers processors with an owner and removes them with
 * removeProcessors(owner); an owner that is a LifecycleOwner loses them by itself when destroyed.
 * RongCloudManager hands every message here: a CustomMessage whose type is one of the server event
 * types below goes, with its context parsed into the processor's data type, to the processors of
 * that kind only (events are not chat messages), or is posted on EventBus (UserUpLevel); any other
 * message of a private conversation goes to the PrivateMessageProcess processors. Processors run on
 * the main thread.
 */
object MessageProcessor {

    private val logger = ULog.getLogger("MessageProcessor")

    interface EventProcessor<T> {
        fun process(data: T)
    }

    /** Every message of a private conversation (received, or written locally as a simulate message) */
    interface PrivateMessageProcess : EventProcessor<Message>

    /** 优惠充值成功 */
    interface DiscountRechargeSuccResultProcessor : EventProcessor<VoidResult>

    /** 通话/直播中收到或送出礼物 */
    interface SendGiftStreamProcessor : EventProcessor<SendGiftEvent>

    /** 礼物动画 */
    interface AnimationMessageProcessor : EventProcessor<AnimEventBean>

    /** 服务端停止直播 */
    interface StopLivingMessageProcessor : EventProcessor<VoidResult>

    /** 速配结果 */
    interface FastMatchResultProcessor : EventProcessor<FastMatchResultBean>

    /** 经验/等级变化 */
    interface UserExpChangeMessageProcessor : EventProcessor<UserExpChangeEvent>

    /** 抽奖中奖 */
    interface AwardLotteryProcessor : EventProcessor<AwardLotteryBean>

    /** 来电：有人发起了通话 */
    interface NetCallReceiveProcessor : EventProcessor<NetCallReceiveBean>

    /** 通话结束于对方或服务端: 拒接、忙线(呼叫中)，挂断、余额用完(通话中)；callId 和 type 有值 */
    interface NetCallFinishProcessor : EventProcessor<VoiceCommunicationSimulate>

    /** 通话中余额不足提醒 */
    interface NetCallBalanceRemindProcessor : EventProcessor<NetCallBalanceRemindBean>

    // CustomMessage.type of the server events
    const val DISCOUNT_RECHARGE_SUCC_RESULT = "DiscountRechargeSuccResult"
    const val SEND_GIFT_STREAM = "SendGiftStream"
    const val ANIMATION_MESSAGE = "AnimationMessage"
    const val STOP_LIVING = "StopLiving"
    const val FAST_MATCH_RESULT = "FastMatchResult"
    const val USER_EXP_CHANGE = "UserExpChange"
    const val AWARD_LOTTERY = "AwardLottery"
    const val NET_CALL_RECEIVE = "NetCallReceive"
    const val NET_CALL_FINISH = "NetCallFinish"
    const val NET_CALL_BALANCE_REMIND = "NetCallBalanceRemind"
    /** 等级提升：posted on EventBus as a UserUpLevelBean */
    const val USER_UP_LEVEL = "UserUpLevel"

    private class EventKind(val processorType: Class<*>, val dataType: Class<*>)

    private val eventKinds: Map<String, EventKind> = mapOf(
        DISCOUNT_RECHARGE_SUCC_RESULT to EventKind(DiscountRechargeSuccResultProcessor::class.java, VoidResult::class.java),
        SEND_GIFT_STREAM to EventKind(SendGiftStreamProcessor::class.java, SendGiftEvent::class.java),
        ANIMATION_MESSAGE to EventKind(AnimationMessageProcessor::class.java, AnimEventBean::class.java),
        STOP_LIVING to EventKind(StopLivingMessageProcessor::class.java, VoidResult::class.java),
        FAST_MATCH_RESULT to EventKind(FastMatchResultProcessor::class.java, FastMatchResultBean::class.java),
        USER_EXP_CHANGE to EventKind(UserExpChangeMessageProcessor::class.java, UserExpChangeEvent::class.java),
        AWARD_LOTTERY to EventKind(AwardLotteryProcessor::class.java, AwardLotteryBean::class.java),
        NET_CALL_RECEIVE to EventKind(NetCallReceiveProcessor::class.java, NetCallReceiveBean::class.java),
        NET_CALL_FINISH to EventKind(NetCallFinishProcessor::class.java, VoiceCommunicationSimulate::class.java),
        NET_CALL_BALANCE_REMIND to EventKind(NetCallBalanceRemindProcessor::class.java, NetCallBalanceRemindBean::class.java),
        USER_UP_LEVEL to EventKind(EventBus::class.java, UserUpLevelBean::class.java)
    )

    private class Registration(val owner: Any, val processor: EventProcessor<*>)

    private val registrations = CopyOnWriteArrayList<Registration>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun registerEventProcessor(owner: Any, processor: EventProcessor<*>) {
        val watch = owner is LifecycleOwner && registrations.none { it.owner === owner }
        registrations.add(Registration(owner, processor))
        if (watch) {
            val lifecycle = (owner as LifecycleOwner).lifecycle
            runOnMain {
                lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        removeProcessors(owner)
                    }
                })
            }
        }
    }

    fun removeProcessors(owner: Any) {
        registrations.removeAll { it.owner === owner }
    }

    /** True for the CustomMessage types that are server events rather than chat messages. */
    fun isEventType(type: String): Boolean = eventKinds.containsKey(type)

    /** Hands the message to the processors it is for (see the class comment). */
    fun dispatch(message: Message) {
        runOnMain {
            val content = message.content
            val kind = if (content is CustomMessage) eventKinds[content.type] else null
            if (content is CustomMessage && kind != null) {
                val data = parse(content.context, kind.dataType) ?: return@runOnMain
                if (kind.processorType == EventBus::class.java) EventBus.getDefault().post(data)
                else processorsOf(kind.processorType).forEach { deliver(it, data) }
            } else if (message.conversationType == Conversation.ConversationType.PRIVATE) {
                processorsOf(PrivateMessageProcess::class.java).forEach { deliver(it, message) }
            }
        }
    }

    private fun processorsOf(type: Class<*>): List<EventProcessor<*>> =
        registrations.map { it.processor }.filter { type.isInstance(it) }

    @Suppress("UNCHECKED_CAST")
    private fun deliver(processor: EventProcessor<*>, data: Any) {
        try {
            (processor as EventProcessor<Any>).process(data)
        } catch (e: Exception) {
            logger.warning("processor failed: $e")
        }
    }

    private fun parse(context: String, type: Class<*>): Any? {
        if (context.isBlank() || context == "null") {
            return try {
                type.newInstance()
            } catch (e: Exception) {
                null
            }
        }
        return try {
            JsonUtil.deserializeAsObject(context, type)
        } catch (e: Exception) {
            logger.warning("bad event payload: $e")
            null
        }
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post(block)
        }
    }
}
