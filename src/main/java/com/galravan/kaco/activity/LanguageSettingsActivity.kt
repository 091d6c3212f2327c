/*
 * Lets the user pick one of four app languages (en, zh-HK, hi, vi) and restarts the app in the
 * chosen one. initViews sizes each radio button's icon, checks the button matching the language
 * stored in SessionUtils and starts observing MineViewModel.languageUpdated. Clicking a different
 * language sends an update request through the view model and records its index in languageIndex.
 * When languageUpdated emits, the observer turns that index back into a language code, saves it to
 * SessionUtils and relaunches WelcomeActivity in a fresh task.
 */
package com.galravan.kaco.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatRadioButton
import com.galravan.kaco.R
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.bean.forms.UserLanguageForm
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.viewmodel.MineViewModel

class LanguageSettingsActivity : BaseActivity() {
    /**
     * Shared by the click handlers, which send the update request, and the observer in initViews,
     * which reacts to its result.
     */
    private val viewModel: MineViewModel by viewModels()


    /**
     * setCompoundDrawables draws a drawable only at the bounds already set on it, so the bounds
     * are fixed first; the icon goes in the right-hand slot.
     */
    private fun setRadioIcon(btn: RadioButton) {
        val dr = resources.getDrawable(R.drawable.tab_btn_radio)
        //设置大小 dp
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, resources.displayMetrics)
        // The dp value is converted to pixels and truncated; at a density of 2.625, 16dp gives
        // 42.0, so the icon is 42 by 42 pixels.
        val rect = Rect(0, 0, size.toInt(), size.toInt())
        dr.bounds = rect
        btn.setCompoundDrawables(null, null, dr ,null)
    }

    /**
     *  景气更新语言后，再次冷启动欢迎界面
     */
    private fun openWelcomeAndFinish() {
        finish()
        val intent = Intent(this, WelcomeActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes every activity in the task, so nothing built with the
        // old language stays on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun getLayoutId(): Int =  R.layout.activity_language_setting

    /**
     * 0 means no known language; 1 to 4 stand for en, zh-HK, hi and vi, matching the order used in
     * the click handlers and the observer.
     */
    private var languageIndex = 0
    override fun initEvents(rootView: View) {
        super.initEvents(rootView)

        findViewById<AppCompatRadioButton>(R.id.language_EN).also {
            onClickNew(it) {
                // Clicking the language already stored sends no request, so no restart follows.
                if (SessionUtils.getLang() != "en") {
                    viewModel.updateUserLanguage(UserLanguageForm("en"))
                    languageIndex = 1
                }
            }
        }


        findViewById<AppCompatRadioButton>(R.id.language_ZH_HK).also {
            onClickNew(it) {
                if (SessionUtils.getLang() != "zh-HK") {
                    viewModel.updateUserLanguage(UserLanguageForm("zh-HK"))
                    languageIndex = 2
                }
            }
        }
        findViewById<AppCompatRadioButton>(R.id.language_HI).also {
            onClickNew(it) {
                if (SessionUtils.getLang() != "hi") {
                    viewModel.updateUserLanguage(UserLanguageForm("hi"))
                    languageIndex = 3
                }
            }
        }
        findViewById<AppCompatRadioButton>(R.id.language_VI).also {
            onClickNew(it) {
                if (SessionUtils.getLang() != "vi") {
                    viewModel.updateUserLanguage(UserLanguageForm("vi"))
                    languageIndex = 4
                }
            }
        }
    }
    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        headerActionView.textTitle.text = getString(com.galravan.kaco.common.R.string.LanguageSettings_title)
        val userLang = SessionUtils.getLang()
        findViewById<AppCompatRadioButton>(R.id.language_EN).also {
            setRadioIcon(it)
        }
        findViewById<AppCompatRadioButton>(R.id.language_ZH_HK).also {
            setRadioIcon(it)
        }
        findViewById<AppCompatRadioButton>(R.id.language_HI).also {
            setRadioIcon(it)
        }
        findViewById<AppCompatRadioButton>(R.id.language_VI).also {
            setRadioIcon(it)
        }

        // A stored code outside these four leaves every button unchecked and languageIndex at 0.
        when (userLang) {
            "en" -> {
                findViewById<AppCompatRadioButton>(R.id.language_EN).also {
                    it.isChecked = true
                    languageIndex = 1
                }
            }
            "zh-HK" -> {
                findViewById<AppCompatRadioButton>(R.id.language_ZH_HK).also {
                    it.isChecked = true
                    languageIndex = 2
                }
            }
            "hi" -> {
                findViewById<AppCompatRadioButton>(R.id.language_HI).also {
                    it.isChecked = true
                    languageIndex = 3
                }
            }
            "vi" -> {
                findViewById<AppCompatRadioButton>(R.id.language_VI).also {
                    it.isChecked = true
                    languageIndex = 4
                }
            }
        }


        // The emitted value is not read; the language to save comes from languageIndex, which the
        // last click set before its request was sent.
        viewModel.languageUpdated.observe(this@LanguageSettingsActivity) {
            when (languageIndex) {
                1 -> {
                    SessionUtils.setLang("en")
                }
                2 -> {
                    SessionUtils.setLang("zh-HK")
                }
                3 -> {
                    SessionUtils.setLang("hi")
                }
                4 -> {
                    SessionUtils.setLang("vi")
                }
            }
            // The restart runs even when languageIndex matches none of the four cases and no
            // language was saved.
            openWelcomeAndFinish()
        }

    }
}
