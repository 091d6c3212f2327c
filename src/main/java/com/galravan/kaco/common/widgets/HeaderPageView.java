/*
 * Builds a title bar from an inflated layout. The constructor inflates it into this RelativeLayout
 * and caches the back button, title, subtitle and the two action views. The getters hand these out
 * so pages can set text, images, visibility and click listeners themselves. The two shorter
 * constructors delegate to the three-argument one, so the lookup runs once per instance.
 */
package com.galravan.kaco.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galravan.kaco.common.R;

/**
 * 页面顶部的标题栏：左边返回键，中间标题和副标题，右边文字或图片操作按钮。
 * 副标题和两个操作按钮默认隐藏，页面需要时自己显示。
 */
public class HeaderPageView extends RelativeLayout {

    private ImageView imageViewBack;
    private TextView textTitle;
    private TextView subTitle;
    private TextView textOperation;
    private ImageView imageOperation;

    public HeaderPageView(Context context) {
        this(context, null);
    }

    public HeaderPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this view (third argument true) puts the layout's children directly under
        // this RelativeLayout, so the findViewById calls below find them straight away.
        LayoutInflater.from(context).inflate(R.layout.layout_base_header_page, this, true);
        imageViewBack = findViewById(R.id.base_header_back);
        textTitle = findViewById(R.id.base_header_title);
        subTitle = findViewById(R.id.base_header_sub_title);
        textOperation = findViewById(R.id.base_header_text_operation);
        imageOperation = findViewById(R.id.base_header_image_operation);
    }

    /** 返回键 */
    public ImageView getImageViewBack() {
        return imageViewBack;
    }

    /** 标题 */
    public TextView getTextTitle() {
        return textTitle;
    }

    /** 标题右侧的副标题 */
    public TextView getSubTitle() {
        return subTitle;
    }

    /** 右侧文字按钮 */
    public TextView getTextOperation() {
        return textOperation;
    }

    /** 右侧图片按钮 */
    public ImageView getImageOperation() {
        return imageOperation;
    }
}
