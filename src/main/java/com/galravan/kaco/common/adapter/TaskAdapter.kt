/*
 * Binds TaskItem rows for a task list, with two constructor flags choosing the title format. The
 * isComment flag also switches to a white-text, vertically centred layout with a larger icon. Each
 * row shows the title, the first reward gift with its count, a status-driven action button and the
 * task picture. Clicks on the button reach the adapter's child click listener.
 */
package com.galravan.kaco.common.adapter

import android.graphics.Color
import android.text.Html
import android.view.Gravity
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.galravan.kaco.common.R
import com.galravan.kaco.common.bean.beans.TaskItem
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.utils.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView

import android.widget.TextView

class TaskAdapter(private val isNewUserTask: Boolean = false,
                private val isComment: Boolean = false) : BaseQuickAdapter<TaskItem, BaseViewHolder>(R.layout.recycler_item_task) {
    init {
        addChildClickViewIds(R.id.task_action)
    }

    override fun convert(holder: BaseViewHolder, item: TaskItem) {
        val view = holder.itemView
        (view.layoutParams as RecyclerView.LayoutParams).apply {
            // The last row gets no bottom margin and every other row gets 30dp, so a list of three
            // rows gives 30, 30, 0.
            if (holder.adapterPosition == data.size - 1)
                this.bottomMargin = 0
            else this.bottomMargin = dp2px(30)
        }
        val actionBtn = holder.getView<TextView>(R.id.task_action)

        if(isNewUserTask) {
            holder.setText(R.id.tv_task_title, item.taskName)
        }else {
            if(isComment) {
                holder.setText(R.id.tv_task_title, context.getString(R.string.str_task_title_comment, item.taskName, item.actualNum, item.targetNum))
            }else {
                holder.setText(R.id.tv_task_title, Html.fromHtml(context.getString(R.string.str_task_title_html, item.taskName, item.actualNum, item.targetNum)))
            }
        }
        // Only the first entry of giftInfo is shown, and first() throws on an empty list, so each
        // item needs at least one gift.
        holder.setText(R.id.tv_task_desc, item.giftInfo.first().giftName + " *" + item.giftInfo.first().giftCount)

        // Status 1 shows an enabled, unselected button, 2 an enabled, selected one and 3 a
        // disabled one. Any other value leaves the enabled, selected and text state that the
        // recycled view already had.
        when (item.status) {
            "1" -> {
                actionBtn.isEnabled = true
                actionBtn.isSelected = false
                holder.setText(R.id.task_action, context.getString(R.string.str_task_status_go))
            }
            "2" -> {
                actionBtn.isSelected = true
                actionBtn.isEnabled = true
                holder.setText(R.id.task_action, context.getString(R.string.str_task_status_get))
            }
            "3" -> {
                actionBtn.isEnabled = false
                actionBtn.isSelected = false
                holder.setText(R.id.task_action, context.getString(R.string.str_task_status_done))
            }
        }
        val taskPic = holder.getView<SimpleDraweeView>(R.id.iv_task_pic)
        if(isComment) {
            // The row's root view must be a LinearLayout for this cast to succeed.
            val viewLayout = holder.itemView as LinearLayout
            viewLayout.gravity = Gravity.CENTER_VERTICAL
            holder.setTextColor(R.id.tv_task_title, Color.WHITE)
            holder.setTextColor(R.id.tv_task_desc, Color.WHITE)
            taskPic.layoutParams.width = dp2px(32)
            taskPic.layoutParams.height = dp2px(32)
        }else {
            taskPic.layoutParams.width = dp2px(24)
            taskPic.layoutParams.height = dp2px(24)
        }
        ImageUtils.loadImageWithPlaceHolder(taskPic, item.picUrl)
    }

}
