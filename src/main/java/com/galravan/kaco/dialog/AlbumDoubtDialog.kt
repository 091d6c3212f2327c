/*
 * Centered popup whose only behaviour is closing itself when its confirm button is tapped.
 */
package com.galravan.kaco.dialog

import android.content.Context
import android.widget.TextView
import com.galravan.kaco.R
import com.galravan.kaco.common.suger.onClickNew
import com.lxj.xpopup.core.CenterPopupView

/**
 * 相册说明：照片要求，点击确定关闭
 */
class AlbumDoubtDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_album_doubt

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_album_doubt_ok).onClickNew {
            dismiss()
        }
    }
}
