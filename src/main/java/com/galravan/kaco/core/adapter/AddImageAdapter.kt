/*
 * Shows a grid of picked media followed by an add tile, which stays until maxCount items are held.
 * getItemCount adds one slot while the list is below maxCount, and isAddButton marks the slot at
 * index mediaList.size as that tile. onBindViewHolder branches on the view type: the tile calls
 * OnAddPicClickListener, while media items load their path and wire up the delete and click
 * callbacks. Deleting removes the entry from mediaList in place, and none of the setters notifies
 * the adapter, so their changes show only on later binds or refreshes.
 */
package com.galravan.kaco.core.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.galravan.kaco.common.helper.DensityHelper
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.utils.ScreenUtils
import com.galravan.kaco.common.utils.ULog
import com.galravan.kaco.core.R
import com.facebook.drawee.view.SimpleDraweeView
import com.luck.picture.lib.entity.LocalMedia

/**
 * 介绍：添加图片适配器
 */
class AddImageAdapter(
    private val context: Context,
    private val addPicClickListener: OnAddPicClickListener,
    private val showDelete: Boolean = true
) : RecyclerView.Adapter<AddImageAdapter.ImageViewHolder>() {

    private val inflater: LayoutInflater
    private var mediaList: MutableList<LocalMedia> = mutableListOf()
    private var listener: OnImageActionListener? = null
    /**
     * Upper limit on media; once mediaList holds this many, getItemCount no longer adds the add
     * tile.
     */
    private var maxCount: Int = 9

    //false代表图片
    private var isVideo: Boolean = false

    //自定义动态图片宽度
    private var imageWidth: Int = ScreenUtils.getScreenWidth().minus(
        DensityHelper.dp2px(36)
    ).div(3)

    init {
        this.inflater = LayoutInflater.from(context)

    }

    /**
     * 动作类型
     */
    interface OnImageActionListener {

        /**
         * 点击了图片
         * @param currentPosition
         */
        fun onItemClick(currentPosition: Int, view: View)

        //点击了删除按钮
        fun onDelete(currentPosition: Int)

    }

    interface OnAddPicClickListener {
        fun onAddPicClick()
    }

    /**
     * 判断显示类型
     * @param position
     * @return
     */
    override fun getItemViewType(position: Int): Int {
        //位置在图片列表末尾时显示+号图片
        return if (isAddButton(position)) {
            // View type 1 is the add tile and 2 is a media item; onBindViewHolder branches on
            // these values.
            1
        } else {
            2
        }
    }

    /**
     * 列表数量，未满最大数量时多出一个添加按钮
     * @return
     */
    override fun getItemCount(): Int {
        // Example: with maxCount 9, 4 media give 5 rows (the last is the add tile), while 9 media
        // give 9 rows and no tile.
        return if (mediaList.size < maxCount) mediaList.size + 1 else {
            mediaList.size
        }
    }

    /**
     * 创建ViewHolder
     * @param viewGroup
     * @param viewType
     * @return
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ImageViewHolder {
        val view = inflater.inflate(R.layout.item_add_image, viewGroup, false)
        val viewHolder = ImageViewHolder(view)
        // The size is set once per holder at creation, so a recycled holder keeps the width (and,
        // in the video branch, the height) chosen when it was built.
        var params = viewHolder.itemContainer.layoutParams
        if (isVideo) {
            //视频
            params.width = DensityHelper.dp2px(114f)
            //视频很特殊 要改变其高度
            params.height = DensityHelper.dp2px(152f)
            ULog.i("视频显示 改变宽度：${params.width}")
        } else {
            //图片
            params.width = imageWidth
            ULog.i("图片显示 改变宽度：${imageWidth}")
        }
        return viewHolder
    }

    //绑定添加按钮或内容图片
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == 1) {
            //展示添加图片
            if (isVideo) {
                //视频
                ImageUtils.loadImageLocal(holder.imageView, R.mipmap.icon_upload_image_02)
            } else {
                //图片
                ImageUtils.loadImageNoResize(holder.imageView, "")
            }
            //点击添加图片
            holder.imageView.onClickNew {
                addPicClickListener.onAddPicClick()
            }
            // The add tile hides delete with INVISIBLE, which keeps its space, while media items
            // use GONE when showDelete is false.
            holder.deleteView.visibility = View.INVISIBLE
        } else {
            //展示内容图片了 默认全部是图片
            holder.deleteView.visibility = if (showDelete) View.VISIBLE else View.GONE
            holder.deleteView.onClickNew {
                // The position is read at click time because earlier removals shift items; -1
                // means the holder is no longer bound to an item.
                val currentPosition = holder.adapterPosition
                if (currentPosition != -1) {
                    mediaList.removeAt(currentPosition)
                    notifyItemRemoved(currentPosition)
                    // Rebinds the items from the removed index onwards so their positions and
                    // delete handlers refer to the shifted entries.
                    notifyItemRangeChanged(currentPosition, mediaList.size)
                    // The listener gets the index of an entry that is already gone from mediaList.
                    listener?.onDelete(currentPosition)
                }
            }
            //展示内容图片了
            val ePath = mediaList[position].getPath()
            // Paths recognised as http are loaded as URLs; any other path is treated as a local
            // file.
            if (com.luck.picture.lib.config.PictureMimeType.isHttp(ePath)) {
                ImageUtils.loadImageNoResize(holder.imageView, ePath)
            } else {
                //本地路径
                ImageUtils.loadNativeFilePath(holder.imageView, ePath)
            }

            //图片点击
            if (listener != null) {
                // The listener is checked at bind time, so one set afterwards only takes effect on
                // items bound after that.
                holder.itemView.setOnClickListener { view ->
                    // 需要获取当前位置
                    val currentPosition = holder.adapterPosition
                    listener!!.onItemClick(currentPosition, view)
                }
            }
        }
    }

    /**
     * 布局控件封装类
     */
    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var itemContainer: View = view.findViewById(R.id.add_img_parent)
        internal var imageView: SimpleDraweeView = view.findViewById(R.id.fiv) as SimpleDraweeView
        internal var deleteView: LinearLayout = view.findViewById(R.id.ll_del) as LinearLayout
    }

    /**
     * 判断当前位置处的布局 是否是添加按钮
     */
    private fun isAddButton(position: Int): Boolean {
        // Both branches of the if give mediaList.size, so the tile sits right after the media:
        // with 3 media, positions 0–2 are media and 3 is the tile, and with none it is position 0.
        return position == if (mediaList.size == 0) 0 else mediaList.size
    }

    fun setMediaList(list: MutableList<LocalMedia>) {
        // Keeps the caller's list object itself, so deletions made here also change the caller's
        // list.
        this.mediaList = list
    }

    fun setOnImageActionListener(listener: OnImageActionListener) {
        this.listener = listener
    }

    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
    }

}
