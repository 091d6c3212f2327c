package com.galravan.kaco.common.widgets.emotion

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.galravan.kaco.common.R
import com.galravan.kaco.common.interfaces.EmojiInputListener
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.ImageUtils

/**
 * 私聊的表情面板（PanelSwitchHelper 的面板，cus_panel_trigger 指定打开它的按钮）。
 * 三组表情：普通表情（"NORMAL"，插入输入框）、互动表情（"ANIMATION"，骰子和猜拳）、
 * 特权表情（"PREROGATIVE"，亲密度够了才能用，见 setIntimate）。右下角是删除键。
 */
class PrivateChatPanelView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), com.effective.android.panel.view.panel.IPanelView {

    companion object {
        const val TYPE_NORMAL = "NORMAL"
        const val TYPE_ANIMATION = "ANIMATION"
        const val TYPE_PREROGATIVE = "PREROGATIVE"

        /** 亲密度特权“专属表情”的代码 */
        const val PRIVILEGE_CODE = "ZSBQ"
    }

    private var listener: EmojiInputListener? = null
    private var triggerViewId = -1
    private var isToggle = true
    private var currentType = TYPE_NORMAL
    private var privilegeUnlocked = false

    private val emotionAdapter = EmotionAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.panel_view_emotion, this, true)
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.CusPanelView, 0, 0)
            triggerViewId = typedArray.getResourceId(R.styleable.CusPanelView_cus_panel_trigger, -1)
            isToggle = typedArray.getBoolean(R.styleable.CusPanelView_cus_panel_toggle, isToggle)
            typedArray.recycle()
        }
        findViewById<RecyclerView>(R.id.rv_emotion).apply {
            layoutManager = GridLayoutManager(context, 7)
            adapter = emotionAdapter
        }
        findViewById<View>(R.id.iv_tab_normal).setOnClickListener { selectType(TYPE_NORMAL) }
        findViewById<View>(R.id.iv_tab_animation).setOnClickListener { selectType(TYPE_ANIMATION) }
        findViewById<View>(R.id.iv_tab_privilege).setOnClickListener {
            // A locked privilege tab explains the privilege instead of opening.
            if (privilegeUnlocked) selectType(TYPE_PREROGATIVE) else listener?.showPrivilegeFragment(PRIVILEGE_CODE)
        }
        findViewById<View>(R.id.iv_emotion_delete).setOnClickListener { listener?.onClickDelete() }
        updatePrivilegeTab()
        selectType(TYPE_NORMAL)
    }

    fun setListener(listener: EmojiInputListener?) {
        this.listener = listener
    }

    /**
     * 特权表情按亲密度解锁：管理员总能用，其他人亲密等级达到 requiredLevel 才能用。
     */
    fun setIntimate(requiredLevel: Int, intimateLevel: Int, isManager: Boolean) {
        privilegeUnlocked = isManager || intimateLevel >= requiredLevel
        updatePrivilegeTab()
        if (!privilegeUnlocked && currentType == TYPE_PREROGATIVE) {
            selectType(TYPE_NORMAL)
        }
    }

    private fun updatePrivilegeTab() {
        findViewById<View>(R.id.iv_tab_privilege).alpha = if (privilegeUnlocked) 1f else 0.4f
    }

    private fun selectType(type: String) {
        currentType = type
        findViewById<View>(R.id.iv_tab_normal).isSelected = type == TYPE_NORMAL
        findViewById<View>(R.id.iv_tab_animation).isSelected = type == TYPE_ANIMATION
        findViewById<View>(R.id.iv_tab_privilege).isSelected = type == TYPE_PREROGATIVE
        // Deleting only makes sense for emoji typed into the input box.
        findViewById<View>(R.id.iv_emotion_delete).visibility = if (type == TYPE_NORMAL) View.VISIBLE else View.INVISIBLE
        val span = if (type == TYPE_NORMAL) 7 else 4
        (findViewById<RecyclerView>(R.id.rv_emotion).layoutManager as GridLayoutManager).spanCount = span
        emotionAdapter.setList(
            when (type) {
                TYPE_ANIMATION -> EmojiSpanBuilder.animationEmotions
                TYPE_PREROGATIVE -> EmojiSpanBuilder.privilegeEmotions
                else -> EmojiSpanBuilder.normalEmotions
            }
        )
    }

    override fun getBindingTriggerViewId(): Int {
        return triggerViewId
    }

    override fun isShowing(): Boolean {
        return isShown
    }

    override fun isTriggerViewCanToggle(): Boolean {
        return isToggle
    }

    private inner class EmotionAdapter :
        BaseQuickAdapter<Emotion, BaseViewHolder>(R.layout.panel_item_emotion) {

        @SuppressLint("ClickableViewAccessibility")
        override fun convert(holder: BaseViewHolder, item: Emotion) {
            val type = currentType
            val image = holder.getView<ImageView>(R.id.iv_emotion)
            val remote = holder.getView<SimpleDraweeView>(R.id.sdv_emotion)
            if (item.drawableRes != 0) {
                image.show()
                remote.hide()
                image.setImageResource(item.drawableRes)
            } else {
                image.hide()
                remote.show()
                ImageUtils.loadImageNoResize(remote, GlobalUtils.getPrivilegeUrl(item.text))
            }
            holder.itemView.setOnClickListener { listener?.onClick(type, item) }
            holder.itemView.setOnLongClickListener { view ->
                listener?.onLongClick(type, view, item)
                true
            }
            // The preview shown on long press goes away when the finger lifts.
            holder.itemView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    listener?.onActionUp()
                }
                false
            }
        }
    }
}
