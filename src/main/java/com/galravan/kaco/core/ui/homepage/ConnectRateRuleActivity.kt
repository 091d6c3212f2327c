/*
 * Shows the connect rate rules. When the views are set up, it sets the title, asks the view model
 * to load the rules and observes the result. Each result fills a vertical list with the rule
 * entries and a tips line with the daily limit.
 */
package com.galravan.kaco.core.ui.homepage

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.galravan.kaco.common.base.BaseVMActivity
import com.galravan.kaco.core.R
import com.galravan.kaco.core.adapter.ConnectRateRuleAdapter
import com.galravan.kaco.core.viewmodel.HomePageViewModel
import kotlinx.android.synthetic.main.act_connect_rate_rule.*

class ConnectRateRuleActivity : BaseVMActivity<HomePageViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.act_connect_rate_rule
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        headerActionView.textTitle.text = getString(R.string.str_connect_rate)

        observeRules()
    }

    private fun observeRules() {
        // The load is requested before observing. LiveData still delivers its latest value to the
        // observer once the activity is started.
        mViewModel.loadConnectRateRule()
        mViewModel.connectRateRuleData.observe(this, Observer { item ->
            rules_list.adapter = ConnectRateRuleAdapter(item.cfgList)
            // Each emission builds a new adapter and layout manager, which replace the previous
            // list rather than updating it.
            rules_list.layoutManager = LinearLayoutManager(mContext)
            tv_connect_rate_tips.text = getString(R.string.str_connect_rate_tips,item.rateLimitPerDay)
        })
    }

}
