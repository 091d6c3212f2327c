/*
 * Shows the signed-in user's own profile page and sends each of its tiles to a related screen. On
 * resume or unhide the fragment asks MineViewModel to reload the user detail, and on resume also
 * the activity banner. The observers set up from initViews then render those results and copy the
 * profile into SessionUtils. The pull-to-refresh spinner stops when userDetail emits or when
 * showLoadState reports any state other than LOADING. Badge visibility comes from two sources:
 * stored SPUtils/SessionUtils flags read in onResume, and the activity-wide newFlag, which several
 * click handlers set to false.
 */
package com.galravan.kaco.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.galravan.kaco.R
import com.galravan.kaco.activity.CallExperienceCardActivity
import com.galravan.kaco.activity.EditUserProfileActivity
import com.galravan.kaco.activity.GreetingActivity
import com.galravan.kaco.activity.MyAlbumActivity
import com.galravan.kaco.activity.MyChatPriceActivity
import com.galravan.kaco.activity.MyIncomeActivity
import com.galravan.kaco.activity.MyLevelActivity
import com.galravan.kaco.activity.MyWalletActivity
import com.galravan.kaco.activity.SettingActivity
import com.galravan.kaco.activity.UserRelationActivity
import com.galravan.kaco.common.base.BaseVMFragment
import com.galravan.kaco.common.basic.NetState
import com.galravan.kaco.common.basic.NetStateType
import com.galravan.kaco.common.bean.beans.SexAndAgeBean
import com.galravan.kaco.common.bean.beans.UserBasic
import com.galravan.kaco.common.constant.IntentParamKey
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.helper.ImageHelper
import com.galravan.kaco.common.helper.MixedHelper
import com.galravan.kaco.common.helper.StringHelper
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.FlagUtils
import com.galravan.kaco.common.utils.GuideManager
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.utils.SPUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.core.ui.homepage.HomePageActivity
import com.galravan.kaco.viewmodel.MainViewModel
import com.galravan.kaco.viewmodel.MineViewModel
import kotlinx.android.synthetic.main.fragment_user_mine.*

class MineFragment : BaseVMFragment<MineViewModel>() {

    // Scoped to the host activity, so a write to newFlag here reaches every observer of the same
    // MainViewModel in that activity.
    private val sharedViewModel by activityViewModels<MainViewModel>()

    override val layoutId: Int
        get() = R.layout.fragment_user_mine

    override val isRegisterEventBus: Boolean = false

    // Left empty on purpose: loading is started from onResume and onHiddenChanged instead.
    override fun lazyLoadData() {
    }

    private fun initViewModel() {
        mViewModel.userDetail.observe(this, Observer {
            // Each emission ends the swipe spinner, because a reload started by pulling to refresh
            // finishes here.
            refreshView.isRefreshing = false
            renderUserBasic(it)
        })

        mViewModel.activityInfo.observe(this, Observer {
            // An empty imgUrl leaves the banner untouched, so the view keeps whatever it showed
            // last.
            if (it.imgUrl.isNotEmpty()) {
                val size = ImageHelper.getActiveImgSize(it.imgUrl)
                iv_active_gif.setURIWithAspect(
                    StringHelper.getOssImgUrl(it.imgUrl),
                    Integer.MAX_VALUE
                )
                // The size array is read as width at index 0 and height at index 1, and it
                // overrides the layout size after the URI is set.
                iv_active_gif.layoutParams.width = size[0]
                iv_active_gif.layoutParams.height = size[1]
            }
        })
    }

