/*
 * Shows the user's receiving accounts in a list and runs a two-step delete. Tapping a row's delete
 * button records its position and asks the view model to delete with no code. A false
 * accountDeleted then opens a dialog that collects a verification code and repeats the request,
 * and a true result removes the recorded row. The list is reloaded on every resume, so accounts
 * added through AddAccountActivity appear on return, and loadState shows a loading dialog around
 * each request.
 */
package com.galravan.kaco.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.galravan.kaco.R
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.base.dialog.LoadingDialog
import com.galravan.kaco.common.basic.NetStateType
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.dialog.DeleteAccountDialog
import com.galravan.kaco.adapter.ReceivingAccountAdapter
import com.galravan.kaco.viewmodel.MineViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class ReceivingAccountActivity: BaseActivity(),
    OnItemChildClickListener {
    override val layoutId: Int
        get() = R.layout.activity_receiving_account

    /**
     * The view model is scoped to this activity, so it and its LiveData survive configuration
     * changes.
     */
    private val viewModel: MineViewModel by viewModels()
    private val adapter: ReceivingAccountAdapter by lazy { ReceivingAccountAdapter() }
    /**
     * -1 means no row has been chosen, and a successful delete while it is -1 removes nothing from
     * the list.
     */
    private var clickedPosition = -1

    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        headerActionView.getTextOperation().onClickNew {
            startActivity(Intent(this, AddAccountActivity::class.java))
        }
        findViewById<TextView>(R.id.tv_feedback).onClickNew {
            ARouter.getInstance().build("/app/activity/FEEDBACK_ACTIVITY").navigation(this)
        }

    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // A recreated screen keeps the chosen row: the code dialog it shows again deletes that row.
        clickedPosition = savedInstanceState?.getInt("clickedPosition", -1) ?: -1
        headerActionView.getTextTitle().text = getString(R.string.str_receiving_account_title)
        headerActionView.getTextOperation().show()
        headerActionView.getTextOperation().setTextColor(Color.parseColor("#4B8DF4"))
        headerActionView.getTextOperation().text = getString(R.string.str_add)
        setupList()
        // Every list emission replaces the adapter's data in full.
        viewModel.accountList.observe(this) {
            adapter.setList(it)
        }
        viewModel.loadState.observe(this) {
            when (it.state) {
                // Any state other than LOADING, success or error alike, closes the dialog.
                NetStateType.LOADING -> loadingDialog.showDialog()
                else -> loadingDialog.dismiss()
            }
        }
        viewModel.accountDeleted.observe(this) {
            if (it) {
                //删除成功
                if (clickedPosition != -1) {
                    adapter.removeAt(clickedPosition)
                }
            } else {
                //弹出收款账户删除组件
                DeleteAccountDialog(object : DeleteAccountDialog.OnConfirmListener {
                    override fun onConfirm(verifyCode: String) {
                        // Reads the row saved in clickedPosition, which is also restored after
                        // recreation, so the code is sent for the same account the user tapped.
                        deleteAccount(adapter.data[clickedPosition].accountId.toString(), verifyCode)
                    }
                }).show(supportFragmentManager, "DeleteAccountDialog")
            }
        }
    }

    private fun deleteAccount(accountId: String, verifyCode: String?) {
        val jsonObject = JSONObject()
        jsonObject["accountId"] = accountId
        // verifyCode may be null: the first request carries no code, and its false result is what
        // brings up the code dialog.
        jsonObject["verifyCode"] = verifyCode
        viewModel.deleteAccount(jsonObject)
    }

    private fun setupList() {
        findViewById<RecyclerView>(R.id.account_list).adapter = adapter
        // The empty view offers the same add-account action as the header button. It is inflated
        // against the list without attaching, so the adapter can place it.
        val emptyView = layoutInflater.inflate(R.layout.view_empty_default, findViewById<RecyclerView>(R.id.account_list), false)
        emptyView.onClickNew {
            startActivity(Intent(this, AddAccountActivity::class.java))
        }
        adapter.setEmptyView(emptyView)
        // The tip layout sits above the rows as a header.
        adapter.setHeaderView(createHeaderView())
        adapter.setOnItemChildClickListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The position is saved here and read back in initViews under the same key.
        outState.putInt("clickedPosition", clickedPosition)
    }

    private fun createHeaderView(): View {
        return layoutInflater.inflate(R.layout.item_receiving_account_tip, findViewById<RecyclerView>(R.id.account_list), false)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.btn_delete -> {
                clickedPosition = position
                //删除账户
                deleteAccount(this.adapter.data[position].accountId.toString(), null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here, rather than once in initViews, refreshes the list after returning from
        // the add or feedback screens.
        viewModel.loadAccountList()
    }
}
