/*
 * Edits the user's signature: initViews copies any passed-in signature into the view model,
 * prefills a length-limited field and a live character counter, and subscribes to updateResult.
 * The header's save action then sends the trimmed field text through updateSign. When updateResult
 * gives true, that same trimmed text goes back to the caller and the screen closes. The observer
 * is attached in initViews, so it is in place before any save can be tapped.
 */
package com.galravan.kaco.core.ui.homepage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.galravan.kaco.common.base.BaseVMActivity
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.core.R
import com.galravan.kaco.core.viewmodel.UpdateSignViewModel

/**
 * 修改个性签名：最多 MAX_LENGTH 个字，保存成功后带着新签名（extra "sign"）返回。
 * 从路由打开时没有旧签名，输入框为空。
 */
@Route(path = "/core/activity/UpdateSignActivity")
class UpdateSignActivity : BaseVMActivity<UpdateSignViewModel>() {

    object SignLauncher {
        fun start(act: Activity, sign: String) {
            val intent = Intent(act, UpdateSignActivity::class.java)
            intent.putExtra(KEY_SIGN, sign)
            // The caller gets REQUEST_CODE back in onActivityResult, with the text under KEY_SIGN
            // when the save succeeded.
            act.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    companion object {
        const val KEY_SIGN = "sign"
        const val REQUEST_CODE = 12
        const val MAX_LENGTH = 100
    }

    override fun getLayoutId(): Int = R.layout.act_update_sign

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so the field and the counter start at 0.
        mViewModel.sign = intent.getStringExtra(KEY_SIGN).orEmpty()
        headerActionView.textTitle.text = getString(R.string.core_update_sign_title)
        headerActionView.textOperation.show()
        headerActionView.textOperation.text = getString(R.string.str_user_update_save_title)

        val etSign = findViewById<EditText>(R.id.et_sign)
        val tvNum = findViewById<TextView>(R.id.tv_num_hint)
        // The filter also cuts pasted text: pasting 120 characters keeps the first 100, so the
        // counter never exceeds MAX_LENGTH.
        etSign.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))
        etSign.setText(mViewModel.sign)
        // Places the cursor after the prefilled text.
        etSign.setSelection(etSign.text.length)
        tvNum.text = getString(R.string.core_sign_length, etSign.text.length, MAX_LENGTH)
        etSign.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as 0 characters.
                tvNum.text = getString(R.string.core_sign_length, s?.length ?: 0, MAX_LENGTH)
            }
        })

        // Only true closes the screen. False or null leave it open, so the user can tap save
        // again.
        mViewModel.updateResult.observe(this, Observer { success ->
            if (success == true) {
                // 结果先于 sign 字段更新发出，所以取输入框里提交的内容
                setResult(RESULT_OK, Intent().putExtra(KEY_SIGN, etSign.text.toString().trim()))
                finish()
            }
        })
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        headerActionView.textOperation.onClickNew {
            mViewModel.updateSign(findViewById<EditText>(R.id.et_sign).text.toString().trim())
        }
    }
}
