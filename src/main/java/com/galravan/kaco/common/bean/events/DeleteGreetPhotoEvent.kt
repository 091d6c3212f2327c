package com.galravan.kaco.common.bean.events

/**
 * 招呼照片删除事件
 */
class DeleteGreetPhotoEvent
