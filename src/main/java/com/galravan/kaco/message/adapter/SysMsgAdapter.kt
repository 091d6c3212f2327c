/*
 * Binds a paged list of IM messages that carry system notices. The JSON body of each TextMessage
 * is parsed into SysMsgContent, and each row shows the title, time, body, an optional picture and
 * an optional enter link. A translated title and body are read from the message's extra JSON when
 * present. A translate button is offered only when the app language is not English and no
 * translation exists yet. Taps on the enter link and the translate button go to the adapter's
 * child click listener, which is set by whoever owns the adapter.
 */
package com.galravan.kaco.message.adapter

import com.galravan.kaco.common.bean.beans.SysMsgContent
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.loadImageNoResize
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.JsonUtil
import com.galravan.kaco.common.utils.MessageFormatUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.TimeUtils
import com.galravan.kaco.message.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import java.util.HashMap

/**
 * 系统消息 adapter
 */
class SysMsgAdapter : BaseQuickAdapter<Message, BaseViewHolder>(R.layout.item_sys_msg_list), LoadMoreModule {

    /**
     * Read once when the adapter is built, so a later language change does not reach an adapter
     * that already exists.
     */
    private val isNonEnglish: Boolean = "en" != SessionUtils.getLang()

    init {
        addChildClickViewIds(
            R.id.tv_click_enter, R.id.tv_translate
        )
    }

    /**
     * Only TextMessage contents are bound; rows whose content is any other message type skip every
     * step below.
     */
    override fun convert(helper: BaseViewHolder, item: Message) {
        val dt = item.sentTime
        val content = item.content

        // 系统消息内容
        val tmUrl = if (content is TextMessage) (content) else null
        if (tmUrl != null) {
            // A null text body is parsed as an empty string. If parsing yields null, the title and
            // body fall back to empty text.
            val contentBody =
                MessageFormatUtils.parseJsonFromTextMessage(SysMsgContent::class.java, tmUrl.content ?: "")
            val context = if (contentBody != null) contentBody.context else null
            helper.setText(R.id.tv_title, context?.title ?: "")
                .setText(R.id.tv_time, TimeUtils.formatMessageTime(dt))
                .setText(R.id.tv_content, context?.body ?: "")
            val imgPic: SimpleDraweeView = helper.getView(R.id.sdv_pic)
            // The picture view is shown only for a non-empty pic string and is hidden otherwise,
            // so a recycled row never keeps an old image visible.
            if (context?.pic != null && context!!.pic?.length!! > 0) {
                imgPic.show()
                imgPic.loadImageNoResize(context.pic!!)
            } else {
                imgPic.hide()
            }

            // The enter link appears only when touchType is a non-empty string.
            if (context?.touchType != null && context!!.touchType!!.length > 0) {
                helper.setVisible(R.id.tv_click_enter, true)
            } else {
                helper.setGone(R.id.tv_click_enter, true)
            }
            var TranslateMap: HashMap<String, Any>? = null
            var TranslateTitle: Any? = null
            var TranslateContent: Any? = null
            try {
                if (!item.getExtra().isNullOrEmpty()) {
                    // The extra string is expected to be a JSON object. Malformed JSON is caught
                    // and treated the same as having no extra, which means no translation.
                    TranslateMap = JsonUtil.deserializeAsObject(item.getExtra() ?: "", HashMap::class.java) as HashMap<String, Any>?
                } else {
                    TranslateMap = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                TranslateMap = null
            }
            if (TranslateMap != null) {
                TranslateTitle = TranslateMap.get("Translate_Notice_Title")
                TranslateContent = TranslateMap.get("Translate_Notice_Content")
            }
            // A translation counts as present only when its title is non-empty. The translated
            // content may still be missing, in which case it shows as empty text.
            if (TranslateTitle != null && TranslateTitle!!.toString().isNotEmpty()) {
                helper.setVisible(R.id.tv_content_translate, true)
                    .setVisible(R.id.tv_title_translate, true)
                    .setVisible(R.id.view_divider, true)
                    .setText(R.id.tv_title_translate, TranslateTitle!!.toString())
                    .setText(R.id.tv_content_translate, TranslateContent?.toString() ?: "")
            } else {
                helper.setGone(R.id.tv_content_translate, true)
                    .setGone(R.id.view_divider, true)
                    .setGone(R.id.tv_title_translate, true)
            }

            // Example: with language "zh" and no Translate_Notice_Title in the extra, the
            // translate button shows; once the extra holds a title, the button hides and the
            // translated block shows instead.
            if (isNonEnglish && (TranslateTitle == null || TranslateTitle!!.toString().isEmpty())) {
                helper.setVisible(R.id.tv_translate, true)
            } else {
                helper.setGone(R.id.tv_translate, true)
            }
        }
    }
}