    // Fills the header from one UserBasic and writes the head picture, the whole user and its
    // userType into SessionUtils, so session readers see the latest load. Counts are assigned as
    // the bean holds them, with no formatting.
    @SuppressLint("SetTextI18n")
    private fun renderUserBasic(basicBean: UserBasic) {
        ImageUtils.loadImageAvatar(headImage, basicBean.headPic)
        SessionUtils.setHeaderPic(basicBean.headPic)
        ImageUtils.loadImageWithBlur(bg_blur_image, basicBean.headPic, 1, 5)
        tvNickName.text = basicBean.nickname
        sex_and_age_view.setData(SexAndAgeBean(basicBean.age, basicBean.sex))
        tv_country_name.text = basicBean.countryName
        ImageUtils.loadImageLocal(
            iv_country_flag,
            FlagUtils.getFlagResource(context, basicBean.country)
        )

        tv_follow_num.text = basicBean.following
        tv_follower_num.text = basicBean.followers
        tv_followersIncr.text = basicBean.followersIncr
        tv_like_num.text = basicBean.likes
        tv_likesIncr.text = basicBean.likesIncr
        tv_wallet.text = basicBean.beans
        tv_income.text = basicBean.coins
        tv_user_id.text = "ID:" + basicBean.userId
        charm_level_view.setLevelNum(basicBean.charmLevel)
        wealth_level_view.setLevelNum(basicBean.userLevel)
        // Only one level badge is visible, and the higher level wins. For example, charmLevel 5
        // against userLevel 3 shows the charm badge. On a tie, sex exactly "Female" shows charm,
        // and any other value, including null, shows wealth.
        when {
            basicBean.charmLevel > basicBean.userLevel -> {
                charm_level_view.show()
                wealth_level_view.hide()
            }
            basicBean.charmLevel == basicBean.userLevel -> {
                if (basicBean.sex == "Female") {
                    charm_level_view.show()
                    wealth_level_view.hide()
                } else {
                    wealth_level_view.show()
                    charm_level_view.hide()
                }
            }
            else -> {
                charm_level_view.hide()
                wealth_level_view.show()
            }
        }
        // The same exact "Female" match picks the panel: the greeting entry for female users and
        // the experience-card entry for everyone else, so exactly one of the two is shown.
        if (basicBean.sex == "Female") {
            view_my_experience_card.hide()
            view_greeting_panel.show()
        } else {
            view_my_experience_card.show()
            view_greeting_panel.hide()
        }
        SessionUtils.setCurrentUserInfo(basicBean)
        //更新本地userType
        SessionUtils.setUserType(basicBean.userType)
    }

    private fun showMineGuide() {
        GuideManager.showGuide(
            requireActivity(),
            R.layout.guide_mine_detail,
            "mineDetailGuide",
            com.galravan.kaco.common.R.color.percent60translucentBlack
        )
    }

