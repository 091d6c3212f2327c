/*
 * Lets the signed-in user edit their profile: avatar, nickname, birth date, sign, country and
 * tags. Two LiveData observers fill the screen, one on MineViewModel's basic info and one on
 * TagViewModel's tag data, and onResume reloads both every time the screen is shown. Birth date,
 * country and avatar changes each send a UserBasicInfoForm that carries only the changed field.
 * Nickname and sign are edited in separate screens and show up here through the onResume reload.
 * Avatar and country results return through onActivityResult under request codes 188 and 10.
 */
package com.galravan.kaco.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.galravan.kaco.R
import com.galravan.kaco.common.base.BaseVMActivity
import com.galravan.kaco.common.bean.beans.Country
import com.galravan.kaco.common.bean.forms.UserBasicInfoForm
import com.galravan.kaco.common.manager.aliyunoss.OssUpLoadManager
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.inVisible
import com.galravan.kaco.common.suger.isVisible
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.utils.PhotoPickerUtils
import com.galravan.kaco.common.utils.SPUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.TimeUtils
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.core.dialog.TimerPickerDialog
import com.galravan.kaco.core.ui.homepage.HomePageActivity
import com.galravan.kaco.core.ui.homepage.UpdateNicknameActivity
import com.galravan.kaco.core.ui.homepage.UpdateSignActivity
import com.galravan.kaco.core.viewmodel.TagViewModel
import com.galravan.kaco.viewmodel.MineViewModel
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import androidx.activity.viewModels
import kotlinx.android.synthetic.main.activity_edit_user_profile_layout.*

/***
 *     描述：编辑用户信息
 */
@Route(path = "/app/activity/EditUserProfileActivity")
class EditUserProfileActivity : BaseVMActivity<MineViewModel>() {

    // Second view model, used only for the tag section, while mViewModel from the base class
    // handles basic info.
    private val profileViewModel by viewModels<TagViewModel>()

    override fun getLayoutId() = R.layout.activity_edit_user_profile_layout

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        headerActionView.apply {
            textTitle.hide()
            textOperation.show()
            textOperation.setTextColor(Color.parseColor("#4B8DF4"))
            textOperation.text = getString(com.galravan.kaco.common.R.string.str_preview)
        }

        // Every load or update of basic info repaints all fields here. countryEditable also
        // decides whether the country row reacts to taps, since that click handler checks this
        // icon's visibility.
        mViewModel.userBasicInfo.observe(this) {
            ImageUtils.loadImageAvatar(sdv_header, it.headPic)
            tv_user_nick_name.text = it.nickname
            tv_user_birth.text = it.birthDate
            tv_user_intro.text = it.mySign
            tv_user_country.text = it.countryName
            if (it.countryEditable) {
                iv_change_country.show()
            } else {
                iv_change_country.inVisible()
            }
        }
    }

    private fun updateCountry(country: Country) {
        mViewModel.updateUserBasicInfo(UserBasicInfoForm(country = country.code))
    }


    private fun showBirthDatePicker() {
        TimerPickerDialog(mContext, OnTimeSelectListener { date, _ ->
            val oldTime = mViewModel.userBasicInfo.value?.birthDate ?: ""
            val newTime = TimeUtils.formatTime(date.time, TimeUtils.TIME_FORMAT_YEAR_2)
            // An update is sent only when the picked date, formatted with TIME_FORMAT_YEAR_2,
            // differs from the stored string. Before the first load the stored value falls back to
            // empty, so any pick is sent.
            if (oldTime != newTime) {
                mViewModel.updateUserBasicInfo(UserBasicInfoForm(birthDate =newTime ))
            }
        }).show()
    }

    private fun uploadAvatar(paths: MutableList<String>) {
        // An empty selection returns at once, without showing the waiting indicator.
        if(paths.isNotEmpty()) {
            showWaiting()
            OssUpLoadManager.uploadFiles(paths, "user/head") { success, urls ->
                hideWaiting()
                // Status 1 means success. The waiting indicator is hidden before either branch,
                // and only the first returned URL becomes headPic.
                if (success == 1) {
                    val url = urls?.first()
                    url?.let {
                        mViewModel.updateUserBasicInfo(UserBasicInfoForm(headPic = it))
                    }
                } else {
                    ToastUtils.show(com.galravan.kaco.common.R.string.str_upload_fail_tips)
                }
            }
        }
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        headerActionView.textOperation.onClickNew {
            HomePageActivity.start(this, SessionUtils.getUserId())
        }

        rl_modify_avatar.onClickNew {
            PhotoPickerUtils.pickerAvatarMode(this)
        }

        ll_user_nick_name.onClickNew {
            val nickName = mViewModel.userBasicInfo.value?.nickname ?: ""
            UpdateNicknameActivity.NicknameLauncher.start(this, nickName)
        }

        ll_user_birth.onClickNew {
            showBirthDatePicker()
        }

        ll_user_intro.onClickNew {
            val sign = mViewModel.userBasicInfo.value?.mySign ?: ""
            UpdateSignActivity.SignLauncher.start(this, sign)
        }

        ll_user_change_country.onClickNew {
            // The arrow's visibility mirrors countryEditable from the observer, so a country that
            // cannot be edited ignores taps.
            if(iv_change_country.isVisible()) {
                startActivityForResult(Intent(this, CountrySelectActivity::class.java),
                    10)
            }
        }

        profileViewModel.editTagData.observe(this) {
            tag_flow_view.populateTags(true, it.list)
        }
        // Tapping add only clears the mine_tag_new_guide flag through TagAddListener. The
        // iv_tag_new badge is re-evaluated only in onResume.
        tag_flow_view.setOnAddTagClickListener(TagAddListener())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancelled picker, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // 188: avatar picked, 10: country selected
            if(requestCode == 188) {
                val select = PhotoPickerUtils.getSelectedList(data)
                this.uploadAvatar(select)
            } else if(requestCode == 10) {
                val country = data?.getSerializableExtra("country") as Country
                this.updateCountry(country)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This reload runs on every resume, including a return from the nickname and sign screens,
        // which are started without a result callback.
        mViewModel.loadUserBasicInfo()
        profileViewModel.getEditTag()
        // The badge shows until the flag is stored as false. A missing key counts as true, so by
        // default it is visible.
        iv_tag_new.visibility = if (SPUtils.getBoolean("mine_tag_new_guide", true))
            View.VISIBLE else View.GONE
    }
}
