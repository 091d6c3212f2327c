/*
 * Shows a list of preset API root addresses in three groups (production as type 1, local as type
 * 2, example as type 3) and lets the user apply one or type their own. initViews fills beanList in
 * group order and passes it to the adapter. initEvents wires the row apply button and the manual
 * button, and both lead to saveUrlAndRestart, which stores the address under the MMKV key "url"
 * and restarts the process into WelcomeActivity.
 */
package com.galravan.kaco.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.galravan.kaco.R
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.suger.onAdapterChildClickNew
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.ToastUtils
import com.jakewharton.processphoenix.ProcessPhoenix
import com.tencent.mmkv.MMKV
import kotlinx.android.synthetic.main.env_config_act.*

@Route(path = "/app/activity/EnvironmentConfigurationActivity")
class EnvironmentConfigurationActivity : BaseActivity() {
    private val adapter: EnvironmentConfigAdapter by lazy { EnvironmentConfigAdapter() }
    private val beanList: ArrayList<EnvironmentConfigurationBean> by lazy { arrayListOf() }

    //正式的对外使用的地址
    private val productionUrls: ArrayList<String> by lazy {
        arrayListOf("https://api.backend.example/")
    }

    //本地调试的接口
    private val localUrls: ArrayList<String> by lazy {
        arrayListOf("http://192.168.96.231:7777/", "http://192.168.96.237:7777/")
    }

    /**
     * 例子地址
     */
    private val exampleUrls: ArrayList<String> by lazy {
        arrayListOf("test1 例子，自己修改", "test2 例子，自己修改", "test3 例子，自己修改")
    }

    override fun getLayoutId(): Int {
        return R.layout.env_config_act
    }

    private fun addUrlBeans(list: List<String>, type: Int) {
        list.forEachIndexed { index, it ->
            val bean = EnvironmentConfigurationBean()
            // Only index 0 of each list passed in is flagged, which marks the start of that group.
            if (index == 0) bean.isFirst = true
            bean.type = type
            bean.url = it
            // contains compares beans by url only, so an address that an earlier group already
            // added is skipped and keeps that group's type.
            if (!beanList.contains(bean))
                beanList.add(bean)
        }
    }

    /**
     * 保存设置的网络根地址，并重启App
     */
    private fun saveUrlAndRestart(url: String) {
        // The restart only happens when the MMKV write reports success; if the write fails,
        // nothing happens and no message is shown.
        if (MMKV.defaultMMKV().encode("url", url)) ProcessPhoenix.triggerRebirth(this, Intent(this, WelcomeActivity::class.java))
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // Clearing first means the list is rebuilt from the three source lists each time.
        beanList.clear()
        addUrlBeans(productionUrls, 1)
        addUrlBeans(localUrls, 2)
        addUrlBeans(exampleUrls, 3)
        rvList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvList.adapter = adapter
        adapter.setList(beanList)
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        adapter.onAdapterChildClickNew { _, view, position ->
            when (view.id) {
                R.id.tvApplyUrl -> {
                    val item = adapter.getItem(position)
                    // The example entries do not start with http, so applying one shows this
                    // message instead of saving.
                    if (item.url.startsWith("http")) {
                        saveUrlAndRestart(item.url)
                    } else {
                        ToastUtils.show("不是正常的ip地址，请查看并修改~！")
                    }
                }
            }
        }
        btn.onClickNew {
            val url = etUrl.text.toString()
            // Any text beginning with http, including https, is saved; other input is ignored
            // without a message.
            if (url.isNotEmpty() && url.startsWith("http")) {
                saveUrlAndRestart(url)
            }
        }
    }
}
