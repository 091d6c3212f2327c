package com.galravan.kaco.core.ui.homepage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.galravan.kaco.common.base.BaseVMActivity
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.core.R
import com.galravan.kaco.core.viewmodel.UpdateNicknameViewModel

/**
 * 修改昵称：输入新昵称后点保存提交；成功后带着新昵称（extra "nickname"）返回。
 */
class UpdateNicknameActivity : BaseVMActivity<UpdateNicknameViewModel>() {

    object NicknameLauncher {
        fun start(act: Activity, nickname: String) {
            val intent = Intent(act, UpdateNicknameActivity::class.java)
            intent.putExtra(KEY_NICKNAME, nickname)
            act.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    companion object {
        const val KEY_NICKNAME = "nickname"
        const val REQUEST_CODE = 11
        private const val MAX_LENGTH = 20
    }

    override fun getLayoutId(): Int = R.layout.act_update_nickname

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        val oldName = intent.getStringExtra(KEY_NICKNAME).orEmpty()
        mViewModel.setNickname(oldName)
        headerActionView.textTitle.text = getString(R.string.core_update_nickname_title)
        headerActionView.textOperation.show()
        headerActionView.textOperation.text = getString(R.string.str_user_update_save_title)

        val etInput = findViewById<EditText>(R.id.et_input)
        val ivClear = findViewById<ImageView>(R.id.iv_nick_clear)
        etInput.setText(oldName)
        etInput.setSelection(etInput.text.length)
        if (oldName.isEmpty()) ivClear.hide() else ivClear.show()
        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) ivClear.hide() else ivClear.show()
            }
        })

        mViewModel.resultLive.observe(this, Observer { success ->
            if (success == true) {
                // 结果先于昵称字段更新发出，所以取输入框里提交的内容
                setResult(RESULT_OK, Intent().putExtra(KEY_NICKNAME, etInput.text.toString().trim()))
                finish()
            } else {
                val name = etInput.text.toString().trim()
                when {
                    name.isEmpty() -> ToastUtils.show(R.string.core_nickname_empty)
                    // 没有改动，直接返回
                    name == mViewModel.getNickname() -> finish()
                    else -> ToastUtils.show(R.string.core_nickname_unavailable)
                }
            }
        })
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        val etInput = findViewById<EditText>(R.id.et_input)
        findViewById<ImageView>(R.id.iv_nick_clear).onClickNew {
            etInput.setText("")
        }
        headerActionView.textOperation.onClickNew {
            val name = etInput.text.toString().trim()
            if (name.length > MAX_LENGTH) {
                ToastUtils.show(R.string.core_nickname_too_long)
                return@onClickNew
            }
            mViewModel.updateNickname(name)
        }
    }
}
