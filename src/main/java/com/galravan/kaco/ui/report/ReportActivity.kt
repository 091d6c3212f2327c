/*
 * Shows a report screen for the user id passed in the intent and submits a report once the input
 * checks pass. On start it reads the target id and report type, runs the base setup, then asks for
 * the list of report types. On submit it checks, in order, the chosen types, the text, the target
 * id and the images, and stops with a toast at the first one that fails. Each image must be at
 * most 3072 KB; the images are then uploaded, their comma-joined paths go into the form, and the
 * form is sent only for report type 0.
 */
package com.galravan.kaco.ui.report

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.galravan.kaco.common.R
import com.galravan.kaco.common.bean.forms.ReportForm
import com.galravan.kaco.common.manager.aliyunoss.OssUpLoadManager
import com.galravan.kaco.common.utils.FileUtils
import com.galravan.kaco.common.utils.ToastUtils

/**
 * 举报
 */
@Route(path = "/app/activity/ReportActivity")
class ReportActivity : BaseReportActivity() {

    private var targetUserId: Long = 0L
    private var reportType = 0

    override fun initViews(rootView: View, bundle: Bundle?) {
        // A missing extra gives 0L, which submitReport later rejects as an invalid target id.
        this.targetUserId = intent.getLongExtra("TargetUserId", 0L)
        reportType = intent.getIntExtra("reportType", 0)
        super.initViews(rootView, bundle)
        // Types 0 and 1 both request the report types; any other value requests nothing.
        if (reportType == 0) {
            getReportType().requestReportTypes()
        } else if (reportType == 1) {
            getReportType().requestReportTypes()
        }
    }

    /**
     * 提交举报
     */
    override fun submitReport() {
        val reportTypes = getCheckoutReportType()
        if (reportTypes.isEmpty()) {
            ToastUtils.show(R.string.str_select_the_type_report)
            return
        }
        val content = getInputContent()
        if (content.isEmpty()) {
            ToastUtils.show(R.string.str_report_content_cannot_empty)
            return
        }

        if (targetUserId == 0L) {
            ToastUtils.show(R.string.str_report_id_invalid)
            return
        }
        val imageSelect = getImageSelect()
        if (imageSelect.isEmpty()) {
            ToastUtils.show(R.string.str_pictures_cannot_empty)
            return
        }
        //先上传图片,图片不能超过3M
        val paths = mutableListOf<String>()
        // GIFs are uploaded from their original path and all other images from their compressed
        // copy.
        for (item in imageSelect) {
            val fileType = com.luck.picture.lib.config.PictureMimeType.isGif(item.getPictureType())
            if (fileType) {
                paths.add(item.path)
            } else {
                paths.add(item.compressPath)
            }
        }
        for (path in paths) { //判断文件大小是否超标
            // The size is in KB, so 3072 is 3 MB; one file of 3100 KB stops the whole submission.
            val filesSize = FileUtils.getFileOrFilesSize(path, FileUtils.SIZETYPE_KB)
            if (filesSize > 3072) {
                val tip = resources.getString(R.string.pic_size_is_out)
                ToastUtils.show(tip)
                return
            }
        }

        val reportForm = ReportForm()
        reportForm.detail = findViewById<EditText>(com.galravan.kaco.R.id.input_text).text.toString()
        reportForm.reportType = reportTypes
        reportForm.userId = targetUserId
        val btApply = findViewById<TextView>(com.galravan.kaco.R.id.apply_button)
        // The button is disabled before the upload starts, so it cannot be tapped again while the
        // upload runs.
        btApply.isEnabled = false

        if (paths.isNotEmpty()) {
            showWaiting()
            OssUpLoadManager.uploadFiles(paths, "user/report") { state, filesPath ->
                // state 1 means the upload succeeded
                if (1 == state) {
                    if (filesPath == null || filesPath.isEmpty()) {
                        showUploadFileErr()
                        return@uploadFiles
                    }
                    // The paths are joined with commas and no trailing comma, so [a, b, c] gives
                    // "a,b,c".
                    val imageUrl = StringBuilder()
                    filesPath.forEachIndexed { index, path ->
                        if (index != filesPath.size - 1) {
                            imageUrl.append(path).append(",")
                        } else {
                            imageUrl.append(path)
                        }
                    }
                    // only report type 0 is submitted
                    if (reportType == 0) {
                        reportForm.pics = imageUrl.toString()
                        getReportType().submitReport(reportForm)
                    }
                } else {
                    // Any state other than 1 is treated as an upload failure.
                    showUploadFileErr()
                }
            }
        } else {
            // For any other report type, nothing is sent.
            if (reportType == 0) {
                getReportType().submitReport(reportForm)
            }
        }
    }


}
