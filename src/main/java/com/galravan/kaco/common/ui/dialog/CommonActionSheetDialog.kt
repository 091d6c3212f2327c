/*
 * Shows a bottom sheet of text options with a cancel button, built from a list of ActionSheetItem
 * rows. onCreate sets up a vertical list that renders each row and registers this dialog as its
 * click listener. Tapping a clickable row passes its position to the caller's callback and closes
 * the sheet. Tapping cancel only closes it.
 */
package com.galravan.kaco.common.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galravan.kaco.common.R
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.show
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView

class CommonActionSheetDialog(
    context: Context,
    private val optionsList: List<ActionSheetItem>?,
    private val mOnItemSelect: (index: Int) -> Unit,
    private val showDivider: Boolean = true
) : BottomPopupView(context), OnItemClickListener {

    /**
     * Created in onCreate. The click handler reads row data back through it, so it has to be set
     * before any row is tapped.
     */
    private var typeAdapter: TypeAdapter? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_feed_back_types
    }

    override fun onCreate() {
        findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        typeAdapter = TypeAdapter(optionsList as MutableList<ActionSheetItem>, showDivider)
        findViewById<RecyclerView>(R.id.action_list).apply {
            layoutManager = LinearLayoutManager(this@CommonActionSheetDialog.context)
            typeAdapter!!.setOnItemClickListener(this@CommonActionSheetDialog)
            adapter = typeAdapter
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Rows with isCanClick false ignore taps: the callback is not called and the sheet stays
        // open.
        if (typeAdapter!!.data[position].isCanClick) {
            mOnItemSelect.invoke(position)
            dismiss()
        }

    }

    private class TypeAdapter(data: MutableList<ActionSheetItem>, val showDivider: Boolean) :
        BaseQuickAdapter<ActionSheetItem, BaseViewHolder>(R.layout.item_bottom_action, data) {
        override fun convert(holder: BaseViewHolder, item: ActionSheetItem) {
            holder.getView<TextView>(R.id.tv_action).apply {
                val divider = holder.getView<View>(R.id.view_divider)
                text = item.actionItemContent
                setTextColor(item.actionItemColor)
                textSize = item.actionItemSize
                // Every row shows or hides its divider from the one flag given to the dialog, so
                // all rows share the same setting.
                if (showDivider) divider.show() else divider.hide()
            }
        }
    }

    /**
     * With the defaults, a caller only supplies the text: the color comes from the hex string, the
     * size is 15 (textSize is in sp), and the row is clickable.
     */
    class ActionSheetItem(
        val actionItemContent: String,
        val actionItemColor: Int = Color.parseColor("#333333"),
        val actionItemSize: Float = 15f,
        val isCanClick: Boolean = true
    )
}
