package com.galravan.kaco.common.bean.events

//消息内的阻止通知
class MessageBlockEvent
