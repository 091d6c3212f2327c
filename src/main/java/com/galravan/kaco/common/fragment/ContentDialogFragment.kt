/*
 * Shows one piece of text in a dialog. newInstance stores it under "CONTENT", and initViews copies
 * it into tv_content.
 */
package com.galravan.kaco.common.fragment

import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import com.galravan.kaco.common.R
import com.galravan.kaco.common.base.BaseDialogFragment

/**
 * 显示dialog的内容
 */
class ContentDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(content: String): ContentDialogFragment {
            val contentDialogFragment = ContentDialogFragment()
            val bundle = Bundle()
            bundle.putString("CONTENT", content)
            contentDialogFragment.arguments = bundle
            return contentDialogFragment
        }
    }

    override fun configDialog() {
        // The height wraps the text. BaseDialogFragment interprets the values 17 and 32.
        setDialogSize(17, 32, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_content_dialog
    }

    override fun initViews() {
        // A missing argument falls back to an empty string, so the text view is shown blank.
        requireView().findViewById<TextView>(R.id.tv_content).setText(arguments?.getString("CONTENT") ?: "")

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