    override fun initEvents(rootView: View) {
        refreshView.setOnRefreshListener {
            mViewModel.loadUserDetailInfo()
        }
        // The relation screen gets type 1 from the follow tile, 2 from the follower tile and 3
        // from the likes tile. Only this number differs between the three handlers.
        ll_follow.onClickNew {
            startActivity(Intent(activity, UserRelationActivity::class.java).apply {
                putExtra(IntentParamKey.KEY_RELATION_ADAPTER_TYPE.name, 1)
            })
        }
        ll_follower.onClickNew {
            startActivity(Intent(activity, UserRelationActivity::class.java).apply {
                putExtra(IntentParamKey.KEY_RELATION_ADAPTER_TYPE.name, 2)
            })
        }
        ll_likes.onClickNew {
            startActivity(Intent(activity, UserRelationActivity::class.java).apply {
                putExtra(IntentParamKey.KEY_RELATION_ADAPTER_TYPE.name, 3)
            })
        }
        ll_my_income.onClickNew {
            startActivity(Intent(activity, MyIncomeActivity::class.java))
        }
        ll_my_wallet.onClickNew {
            startActivity(Intent(activity, MyWalletActivity::class.java))
        }
        // Clears the stored edit key so onResume hides iv_edit_new next time. Setting newFlag to
        // false then hides the call-card and greeting badges through the observer below, not
        // iv_edit_new.
        iv_edit_profile.onClickNew {
            startActivity(Intent(activity, EditUserProfileActivity::class.java))
            SPUtils.commitBoolean("mine_edit_new_guide", false)
            sharedViewModel.newFlag.value = false
        }

        iv_edit_new.onClickNew {
            startActivity(Intent(activity, EditUserProfileActivity::class.java))
            SPUtils.commitBoolean("mine_edit_new_guide", false)
            sharedViewModel.newFlag.value = false
        }

        view_my_chat_price.onClickNew {
            startActivity(Intent(activity, MyChatPriceActivity::class.java))
        }
        view_my_photo.onClickNew {
            startActivity(Intent(activity, MyAlbumActivity::class.java))
        }
        view_my_level.onClickNew {
            startActivity(Intent(activity, MyLevelActivity::class.java))
        }
        view_setting.onClickNew {
            startActivity(Intent(requireActivity(), SettingActivity::class.java))
        }
        // This flag is cleared in SessionUtils rather than SPUtils, and onResume reads it back for
        // iv_call_card_receive.
        view_my_experience_card.onClickNew {
            startActivity(Intent(requireActivity(), CallExperienceCardActivity::class.java))
            SessionUtils.setTaskFinishRemind(false)
            sharedViewModel.newFlag.value = false
        }
        // Nothing happens until activityInfo has a value with both touchType and touchValue
        // non-null. touchValue is read again from the LiveData's current value.
        iv_active_gif.onClickNew {
            mViewModel.activityInfo.value?.let {
                it.touchType?.let { it1 ->
                    mViewModel.activityInfo.value?.touchValue?.let { it2 ->
                        AppHelper.openTouch(it1, it2)
                    }
                }
            }
        }
        // Opens the home page for the session's user id, not for a field of the rendered bean.
        user_profile_panel.onClickNew {
            HomePageActivity.start(mContext, SessionUtils.getUserId())
        }
        // Clears "greet_new_guide" so iv_greeting_new stays hidden on the next onResume.
        view_greeting_panel.onClickNew {
            startActivity(Intent(requireActivity(), GreetingActivity::class.java))
            SPUtils.commitBoolean("greet_new_guide", false)
            sharedViewModel.newFlag.value = false
        }

        // One flag drives both badges, so a false write hides both and a true write shows both.
        // Either way it overrides the separate values onResume read from storage.
        sharedViewModel.newFlag.observe(this, { isNew ->
            iv_call_card_receive.visibility = if (isNew) View.VISIBLE else View.GONE
            iv_greeting_new.visibility = if (isNew) View.VISIBLE else View.GONE
        })
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        //如果页面使用refreshview, 在这里就进行刷新控件的样式设置
        MixedHelper.setSwipeRefreshStyle(refreshView)
        // Observers are attached here, while the loads themselves start in onResume and
        // onHiddenChanged.
        initViewModel()
    }


    // The hidden value is not checked, so a reload runs both when the fragment is hidden and when
    // it is shown.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mViewModel.loadUserDetailInfo()
    }

    override fun onResume() {
        super.onResume()
        mViewModel.loadUserDetailInfo()
        mViewModel.loadActivityInfo()
        // These badges are set from stored state on every resume. A key that has never been
        // written defaults to true, so its badge shows.
        iv_call_card_receive.visibility =
            if (SessionUtils.getTaskFinishRemind()) View.VISIBLE else View.GONE
        iv_greeting_new.visibility =
            if (SPUtils.getBoolean("greet_new_guide", true)) View.VISIBLE else View.GONE
        iv_edit_new.visibility =
            if (SPUtils.getBoolean("mine_edit_new_guide", true)) View.VISIBLE else View.GONE
        // Runs on every resume, and this fragment keeps no record of having shown the guide.
        showMineGuide()
    }

    // Any state other than LOADING ends the spinner, while LOADING leaves it as it is, so this
    // method never starts it.
    override fun showLoadState(state: NetState) {
        if (state.state != NetStateType.LOADING) {
            refreshView.isRefreshing = false
        }
    }
}
