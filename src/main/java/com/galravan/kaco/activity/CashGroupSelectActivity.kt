/*
 * Shows a selectable list of PayType entries taken from the CashParamField in the launching
 * intent. The entries are sorted by itemName, and the first entry of each first-letter run is
 * marked as a group start. Launcher.start opens the screen for a result. Tapping a row returns
 * that PayType under the "group" extra with RESULT_OK and closes the screen.
 */
package com.galravan.kaco.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galravan.kaco.R
import com.galravan.kaco.adapter.PayTypeAdapter
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.bean.beans.CashParamField
import com.galravan.kaco.common.bean.beans.PayType
import com.galravan.kaco.common.utils.ForceUtils
import java.io.Serializable

class CashGroupSelectActivity : BaseActivity() {

    /**
     * Built on first read through the adapter property below.
     */
    private val adapterLazy = lazy { PayTypeAdapter() }
    private var payTypes = listOf<PayType>()

    /**
     * Compares itemName with plain String ordering, so sorting is case-sensitive and uppercase
     * initials come before lowercase ones.
     */
    class ItemNameComparator : Comparator<PayType> {
        override fun compare(o1: PayType, o2: PayType): Int {
            return compareValues(o1.itemName, o2.itemName)
        }
    }

    private fun setupList() {
        val field = this.intent.getSerializableExtra(
            "dataSource"
        ) as CashParamField
        val dataSource = field.dataSource

        val list = findViewById<RecyclerView>(R.id.rv_list)
        list.adapter = adapter

        // Holds the previous item's first letter. Sorting keeps equal letters adjacent, so only
        // the first of each run gets groupFirst true; for example, Apple, Avocado, Bank give true,
        // false, true.
        var last: String? = null
        payTypes = dataSource.sortedWith(ItemNameComparator())
            .map { item ->
                item.apply {
                    firstLetter = itemName.first().toString()
                    groupFirst = (last != firstLetter)
                    last = firstLetter
                }
            }

        adapter.setList(payTypes)

        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            // The tapped PayType is passed back through the result intent for the caller's
            // onActivityResult.
            intent.putExtra("group", adapter.data[position] as Serializable)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        headerActionView.textTitle.text = this.intent.getStringExtra("title")

        setupList()
    }

    private val adapter: PayTypeAdapter
        get() = adapterLazy.value

    companion object Launcher {
        fun start(activity: Activity, cashParamField: CashParamField, title: String) {
            val intent = Intent(activity, CashGroupSelectActivity::class.java)
            // Nothing is started when ForceUtils.activityMatch rejects the intent.
            if (ForceUtils.activityMatch(intent)) {
                intent.putExtra("dataSource", cashParamField)
                intent.putExtra("title", title)
                activity.startActivityForResult(intent, 20)
            }
        }
    }

    override val layoutId: Int
        get() = 2131492912
}
