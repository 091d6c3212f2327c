/*
 * Shows the matched user's profile while their call dials, built from the FastMatchResultBean in
 * the "KEY_FAST_MATCH_RESULT" extra. It watches currentVoiceState on the shared
 * phoneCallViewModel. CALL_ACCEPT just closes the screen. CALL_CLOSE closes it too and, unless the
 * user pressed the back icon, posts StartMatchEvent("ResultPage"). The back icon never calls
 * finish itself: it marks the close as user-made and cancels a dialing call, then waits for
 * CALL_CLOSE to close the screen. System back is ignored, and onNewIntent reloads the views from
 * the new extra.
 */
package com.galravan.kaco.core.ui.match

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.bean.beans.FastMatchResultBean
import com.galravan.kaco.common.bean.beans.SexAndAgeBean
import com.galravan.kaco.common.bean.events.StartMatchEvent
import com.galravan.kaco.common.manager.KacoViewModelManager
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.FlagUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.utils.StatusBarUtil
import com.galravan.kaco.common.widgets.SexAndAgeView
import com.galravan.kaco.core.R
import com.galravan.kaco.core.ui.homepage.HomePageActivity
import com.facebook.drawee.view.SimpleDraweeView
import org.greenrobot.eventbus.EventBus

class MatchSuccessActivity : BaseActivity() {

    /**
     * Assigned in loadMatchData, and read again by the header click to open the homepage.
     */
    private lateinit var fastMatchResult: FastMatchResultBean
    /**
     * Taken from KacoViewModelManager rather than created per activity, so call state is shared
     * with the call screens.
     */
    private val phoneCallViewModel = KacoViewModelManager.phoneCallViewModel

    /**
     * Tells a close made by the back icon apart from one caused by the other side or the call
     * ending, which decides whether matching restarts.
     */
    private var closedByUser = false

    private fun loadMatchData() {
        // The non-null cast throws if the extra is missing or null, for example when
        // MatchProgressActivity had no stored result.
        fastMatchResult = intent.getSerializableExtra("KEY_FAST_MATCH_RESULT") as FastMatchResultBean

        val ivHeader: SimpleDraweeView = findViewById(R.id.iv_header)
        ImageUtils.loadImageWithPlaceHolder(ivHeader, fastMatchResult.userInfo.headPic)

        val ivBlurHeader: SimpleDraweeView = findViewById(R.id.iv_blur_header)
        ImageUtils.loadImageWithBlur(ivBlurHeader, fastMatchResult.userInfo.headPic, 1, 5)

        val tvNickname:TextView = findViewById(R.id.tv_nickname)
        tvNickname.text = fastMatchResult.userInfo.nickname

        val sexAndAgeView:SexAndAgeView = findViewById(R.id.sex_and_age_view)
        sexAndAgeView.setData(SexAndAgeBean(fastMatchResult.userInfo.age, fastMatchResult.userInfo.sex))

        val ivCountryFlag: SimpleDraweeView = findViewById(R.id.iv_country_flag)
        ImageUtils.loadImageLocal(
            ivCountryFlag,
            FlagUtils.getFlagResource(mContext, fastMatchResult.userInfo.country)
        )

        val tvDialing: TextView = findViewById(R.id.tv_dialing)
        // The string resource gets a literal "..." appended.
        tvDialing.text = getString(R.string.dialing) + "..."
    }

    override fun getLayoutId() = R.layout.act_match_success

    override fun initEvents(rootView: View) {

        val ivBack: ImageView = findViewById(R.id.iv_back)
        ivBack.onClickNew {
            // Set before cancelling so that the CALL_CLOSE observer sees it and skips posting
            // StartMatchEvent.
            closedByUser = true
            // A call is cancelled only while dialing, and in any other state the tap just sets the
            // flag and the screen stays open.
            if (phoneCallViewModel.currentVoiceState.value != null &&
                phoneCallViewModel.currentVoiceState.value == "CALL_CALLING"
            ) {
                phoneCallViewModel.cancelVoice("Normal")
            }
        }

        val ivHeader: SimpleDraweeView = findViewById(R.id.iv_header)
        ivHeader.onClickNew {
            HomePageActivity.start(this, fastMatchResult.userInfo.userId)
        }
    }

    override fun initViews(rootView: View, bundle: Bundle?) {

        StatusBarUtil.setTransparent(this)
        headerActionView.hide()

        loadMatchData()

        // As LiveData, the current value is also delivered when the observer becomes active, not
        // only later changes.
        phoneCallViewModel.currentVoiceState.observe(this, Observer {
            if (it != null) {
                when (it) {
                    "CALL_CLOSE" -> {
                        if (!closedByUser) {
                            // A close the user did not start asks for a new match from this result
                            // page.
                            EventBus.getDefault().post(StartMatchEvent("ResultPage"))
                        }
                        finish()
                    }
                    "CALL_ACCEPT" -> {
                        // An accepted call closes the screen without posting any event.
                        finish()
                    }
                }
            }
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the intent is what lets loadMatchData read the new extra, because getIntent
        // would otherwise still return the first one.
        setIntent(intent)
        loadMatchData()
    }

    /**
     * Leaving the screen therefore depends on currentVoiceState reaching CALL_CLOSE or
     * CALL_ACCEPT.
     */
    override fun onBackPressed() {
        // Back press is intentionally ignored on this screen.
    }

}
