package com.galravan.kaco.app.update

/**
 * Declaration order differs from download progress, so comparing ordinals does not follow
 * progress.
 */
enum class DownloadState {
    DONE, //下载完成
    NONE, //未开始
    DOWNLOADING //下载中
}
