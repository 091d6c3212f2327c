/*
 * Shows the user's wealth level. It asks MineViewModel for level info under the "User" key. Each
 * time that LiveData emits, it fills the level labels, the remaining-growth text, an experience
 * progress bar and a rules list. Views are looked up from the root view on every emission.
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

class WealthLevelFragment : BaseFragment() {

    private val viewModel: MineViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_wealth_level

    @SuppressLint("SetTextI18n")
    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // The query is sent before observing, and the result arrives through userLevelInfo.
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.queryUserLevelInfo("User")
        viewModel.userLevelInfo.observe(viewLifecycleOwner) { levelInfo ->
            levelInfo ?: return@observe
            requireView().findViewById<TextView>(R.id.tv_current_level_title).text =
                getString(com.galravan.kaco.common.R.string.str_level, levelInfo.currLevel)
            requireView().findViewById<TextView>(R.id.tv_current_level).text =
                getString(com.galravan.kaco.common.R.string.str_level, levelInfo.currLevel)
            // 下一级
            if (levelInfo.nextLevel != null) {
                requireView().findViewById<TextView>(R.id.tv_next_level).text =
                    getString(com.galravan.kaco.common.R.string.str_level, levelInfo.nextLevel)
            }
            // 还需成长才可达到下一等级
            if (levelInfo.needExp != null && levelInfo.nextLevel != null) {
                requireView().findViewById<TextView>(R.id.tv_need_exp).text =
                    getString(com.galravan.kaco.common.R.string.str_need_to_grow, levelInfo.needExp, levelInfo.nextLevel)
            }

            // With no next threshold, the bar is drawn full and only the current experience is
            // shown.
            if (levelInfo.nextExp == null) {
                requireView().findViewById<TextView>(R.id.tv_current_and_next_exp).text =
                    levelInfo.currExp.toString()
                requireView().findViewById<ProgressBar>(R.id.level_progress).progress = 100
            } else {
                // Multiplying by 1f makes the division floating-point before it is scaled to a
                // percentage, so currExp 30 and nextExp 120 give 25.
                requireView().findViewById<ProgressBar>(R.id.level_progress).progress =
                    (1f * levelInfo.currExp / levelInfo.nextExp!! * 100).toInt()
                requireView().findViewById<TextView>(R.id.tv_current_and_next_exp).text =
                    "${levelInfo.currExp}/${levelInfo.nextExp}"
            }
            // The adapter and layout manager are replaced on every emission, which rebuilds the
            // list from levelList.
            requireView().findViewById<RecyclerView>(R.id.rules_list).adapter = LevelRuleAdapter(levelInfo.levelList)
            requireView().findViewById<RecyclerView>(R.id.rules_list).layoutManager = LinearLayoutManager(requireContext())
        }
    }
}
