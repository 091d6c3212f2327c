/*
 * Holds the beauty panel's item lists and applies the user's choices to a PreprocessorSenseTime,
 * saving them through SPUtils. The lazy lists of BeautyItemBean feed the UI tabs. Their isSel and
 * proValue fields are changed in place as selections change, so every reader shares the same
 * instances. Choices go through selectBeautyItem, selectFilter, selectSticker and
 * applyWholeBeauty, which call the processor's onBeautyParamSelected, onFilterSelected or
 * onStickerSelected and write the keys BS_<type>, BEAUTY_FILTER, BEAUTY_STICKER and BEAUTY_WHOLE.
 * restoreBeautySettings replays those keys on the lazily found processor, and resetBeauty zeroes
 * everything. On restore, a stored BEAUTY_WHOLE above zero takes precedence over per-parameter
 * values and the stored filter, while the sticker is restored in either case.
 */
package com.galravan.kaco.agora.beauty

import com.galravan.kaco.agora.R
import com.galravan.kaco.common.agora.AgoraManager
import com.galravan.kaco.common.agora.BeautyItemBean
import com.galravan.kaco.common.agora.PreprocessorSenseTime
import com.galravan.kaco.common.agora.effects.STRenderer
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.init.CommonInit
import com.galravan.kaco.common.utils.FileUtils
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.SPUtils
import java.io.File

