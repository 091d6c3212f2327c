/*
 * Shows the user's charm level: it requests the level info for "Charm" and, on each non-null
 * emission, fills the current and next level labels, the experience still needed, a progress bar
 * and the rules list. A missing nextExp is treated as the top level, with a full bar and only the
 * current experience shown.
 */
package com.galravan.kaco.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galravan.kaco.R
import com.galravan.kaco.adapter.LevelRuleAdapter
import com.galravan.kaco.common.base.BaseFragment
import com.galravan.kaco.viewmodel.MineViewModel

class CharmLevelFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_charm_level
    }

    private val viewModel: MineViewModel by viewModels()

    @SuppressLint("SetTextI18n")
    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // The request starts before the observer is attached; the LiveData delivers the result
        // whenever it arrives.
        viewModel.queryUserLevelInfo("Charm")
        viewModel.userLevelInfo.observe(this){
            if (it == null) return@observe
            val tvCurrentLevelTitle = requireView().findViewById<TextView>(R.id.tv_current_level_title)
            tvCurrentLevelTitle.text = getString(R.string.str_level, it.currLevel)
            val tvCurrentLevel = requireView().findViewById<TextView>(R.id.tv_current_level)
            tvCurrentLevel.text = getString(R.string.str_level, it.currLevel)
            // The next-level label is only updated when a next level exists; otherwise it keeps
            // its layout text.
            it.nextLevel?.let { nextLevel->
                val tvNextLevel = requireView().findViewById<TextView>(R.id.tv_next_level)
                tvNextLevel.text = getString(R.string.str_level, nextLevel)
            }

            //如果当前的等级不是最高级 则显示下面的成长值
            if (it.needExp != null && it.nextLevel != null)
            {
                val tvNextLevelTitle = requireView().findViewById<TextView>(R.id.tv_need_exp)
                tvNextLevelTitle.text =
                    getString(R.string.str_need_to_grow, it.needExp ?: 0, it.nextLevel ?: 0)
            }


            if (it.nextExp == null)
            {
                val tvCurrentAndNextExp = requireView().findViewById<TextView>(R.id.tv_current_and_next_exp)
                tvCurrentAndNextExp.text = it.currExp.toString()
                val levelProgress = requireView().findViewById<ProgressBar>(R.id.level_progress)
                levelProgress.progress = 100
            }else{
                val levelProgress = requireView().findViewById<ProgressBar>(R.id.level_progress)
                // The 1.0f forces float division: currExp 30 and nextExp 120 give 0.25 * 100 = 25,
                // where integer division would give 0.
                levelProgress.progress =
                    ((1.0f * (it.currExp)) / it.nextExp!! * 100).toInt()
                val tvCurrentAndNextExp = requireView().findViewById<TextView>(R.id.tv_current_and_next_exp)
                tvCurrentAndNextExp.text = "${it.currExp}/${it.nextExp}"
            }
            // Each emission builds a new adapter and layout manager from levelList, replacing any
            // earlier ones.
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.rules_list)
            val ruleAdapter = LevelRuleAdapter(it.levelList)
            recyclerView.adapter = ruleAdapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
    }
}
