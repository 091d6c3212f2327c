/*
 * Provides the common report screen: the type list comes from the view model's
 * managerListLiveData, and the user's checks are kept as itemValue strings in insertion order.
 * Picked images are replaced wholesale when the picker returns, since the picker is opened with
 * the current selection. A subclass's submitReport() reads the choices through the public getters
 * and submits through ReportTypeHelper, which shows the waiting dialog. reportResultLiveData then
 * either closes the screen or re-enables the button.
 */
package com.galravan.kaco.ui.report

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galravan.kaco.R
import com.galravan.kaco.common.base.BaseVMActivity
import com.galravan.kaco.common.basic.NetStateType
import com.galravan.kaco.common.bean.beans.ManagerInfo
import com.galravan.kaco.common.bean.forms.ReportForm
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.PhotoPickerUtils
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.core.adapter.AddImageAdapter
import com.galravan.kaco.viewmodel.CommonReportViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia

/**
 * 举报页的公共部分：举报类型（可多选）、描述、图片（最多 3 张）和提交按钮。
 * 子类在 submitReport() 里校验、上传图片，再经 getReportType().submitReport(form) 提交；
 * 提交成功后提示并关闭页面，失败时按钮恢复可点。
 */
abstract class BaseReportActivity : BaseVMActivity<CommonReportViewModel>() {

    /**
     * Refilled on every managerListLiveData emission; TypeAdapter reads it directly, so it must
     * change only together with a notify call.
     */
    private val reportTypes = mutableListOf<ManagerInfo>()

    /** 勾选的类型（itemValue），按勾选顺序 */
    private val checkedTypes = linkedSetOf<String>()
    /**
     * Replaced, not mutated, when the picker returns; the adapter is given the new list each time
     * so both hold the same object.
     */
    private var selectedMedia: MutableList<LocalMedia> = mutableListOf()
    private val reportTypeHelper = ReportTypeHelper()

    private val photoAdapter by lazy {
        AddImageAdapter(this, object : AddImageAdapter.OnAddPicClickListener {
            override fun onAddPicClick() {
                // Passes the current selection so the picker opens with it checked and returns the
                // full set, capped at MAX_PICS.
                PhotoPickerUtils.pickerMultiMode(this@BaseReportActivity, MAX_PICS, selectedMedia, true)
            }
        })
    }

    private val typeAdapter = TypeAdapter()

    override fun getLayoutId(): Int = R.layout.activity_feedback_report

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        headerActionView.textTitle.text = getString(R.string.str_report)
        findViewById<RecyclerView>(R.id.feedback_report_types).run {
            layoutManager = LinearLayoutManager(this@BaseReportActivity)
            isNestedScrollingEnabled = false
            adapter = typeAdapter
        }
        photoAdapter.setMaxCount(MAX_PICS)
        photoAdapter.setMediaList(selectedMedia)
        findViewById<RecyclerView>(R.id.addPicListView).run {
            // MAX_PICS columns, so at most three pictures fit in one row.
            layoutManager = GridLayoutManager(this@BaseReportActivity, MAX_PICS)
            isNestedScrollingEnabled = false
            adapter = photoAdapter
        }
        mViewModel.managerListLiveData.observe(this, Observer { list ->
            reportTypes.clear()
            reportTypes.addAll(list ?: emptyList())
            // 重新加载后去掉已不存在的类型
            checkedTypes.retainAll(reportTypes.map { it.itemValue }.toSet())
            typeAdapter.notifyDataSetChanged()
        })
        mViewModel.reportResultLiveData.observe(this, Observer { result ->
            hideWaiting()
            // Any other result, including a null one, leaves the screen open and makes the button
            // clickable again.
            if (result?.state == NetStateType.SUCCESS) {
                ToastUtils.show(R.string.feedback_report_success)
                finish()
            } else {
                // 失败原因已由 request 统一提示
                findViewById<TextView>(R.id.apply_button).isEnabled = true
            }
        })
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        findViewById<TextView>(R.id.apply_button).onClickNew {
            submitReport()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the picker replaces the selection; a cancel keeps the
        // previous pictures.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 选择器带着已选的图片打开，返回的就是全部已选
            selectedMedia = PictureSelector.obtainMultipleResult(data)
            photoAdapter.setMediaList(selectedMedia)
            photoAdapter.notifyDataSetChanged()
        }
    }

    /** 校验并提交举报 */
    abstract fun submitReport()

    /**
     * The same helper for the life of the activity, created with the activity so its calls reach
     * this activity's view model.
     */
    fun getReportType(): ReportTypeHelper = reportTypeHelper

    /** 勾选的举报类型，逗号分隔；没有勾选时为空串 */
    fun getCheckoutReportType(): String = checkedTypes.joinToString(",")

    fun getInputContent(): String = findViewById<EditText>(R.id.input_text).text.toString().trim()

    /**
     * Returns the live list, which is replaced on the next picker result, so callers should read
     * it when they submit.
     */
    fun getImageSelect(): List<LocalMedia> = selectedMedia

    /** 图片上传失败：关等待框，按钮恢复，提示 */
    fun showUploadFileErr() {
        // Undoes the waiting dialog and the disabled button a subclass sets before uploading,
        // since no report result will arrive.
        hideWaiting()
        findViewById<TextView>(R.id.apply_button).isEnabled = true
        ToastUtils.show(R.string.str_upload_fail_tips)
    }

    /** 举报类型的加载与举报的提交 */
    inner class ReportTypeHelper {
        fun requestReportTypes() {
            mViewModel.queryReportList()
        }

        fun submitReport(reportForm: ReportForm) {
            // Shown here and hidden by the reportResultLiveData observer, so every call must lead
            // to a result emission or the dialog stays.
            showWaiting()
            mViewModel.reportLiveUser(reportForm)
        }
    }

    private inner class TypeAdapter : RecyclerView.Adapter<TypeAdapter.Holder>() {

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(R.id.feedback_report_type_name)
            val check: CheckBox = view.findViewById(R.id.feedback_report_type_check)
        }

        override fun getItemCount(): Int = reportTypes.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_feedback_report_type, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = reportTypes[position]
            holder.name.text = item.itemName
            holder.check.isChecked = item.itemValue in checkedTypes
            holder.itemView.setOnClickListener {
                // remove returns false when the type is unchecked, and the type is added instead;
                // checking an unchecked type puts it at the end of the order.
                if (!checkedTypes.remove(item.itemValue)) checkedTypes.add(item.itemValue)
                // The holder's current position is used instead of the bound one, which can be out
                // of date by the time the row is clicked.
                notifyItemChanged(holder.adapterPosition)
            }
        }
    }

    companion object {
        /**
         * Caps the picker, the image adapter and the grid's column count at the same number.
         */
        const val MAX_PICS = 3
    }
}
