/*
 * Subclasses supply a layout and initViews. In onStart, the base class finds the Material sheet
 * container, makes its background transparent so the layout's own background shows, sets its
 * height from getHeight, and opens it fully expanded.
 */
package com.galravan.kaco.common.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 底部弹出的 DialogFragment 基类：加载 getLayoutId()，视图创建后调用 initViews()，
 * 弹出时整体展开，高度为 getHeight()（像素，默认包裹内容）。
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    /** 弹窗高度（像素） */
    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onStart() {
        super.onStart()
        // If there is no dialog or no sheet container yet, sizing is skipped.
        val sheet = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        sheet.setBackgroundColor(Color.TRANSPARENT)
        val height = getHeight()
        // The params are assigned back to the view so that it lays out again with the new height.
        sheet.layoutParams = sheet.layoutParams.apply { this.height = height }
        BottomSheetBehavior.from(sheet).apply {
            // WRAP_CONTENT is negative, so peekHeight is only set for a real pixel height, e.g.
            // getHeight() = 800 gives a peek height of 800.
            if (height > 0) {
                peekHeight = height
            }
            // With collapsed skipped, dragging the sheet down dismisses it instead of stopping at
            // the peek height.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
