/*
 * Lets the user pick a country from a region list loaded through MineViewModel, with letter group
 * headers, a side bar for jumping to a letter, and a search box. loadCountries starts the load and
 * observes regionList. Each emission marks group starts, fills the adapter and builds the side bar
 * from the distinct index letters. Typing filters the loaded list by name, area code or code.
 * Tapping a row returns that Country under the "country" extra with RESULT_OK.
 */
package com.galravan.kaco.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galravan.kaco.R
import com.galravan.kaco.adapter.CountryAdapter
import com.galravan.kaco.adapter.StringAdapter
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.basic.NetStateType
import com.galravan.kaco.common.bean.beans.Country
import com.galravan.kaco.common.helper.MixedHelper
import com.galravan.kaco.common.statistics.StatisticManager
import com.galravan.kaco.common.utils.NetUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.viewmodel.MineViewModel
import java.io.Serializable
import java.util.Locale

class CountrySelectActivity : BaseActivity() {

    private val adapterLazy = lazy { CountryAdapter() }
    private val viewModelLazy by viewModels<MineViewModel>()

    /**
     * Reused buffer for the current search result, cleared and refilled on every text change.
     */
    private var countries: MutableList<Country> = mutableListOf()
    /**
     * Despite the name, this holds the full loaded list, and search reads from it.
     */
    private var filteredCountries: List<Country> = listOf()
    private val indexLetters = mutableListOf<String>()

    // Loads the country list and renders it with group headers.
    private fun loadCountries() {
        viewModel.loadRegionList()

        // Cleared only once before observing, so letters from repeated emissions build up here;
        // the toSet call below drops the repeats.
        indexLetters.clear()
        viewModel.regionList.observe(this) { data ->
            val list = findViewById<RecyclerView>(R.id.rv_list)
            list.adapter = adapter

            if (data != null) {
                var last: String? = null
                filteredCountries = data.map { item ->
                    item.apply {
                        // A header is marked whenever index differs from the previous item's, so
                        // indexes A, A, B give true, false, true. Items sharing an index get one
                        // header only if they arrive adjacent.
                        groupFirst = (last != index)
                        last = index
                        indexLetters.add(item.index)
                    }
                }
                adapter.setEmptyView(MixedHelper.getEmptyView(mContext))
                adapter.setList(filteredCountries)

                adapter.setOnItemClickListener { _, _, position ->
                    val intent = Intent()
                    intent.putExtra("country", adapter.data[position] as Serializable)
                    setResult(RESULT_OK, intent)
                    finish()
                }
                // toSet keeps first-seen order, so letters A, A, B become side bar entries A, B.
                setupSideBar(indexLetters.toSet().toList())
            } else {
                // A null emission counts as a failed load and shows the error view instead of the
                // list.
                adapter.setEmptyView(MixedHelper.getErrorView(mContext))
            }
        }
    }

    private fun setupSideBar(data: List<String>) {
        val sideBarAdapter = StringAdapter(data.toMutableList())
        val sideBar = findViewById<RecyclerView>(R.id.side_bar)
        sideBar.adapter = sideBarAdapter
        sideBarAdapter.setOnItemClickListener { _, _, position ->
            for ((index, country) in adapter.data.withIndex()) {
                if (country.index == sideBarAdapter.data[position]) {
                    val list = findViewById<RecyclerView>(R.id.rv_list)
                    (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        index,
                        0
                    )
                    break
                }
            }
        }
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        // Shows the waiting indicator only in the LOADING state and hides it for every other
        // state.
        viewModel.loadState.observe(this) {
            when (it.state) {
                NetStateType.LOADING -> showWaiting()
                else -> hideWaiting()
            }
        }
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // The event is recorded only when SessionUtils.userId is below 1.
        if (SessionUtils.userId < 1) {
            StatisticManager.loginEventStatistic("CLICK_REGION")
        }

        headerActionView.textTitle.text = getString(com.galravan.kaco.common.R.string.str_user_country)

        // Without a connection no load starts, so the list stays empty apart from the toast.
        if (NetUtils.isNetworkConnected()) {
            loadCountries()
        } else {
            ToastUtils.show(2131886280)
        }

        val search = findViewById<EditText>(R.id.etSearch)
        search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(edit: Editable) {
                val keyword = edit.toString()
                countries.clear()

                // A blank keyword, including one made only of spaces, restores the full list.
                if (keyword.isBlank()) {
                    countries.addAll(filteredCountries)
                } else {
                    // filter
                    filteredCountries.forEach {
                        // Both sides are lowercased with Locale.ROOT, so matching ignores case the
                        // same way under any device locale; for example, keyword "us" matches a
                        // name or code containing "US".
                        if (it.name.toLowerCase(Locale.ROOT)
                                .contains(keyword.toLowerCase(Locale.ROOT))
                            || it.areaCode.toLowerCase(Locale.ROOT)
                                .contains(keyword.toLowerCase(Locale.ROOT))
                            || it.code.toLowerCase(Locale.ROOT)
                                .contains(keyword.toLowerCase(Locale.ROOT))
                        ) {
                            countries.add(it)
                        }
                    }
                }
                adapter.setList(countries)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })
    }

    private val adapter: CountryAdapter
        get() = adapterLazy.value

    private val viewModel: MineViewModel
        get() = viewModelLazy

    override val layoutId: Int
        get() = 2131492916
}
