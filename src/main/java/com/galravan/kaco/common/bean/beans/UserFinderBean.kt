package com.galravan.kaco.common.bean.beans

import com.chad.library.adapter.base.entity.MultiItemEntity

class UserFinderBean(
    //用户ID
    var userId: Long = 0L,
    //用户昵称
    var nickname: String = "",
    //用户头像
    var headPic: String = "",
    //年龄
    var age: Int = 0,
    //性别  男 -> male 女 -> female 保密 -> secret'
    var sex: String = "",
    //国籍
    var country: String = "",
    //在线与否 ONLINE 在线 OFFLINE离线 BUSY空闲 ICARLY假状态主播状态设置
    var onlineStatus: String = "",
    //视频封面
    var coverPic: String = "",
    //视频地址
    var playInfo: LiveInfoBean? = null,
    //视频通话是否免费
    var videoFree: Boolean = false,
    var adList: MutableList<AdInfoBean> = mutableListOf(),
    var showInvite: Boolean = false,
    var score: String = ""//排名标签
) : MultiItemEntity {

    /**
     * Hashes by userId only, consistent with equals.
     */
    override fun hashCode(): Int {
        return userId.hashCode()
    }

    /**
     * Equal only to exact UserFinderBean instances with the same userId; other fields and
     * subclasses are ignored.
     */
    override fun equals(other: Any?): Boolean {
        //类型转换判断
        if (other == null || other.javaClass != UserFinderBean::class.java) {
            return false
        }
        val otherBean = other as UserFinderBean
        return otherBean.userId == userId
    }


    companion object {
        //类型1 banner
        const val TYPE_BANNER = 1

        //类型2 单元格
        const val TYPE_CELL = 2
    }

    /**
     * A non-empty adList makes this a banner row; an empty one gives a cell.
     */
    override val itemType: Int
        get() {
            //当前返回类型1代表有banner
            return if (adList.isNullOrEmpty()) {
                TYPE_CELL
            } else {
                TYPE_BANNER
            }
        }
}