class BeautyViewModel : BaseViewModel() {
    /**
     * Parameter tables for applyWholeBeauty, 26 values each, read by position. applyBeautyParams
     * pairs fs[i] with the i-th type in the renderer's defaultBeautyParams, so an entry's meaning
     * depends on that list's order, and inserting or removing a value shifts every later one. If
     * the renderer's list is longer than a table, the extra types get 0f through the
     * IndexOutOfBoundsException catch.
     */
    private val selfieParams by lazy { floatArrayOf(0.56f, 0.57f, 0.90f, 0.27f, 0.42f, 0.44f, 0.10f, 0f, 0.45f, 0.25f, 0.30f, 0.21f, 0f, 0.10f, 0.49f, 0f, 0f, 0.12f, 0.49f, 0.87f, 0.20f, 0f, 0f, 0f, 0.36f, 0f) }
    private val delicacyParams by lazy { floatArrayOf(0.61f, 0.18f, 0.90f, 0.27f, 0.13f, 0.44f, 0.10f, 0.37f, 0.45f, 0.25f, 0.30f, 0.21f, 0f, 0.10f, 0.49f, 0f, 0f, 0f, 0.49f, 0.87f, 0.20f, 0f, 0f, 0f, 0.85f, 0f) }
    private val vitalityParams by lazy { floatArrayOf(0.49f, 1f, 0.60f, 0.40f, 0.23f, 0.10f, 0.12f, 0f, 0.15f, 0.20f, 0.30f, 0.39f, 0f, 0.10f, 0f, 0f, 0f, 0f, 0.69f, 0.77f, 0.20f, 0f, 0.27f, 0f, 0.36f, 0f) }
    private val gentleParams by lazy { floatArrayOf(0.81f, 0f, 0.60f, 0.36f, 0.48f, 0.34f, 0.12f, 0f, 0.15f, 0.20f, 0.30f, 0.39f, 0f, 0.10f, 0f, 0f, 0f, 0f, 0.69f, 0.77f, 0.20f, 0f, 0f, 0f, 0f, 0f) }
    private val lovelyParams by lazy { floatArrayOf(1f, 0f, 0.60f, 0.46f, 0.52f, 0.21f, 0.12f, 0f, 0.15f, 0.20f, 0.30f, 0.39f, 0f, 0.10f, 0f, 0f, 0f, 0f, 0.69f, 0.77f, 0.20f, 0f, 0f, 0f, 0f, 0f) }
    private val textureParams by lazy { floatArrayOf(0.60f, 1f, 0.90f, 0.27f, 0.42f, 0.44f, 0.10f, 0f, 0.45f, 0.25f, 0.30f, 0.21f, 0f, 0.10f, 0.49f, 0f, 0f, 0.12f, 0.49f, 0.87f, 0.20f, 0f, 0f, 0f, 0.36f, 0f) }
    /**
     * Top-level tabs carry only a title and a beautyType. selectBeautyItem maps 1001 and 1002 to
     * item lists but has no case for 1000, 1003 or 1025, so passing those tab types to it changes
     * nothing.
     */
    val tabItems by lazy {
        val hot = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_type_all)
            it.beautyType = 1000
        }

        val tab1 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_basic)
            it.beautyType = 1001
        }

        val tab2 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_type)
            it.beautyType = 1002
        }

        val tab3 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_filter)
            it.beautyType = 1003
        }

        val tab4 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_sticker)
            it.beautyType = 1025
        }

        arrayListOf(
            hot,
            tab1,
            tab2,
            tab3,
            tab4
        )
    }

    /**
     * Whole-look presets. Their beautyType values 2000 to 2005 are the cases applyWholeBeauty
     * switches on and the numbers BEAUTY_WHOLE stores. restoreBeautySettings and resetBeauty mark
     * the matching entry by comparing beautyType, so these numbers must stay in step with
     * applyWholeBeauty's branches.
     */
    val presetItems by lazy {
        val item0 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_texture)
            it.beautyType = 2005
            it.imageId = R.mipmap.lm_beauty_sensetime_original
        }
        val item1 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_yong)
            it.beautyType = 2000
            it.imageId = R.mipmap.lm_beauty_sensetime_selfie
        }

        val item2 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_delicacy)
            it.beautyType = 2001
            it.imageId = R.mipmap.lm_beauty_sensetime_vitality
        }

        val item3 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_vitality)
            it.beautyType = 2002
            it.imageId = R.mipmap.lm_beauty_sensetime_nature
        }

        val item4 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_gentle)
            it.beautyType = 2003
            it.imageId = R.mipmap.lm_beauty_sensetime_vitality_live
        }

        val item5 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_lovely)
            it.beautyType = 2004
            it.imageId = R.mipmap.lm_beauty_sensetime_lovely
        }

        arrayListOf(
            item0, item1, item2, item3,
            item4, item5
        )
    }
    /**
     * Skin sliders for tab type 1001. proValue is the slider progress: setBeautyValue writes it as
     * the parameter value times 100, and selectBeautyItem writes it as given. The first entry
     * starts with isSel true, so one slider is highlighted before any choice is made.
     */
    val basicSkinItems by lazy {
        val item0 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_white)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_basic_white)
            it.beautyType = 17
            it.proValue = 0
            it.isSel = (true)
        }
        val item1 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_ruddy)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_basic_ruddy)
            it.beautyType = 1
            it.proValue = 0
        }

        val item2 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_dermabrasion)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_basic_dermabrasion)
            it.beautyType = 3
            it.proValue = 0
        }

        arrayListOf(
            item0, item1, item2
        )
    }

    /**
     * One-entry list repeating the 4002 filter from filterItems. selectFilter searches only
     * filterItems, so in this class these instances are touched only by resetBeauty, which
     * deselects them and sends their path at strength 0f.
     */
    val creamFilterItems by lazy {
        val item2 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_cream)
            it.beautyType = 4002
            it.imageId = (R.mipmap.lm_beauty_sensetime_filter_icecream)
            it.filterPath = (("filter_portrait" + File.separator) + "filter_style_icecream_2.1.0_v1.model")
        }

        arrayListOf(
            item2
        )
    }
    /**
     * These entries carry a backImageId and no filterPath. In this class only resetBeauty touches
     * them, and it only clears isSel.
     */
    val portraitFilterItems by lazy {
        val item1 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_portrait)
            it.beautyType = 3000
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_filter_portrait)
            it.backImageId = (R.mipmap.lm_beauty_sensetime_portrait)
        }

        val item2 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_scenery)
            it.beautyType = 3001
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_filter_scenery)
            it.backImageId = (R.mipmap.lm_beauty_sensetime_scenery)
        }

        arrayListOf(
            item1,
            item2
        )
    }

    /**
     * Main filter list that selectFilter searches by beautyType. Paths are relative, under
     * filter_portrait, and are passed to onFilterSelected as stored. The first entry, type 6000,
     * starts in DONE_STATE and is handled by the separate 6000 branch in selectFilter rather than
     * by its path.
     */
    val filterItems by lazy {
        val item0 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_no)
            it.beautyType = 6000
            it.imageId = R.mipmap.icon_empty_effect
            it.filterPath = ""
            it.state = "DONE_STATE"
        }

        val item1 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_nature)
            it.beautyType = 4000
            it.imageId = (R.mipmap.lm_beauty_sensetime_filter_original)
            it.filterPath = (("filter_portrait" + File.separator) + "filter_style_native_1.5.0_v1.model")
        }
        val item2 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_comfort)
            it.beautyType = 4001
            it.imageId = (R.mipmap.lm_beauty_sensetime_filter_comfortable)
            it.filterPath = (("filter_portrait" + File.separator) + "filter_style_soft_2.1.0_v1.model")
        }

        val item3 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_cream)
            it.beautyType = 4002
            it.imageId = (R.mipmap.lm_beauty_sensetime_filter_icecream)
            it.filterPath = (("filter_portrait" + File.separator) + "filter_style_icecream_2.1.0_v1.model")
        }

        val item4 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_famille_rose)
            it.beautyType = 4003
            it.imageId = (R.mipmap.lm_beauty_sensetime_filter_pastel)
            it.filterPath = (("filter_portrait" + File.separator) + "filter_style_pastel_pink_1.5.0_v1.model")
        }

        val item5 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_baby_white)
            it.beautyType = 4004
            it.imageId = (R.mipmap.lm_beauty_sensetime_filter_baby)
            it.filterPath = (("filter_portrait" + File.separator) + "filter_style_babywhite_2.1.0_v1.model")
        }

        val item6 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_style_beauty)
            it.beautyType = 4005
            it.imageId = (R.mipmap.lm_beauty_sensetime_filter_pretty)
            it.filterPath = (("filter_portrait" + File.separator) + "filter_style_pretty_1.5.0_v1.model")
        }
        val item7 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_wind_bell)
            it.beautyType = 4006
            it.imageId = (R.mipmap.lm_beauty_sensetime_filter_windchimes)
            it.filterPath = (("filter_portrait" + File.separator) + "filter_style_bellflower_2.1.0_v1.model")
        }
        val item8 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_sunset)
            it.beautyType = 4007
            it.imageId = (R.mipmap.lm_beauty_sensetime_filter_sunset)
            it.filterPath = (("filter_portrait" + File.separator) + "filter_style_sundown_2.1.0_v1.model")
        }

        val item9 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_style_tranquility)
            it.beautyType = 4008
            it.imageId = (R.mipmap.lm_beauty_sensetime_filter_peaceful)
            it.filterPath = (("filter_portrait" + File.separator) + "filter_style_calm_2.1.0_v1.model")
        }

        val item10 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_white_tea)
            it.beautyType = 4009
            it.imageId = (R.mipmap.lm_beauty_sensetime_filter_whitetea)
            it.filterPath = (("filter_portrait" + File.separator) + "filter_style_baicha_2.1.0_v1.model")
        }
        arrayListOf(
            item0,
            item1, item2, item3,
            item4,
            item5, item6, item7,
            item8,
            item9, item10,
        )
    }
    /**
     * Like creamFilterItems, this is a one-entry copy of a filterItems entry (4000) that only
     * resetBeauty touches here.
     */
    val natureFilterItems by lazy {
        val item1 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_nature)
            it.beautyType = 4000
            it.imageId = (R.mipmap.lm_beauty_sensetime_filter_original)
            it.filterPath = (("filter_portrait" + File.separator) + "filter_style_native_1.5.0_v1.model")
        }

        arrayListOf(
            item1
        )
    }

    /**
     * A one-entry copy of the 4007 filter. Here it is only deselected and sent at strength 0f by
     * resetBeauty.
     */
    val sunsetFilterItems by lazy {
        val item1 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_sunset)
            it.beautyType = 4007
            it.imageId = (R.mipmap.lm_beauty_sensetime_filter_sunset)
            it.filterPath = (("filter_portrait" + File.separator) + "filter_style_sundown_2.1.0_v1.model")
        }
        arrayListOf(
            item1
        )
    }
    /**
     * Reshaping sliders for tab type 1004. Entries are found by beautyType, and indexOf returns
     * the first match, so each type number must be unique within the list for setBeautyValue to
     * update the intended slider.
     */
    val plasticItems by lazy {
        val item0 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_thin_face_shape)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_plastic_thin_face)
            it.beautyType = 26
            it.proValue = 0
            it.isSel = (true)
        }
        val item1 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_chine_length)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_plastic_jaw)
            it.beautyType = 22
            it.proValue = 0
        }

        val item2 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_hairline_height)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_plastic_forehead)
            it.beautyType = 25
            it.proValue = 0
        }

        val item3 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_apple_muscle)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_plastic_apple_zone)
            it.beautyType = 35
            it.proValue = 0
        }

        val item4 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_narrow_nose)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_plastic_thin_nose)
            it.beautyType = 20
            it.proValue = 0
        }

        val item5 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_nose_length)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_plastic_long_nose)
            it.beautyType = 21
            it.proValue = 0
        }
        val item6 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_profile_rhinoplasty)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_plastic_side_face_edge)
            it.beautyType = 30
            it.proValue = 0
        }
        val item7 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_mouth_size)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_plastic_mouth_shape)
            it.beautyType = 23
            it.proValue = 0
        }

        val item8 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_philtrum_length)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_plastic_shrinkage)
            it.beautyType = 24
            it.proValue = 0
        }
        val item9 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_eye_distance)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_plastic_eye_distance)
            it.beautyType = 27
            it.proValue = 0
        }
        val item10 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_eye_angle)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_plastic_eye_angle)
            it.beautyType = 28
            it.proValue = 0
        }
        val item11 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_open_canthus)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_plastic_open_canthus)
            it.beautyType = 29
            it.proValue = 0
        }
        val item12 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_bright_eye)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_plastic_bright_eye)
            it.beautyType = 31
            it.proValue = 0
        }
        val item13 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_remove_dark_circles)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_plastic_hada_riki)
            it.beautyType = 32
            it.proValue = 0
        }

        val item14 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_remove_nasolabial_folds)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_plastic_reduce_wrinkles)
            it.beautyType = 33
            it.proValue = 0
        }

        val item15 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_white_teeth)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_plastic_white_teeth)
            it.beautyType = 34
            it.proValue = 0
        }
        val item16 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_shrink_cheekbone)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_plastic_thin_cheekbones)
            it.beautyType = 13
            it.proValue = 0
        }

        val item17 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_open_external_canthus)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_plastic_open_outside_canthus)
            it.beautyType = 36
            it.proValue = 0
        }
        arrayListOf(
            item0, item1, item2, item3, item4, item5,
            item6, item7, item8, item9, item10, item11,
            item12, item13, item14, item15, item16,item17

        )
    }
    /**
     * Sticker entries. Unlike filter paths, filterPath here begins with a slash and is appended to
     * the app's external files directory to check whether the zip is already on disk. remotePath
     * is kept alongside it. state becomes DONE_STATE only when that file exists, and selectSticker
     * passes a sticker to the processor only in that state.
     */
    val stickerItems by lazy {
        val item0 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_no)
            it.beautyType = 6000
            it.imageId = R.mipmap.icon_empty_effect
            it.filterPath = ""
            it.state = "DONE_STATE"
        }

        val item1 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_sticker_arale)
            it.beautyType = 5000
            it.imageId = R.mipmap.arale
            it.filterPath = "/sticker/arale.zip"
            // The existence check runs once, when the lazy list is first built. A file that
            // appears later does not change state through this code.
            val sdcardPath = CommonInit.instance.context.getExternalFilesDir(null)
            if (FileUtils.fileIsExists("$sdcardPath${it.filterPath}")) {
                it.state = "DONE_STATE"
            }
            it.sticker = true
            it.remotePath = "config/sticker/arale.zip"
        }

        val item2 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_sticker_beer)
            it.beautyType = 5001
            it.imageId = R.mipmap.beer
            it.filterPath = "/sticker/beer.zip"
            it.sticker = true
            it.remotePath = "config/sticker/beer.zip"
            val sdcardPath = CommonInit.instance.context.getExternalFilesDir(null)
            if (FileUtils.fileIsExists("$sdcardPath${it.filterPath}")) {
                it.state = "DONE_STATE"
            }
        }
        val item3 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_sticker_emo)
            it.beautyType = 5006
            it.imageId = R.mipmap.emo
            it.filterPath = "/sticker/emo.zip"
            it.sticker = true
            it.remotePath = "config/sticker/emo.zip"
            val sdcardPath = CommonInit.instance.context.getExternalFilesDir(null)
            if (FileUtils.fileIsExists("$sdcardPath${it.filterPath}")) {
                it.state = "DONE_STATE"
            }
        }
        val item4 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_sticker_linecat)
            it.beautyType = 5003
            it.imageId = R.mipmap.linecat
            it.filterPath = "/sticker/linecat.zip"
            it.sticker = true
            it.remotePath = "config/sticker/linecat.zip"
            val sdcardPath = CommonInit.instance.context.getExternalFilesDir(null)
            if (FileUtils.fileIsExists("$sdcardPath${it.filterPath}")) {
                it.state = "DONE_STATE"
            }
        }
        val item5 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_sticker_mouse)
            it.beautyType = 5008
            it.imageId = R.mipmap.mouse
            it.filterPath = "/sticker/mouse.zip"
            it.sticker = true
            it.remotePath = "config/sticker/mouse.zip"
            val sdcardPath = CommonInit.instance.context.getExternalFilesDir(null)
            if (FileUtils.fileIsExists("$sdcardPath${it.filterPath}")) {
                it.state = "DONE_STATE"
            }
        }
        val item6 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_sticker_sea)
            it.beautyType = 5004
            it.imageId = R.mipmap.sea
            it.filterPath = "/sticker/sea.zip"
            it.sticker = true
            it.remotePath = "config/sticker/sea.zip"
            val sdcardPath = CommonInit.instance.context.getExternalFilesDir(null)
            if (FileUtils.fileIsExists("$sdcardPath${it.filterPath}")) {
                it.state = "DONE_STATE"
            }
        }
        val item7 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_sticker_threeglasses)
            it.beautyType = 5007
            it.imageId = R.mipmap.threeglasses
            it.filterPath = "/sticker/threeglasses.zip"
            it.sticker = true
            it.remotePath = "config/sticker/threeglasses.zip"
            val sdcardPath = CommonInit.instance.context.getExternalFilesDir(null)
            if (FileUtils.fileIsExists("$sdcardPath${it.filterPath}")) {
                it.state = "DONE_STATE"
            }
        }
        arrayListOf(
            item0,
            item1,
            item2,
            item3,
            item4,
            item5,
            item6,
            item7
        )
    }
    /**
     * Face-shape sliders for tab type 1002. They follow the same rules as the other slider lists:
     * the first entry starts selected, and proValue is kept in sync by setBeautyValue.
     */
    val faceShapeItems by lazy {
        val item0 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_shrink_face)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_beauty_type_face)
            it.beautyType = 6
            it.proValue = 0
            it.isSel = (true)
        }
        val item1 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_shrink_jaw)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_beauty_type_little_face)
            it.beautyType = 7
            it.proValue = 0
        }

        val item2 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_narrow_face)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_beauty_cheek_bone)
            it.beautyType = 11
            it.proValue = 0
        }

        val item3 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_round_eye)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_beauty_round_eye)
            it.beautyType = 12
            it.proValue = 0
        }

        val item4 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_enlarge_eye)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_beauty_type_eye)
            it.beautyType = 5
            it.proValue = 0
        }
        arrayListOf(
            item0, item1, item2,
            item3,
            item4
        )
    }
    /**
     * Adjustment sliders for tab type 1005. resetBeauty zeroes them together with the other slider
     * lists.
     */
    val adjustItems by lazy {
        val item0 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_contrast_strength)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_adjust_contrast)
            it.beautyType = 8
            it.proValue = 0
            it.isSel = (true)
        }
        val item1 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_saturation_strength)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_adjust_saturability)
            it.beautyType = 9
            it.proValue = 0
        }

        val item2 = BeautyItemBean().also {
            it.title = GlobalUtils.getString(R.string.str_beauty_sharpen_strength)
            it.imageId = (R.drawable.lm_beauty_sensetime_sel_adjust_sharpen)
            it.beautyType = 14
            it.proValue = 0
        }
        arrayListOf(
            item0, item1, item2
        )
    }

    /**
     * Copies a parameter value into whichever slider lists contain beautyType, then saves it. Each
     * indexOf searches with a throwaway bean carrying only beautyType, so a match depends on
     * BeautyItemBean's equals accepting that bean. If no list matches, only the preference is
     * written. value is a progress and is stored divided by 100, for example 56 becomes 0.56f
     * under BS_<type>.
     */
    private fun setBeautyValue(value: Int, beautyType: Int) {
        val findIndex = basicSkinItems.indexOf(BeautyItemBean().also {
            it.beautyType = beautyType
        })
        if (findIndex != -1) {
            basicSkinItems[findIndex].proValue = value
        }

        val faceIndex = faceShapeItems.indexOf(BeautyItemBean().also {
            it.beautyType = beautyType
        })
        if (faceIndex != -1) {
            faceShapeItems[faceIndex].proValue = value
        }

        val plasticIndex = plasticItems.indexOf(BeautyItemBean().also {
            it.beautyType = beautyType
        })
        if (plasticIndex != -1) {
            plasticItems[plasticIndex].proValue = value
        }

        val adjustIndex = adjustItems.indexOf(BeautyItemBean().also {
            it.beautyType = beautyType
        })
        if (adjustIndex != -1) {
            adjustItems[adjustIndex].proValue = value
        }
        SPUtils.commitFloat("BS_$beautyType", value / 100f)
    }

    /**
     * Stores the chosen whole-look preset. 0 means none, and restoreBeautySettings reads it as a
     * signal to use per-parameter values and the stored filter instead.
     */
    private fun saveWholeBeauty(type: Int) {
        SPUtils.commitInt("BEAUTY_WHOLE", type)
    }

    /**
     * Sends one value for each type in the renderer's defaultBeautyParams to the processor and
     * keeps the sliders and preferences in sync. A null fs gives every type 0f; a non-null fs is
     * read by index.
     */
    fun applyBeautyParams(processor: PreprocessorSenseTime, fs: FloatArray?) {
        val stRenderer = processor.stRenderer
        // Nothing happens when stRenderer, its stEffectParameters or its defaultBeautyParams is
        // null, so no slider or key is touched in that case.
        stRenderer?.stEffectParameters?.let {
            val defaultBeautyParams = it.defaultBeautyParams
            defaultBeautyParams?.let { value ->
                val size = value.size
                for (index in 0 until size) {
                    try {
                        if (fs == null) {
                            processor.onBeautyParamSelected(value[index], 0f)
                        } else {
                            processor.onBeautyParamSelected(value[index], fs[index])
                        }
                        // Slider progress is fs times 100, truncated by toInt: 0.5f gives 50 and
                        // 1f gives 100. With fs null, every matching slider is set to 0.
                        val progress = ((if (fs != null) {
                            fs[index]
                        } else 0f) * 100).toInt()
                        setBeautyValue(progress, value[index])
                    } catch (e: IndexOutOfBoundsException) {
                        // Reached when fs is shorter than the type list. That type is reset to 0f,
                        // but setBeautyValue is skipped, so its slider and stored BS_ value keep
                        // their previous state.
                        processor.onBeautyParamSelected(value[index], 0f)
                    }
                }
            }

        }
    }

    /**
     * Replays saved choices onto the shared processor. It reads the lazy processor with !!, so it
     * throws NullPointerException whenever it has a preset, parameter set, filter or sticker to
     * apply and no PreprocessorSenseTime was found.
     */
    fun restoreBeautySettings() {
        val whole = SPUtils.getInt("BEAUTY_WHOLE", 0)
        if (whole > 0) {
            applyWholeBeauty(whole, processor!!)
            // Preset selection is set after applyWholeBeauty because its selectFilter call clears
            // every preset's isSel. Reversing the order would leave no preset marked.
            for (item in presetItems) {
                item.isSel = item.beautyType == whole
            }
        } else {
            // Without a preset, per-parameter values come from GlobalUtils.beautySetting. When
            // that is null, the processor's parameters are left as they are and only the filter is
            // restored.
            val params = GlobalUtils.beautySetting
            params?.let {
                applyBeautyParams(processor!!, it)
            }
            // selectFilter runs with keepWhole false here, so it writes BEAUTY_WHOLE as 0, which
            // is the value already read in this branch.
            val filter = SPUtils.getInt("BEAUTY_FILTER", 0)
            if (filter > 0) {
                selectFilter(processor!!, 0, filter)
            }
        }
        // The sticker is restored in both branches because no preset sets or clears a sticker.
        val sticker = SPUtils.getInt("BEAUTY_STICKER", 0)
        if (sticker > 0) {
            for (item in stickerItems) {
                item.isSel = item.beautyType == sticker
            }
            // selectSticker marks the item again and saves the same BEAUTY_STICKER. The sticker
            // reaches the processor only if its zip was found on disk when stickerItems was built.
            selectSticker(processor!!, sticker)
        }
    }

    /**
     * Moves the selection within one slider list and can also apply a value. tabType picks the
     * list (1001 skin, 1002 face shape, 1004 plastic, 1005 adjust); any other type leaves
     * everything untouched. time is the processor. When it is null, only the in-memory items and
     * preferences change.
     */
    fun selectBeautyItem(time: PreprocessorSenseTime? = null, tabType: Int, beautyType: Int, proValue: Int? = null, value: Float? = null, resetOthers: Boolean = true) {
        val items = when (tabType) {
            1001 -> basicSkinItems
            1002 -> faceShapeItems
            1004 -> plasticItems
            1005 -> adjustItems
            else -> null
        }
        // Choosing a slider normally drops the preset selection. resetOthers false keeps it, and
        // an unknown tab never clears it.
        if (items != null && resetOthers) {
            for (presetItem in presetItems) {
                presetItem.isSel = false
            }
        }
        // isSel becomes exclusive within the list: only the entry with beautyType is selected.
        // With proValue null, the call only moves the selection and neither applies nor saves
        // anything.
        items?.forEach {
            it.isSel = (it.beautyType == beautyType)
            if (it.beautyType == beautyType && proValue != null) {
                it.proValue = proValue
                // When value is null, the processor receives 0f and nothing is saved, while
                // proValue still takes the given progress.
                time?.onBeautyParamSelected(it.beautyType, value ?: 0f)
                if (value != null) {
                    // value is stored as given, whereas setBeautyValue stores progress divided by
                    // 100. Changing a parameter by hand also clears BEAUTY_WHOLE, so
                    // restoreBeautySettings takes its per-parameter branch afterwards.
                    SPUtils.commitFloat("BS_$beautyType", value)
                    saveWholeBeauty(0)
                }
            }
        }
    }

    /**
     * Applies one filter at a fixed strength of 0.7f and saves it under BEAUTY_FILTER. The filter
     * is found by beautyType in filterItems; a type not listed there deselects every entry and
     * sends nothing. keepWhole lets applyWholeBeauty keep the BEAUTY_WHOLE value it has just
     * written, since this method otherwise resets it to 0.
     */
    fun selectFilter(processor: PreprocessorSenseTime, tabType: Int, beautyType: Int, keepWhole: Boolean = false) {
        if (!keepWhole) saveWholeBeauty(0)
        SPUtils.commitInt("BEAUTY_FILTER", beautyType)
        // Every preset is deselected, even when the call comes from applyWholeBeauty. A caller
        // that wants a preset highlighted must set it afterwards.
        for (presetItem in presetItems) {
            presetItem.isSel = false
        }
        // Each beautyType appears once in filterItems, so at most one entry is selected and at
        // most one path is sent for a listed type.
        filterItems.forEach {
            if (beautyType == it.beautyType && beautyType != 6000) {
                it.isSel = true
                processor.onFilterSelected(it.filterPath, 0.7f)
            } else {
                it.isSel = (false)
            }
        }
        // 6000 is the "no filter" entry
        if (beautyType == 6000) {
            processor.onFilterSelected("", 0.7f)
        }
    }

    /**
     * The choice is saved before anything else, so it is stored even when the zip is not on disk
     * yet and nothing is applied. A type not in stickerItems deselects all entries and sends
     * nothing to the processor.
     */
    fun selectSticker(processor: PreprocessorSenseTime, beautyType: Int) {
        SPUtils.commitInt("BEAUTY_STICKER", beautyType)
        // 6000 is the "no sticker" entry
        if (beautyType == 6000) {
            processor.onStickerSelected("")
        }
        stickerItems.forEach {
            if (beautyType == it.beautyType && beautyType != 6000) {
                it.isSel = (true)
                // A selected sticker that is not in DONE_STATE stays marked but is not passed to
                // the processor.
                if (it.state == "DONE_STATE") {
                    processor.onStickerSelected(it.filterPath)
                }
            } else {
                it.isSel = (false)
            }
        }
    }

    /**
     * Returns every control to zero and saves that state. In-memory values are cleared first. Then
     * each filter list's paths are sent at strength 0f and the sticker is removed with null.
     * Finally, a zero array goes through applyBeautyParams, which also sets each matching slider
     * and BS_ key to 0 through setBeautyValue.
     */
    fun resetBeauty(processor: PreprocessorSenseTime) {
        // Only the 2005 preset stays marked, while BEAUTY_WHOLE is still saved as 0 further down.
        presetItems.forEach {
            it.isSel = it.beautyType == 2005
        }

        plasticItems.forEach {
            it.proValue = 0
        }

        faceShapeItems.forEach {
            it.proValue = 0
        }
        basicSkinItems.forEach {
            it.proValue = 0
        }
        adjustItems.forEach {
            it.proValue = 0
        }
        portraitFilterItems.forEach {
            it.isSel = (false)
        }

        // Each filter, including the 6000 entry, is sent with strength 0f. The entries repeated in
        // the one-item lists below are sent again.
        filterItems.forEach {
            it.isSel = (false)
            processor.onFilterSelected(it.filterPath, 0f)
        }
        natureFilterItems.forEach {
            it.isSel = (false)
            processor.onFilterSelected(it.filterPath, 0f)
        }
        sunsetFilterItems.forEach {
            it.isSel = (false)
            processor.onFilterSelected(it.filterPath, 0f)
        }

        creamFilterItems.forEach {
            it.isSel = (false)
            processor.onFilterSelected(it.filterPath, 0f)
        }
        stickerItems.forEach {
            it.isSel = (false)
        }
        processor.onStickerSelected(null)
        // Clearing BEAUTY_STICKER stops restoreBeautySettings from reapplying a sticker.
        SPUtils.commitInt("BEAUTY_STICKER", 0)
        saveWholeBeauty(0)
        // A fresh STEffectParameters instance supplies the type list used to size the zero array
        // and to clear each BS_ key. applyBeautyParams iterates the processor renderer's own list,
        // so the keys here are cleared even when that renderer is null.
        val defaultBeautyParams = STRenderer.STEffectParameters().defaultBeautyParams
        val fs = FloatArray(defaultBeautyParams.size)
        for (index in defaultBeautyParams.indices) {
            val that = defaultBeautyParams[index]
            SPUtils.commitFloat("BS_$that", 0f)
            fs[index] = 0f
        }

        applyBeautyParams(processor, fs)
    }

    // SenseTime preprocessor of the current video manager, if there is one
    private val processor by lazy {
        // by lazy caches the first result, null included. If no matching preprocessor exists on
        // first use, this value stays null for the life of the view model.
        AgoraManager.mVideoManager?.preprocessor as? PreprocessorSenseTime
    }

    /**
     * Applies a whole-look preset, where each known value selects a filter and a parameter table.
     * The preset is saved first, and selectFilter gets keepWhole true so that value survives;
     * applyBeautyParams then writes every slider and BS_ key. A value outside 2000 to 2005 is
     * saved but applies nothing. Callers must set preset isSel themselves, since selectFilter
     * clears it.
     */
    fun applyWholeBeauty(value: Int, processor: PreprocessorSenseTime) {
        saveWholeBeauty(value)
        when (value) {
            2005 -> {
                // For example, 2005 applies filter 4000 at 0.7f and textureParams. Its first
                // entry, 0.60f, becomes progress 60 on the slider for the first default type.
                selectFilter(processor, 3001, 4000, true)
                applyBeautyParams(processor, textureParams)
            }

            2000 -> {
                selectFilter(processor, 3000, 4001, true)
                applyBeautyParams(processor, selfieParams)
            }

            2001 -> {
                selectFilter(processor, 3003, 4002, true)
                applyBeautyParams(processor, delicacyParams)
            }

            2002 -> {
                selectFilter(processor, 3000, 4004, true)
                applyBeautyParams(processor, vitalityParams)
            }

            2003 -> {
                // 2003 and 2004 use the same filter, 4007, and differ only in their parameter
                // tables.
                selectFilter(processor, 3002, 4007, true )
                applyBeautyParams(processor, gentleParams)
            }

            2004 -> {
                selectFilter(processor, 3002, 4007, true)
                applyBeautyParams(processor, lovelyParams)
            }
        }
    }

}
