/*
 * Bottom-sheet gift panel that loads the gift list and the bag list through a view model shared
 * with the host, lets the user pick one item and a count, and sends a form describing that pair.
 * The selection, the count and an in-flight flag live in the fragment. LiveData observers repaint
 * the lists, the balance and the loading view. When a send succeeds, they update the bag count and
 * pass the animation and the sent gift to the other two shared view models. initViews wires the
 * lists and registers every observer before it starts both loads.
 */
package com.galravan.kaco.core.ui.live.fragment

import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.galravan.kaco.common.adapter.GiftAdapter
import com.galravan.kaco.common.base.BaseDialogFragment
import com.galravan.kaco.common.bean.beans.LiveGiftDto
import com.galravan.kaco.common.bean.forms.SendChatGiftForm
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.viewmodel.SendGiftTransformViewModel
import com.galravan.kaco.core.R
import com.galravan.kaco.core.viewmodel.LiveRoomViewModel
import com.galravan.kaco.core.viewmodel.SendGiftViewModel
import io.reactivex.rxjava3.core.Observable

/**
 * 礼物面板（私聊、通话里打开）：礼物页和背包页两栏，选礼物、选数量后赠送给 "UserId" 对应的用户。
 * 参数："UserId" 收礼人，"source_type" 赠送来源（Chat / Video / Voice ...）。
 * 礼物数据和背包放在宿主 Activity 的 SendGiftViewModel 里，和宿主的交互（聊天头信息、背包刷新、
 * 礼物动画、面板高度）经宿主的 SendGiftTransformViewModel。
 */
@Route(path = "/core/fragment/SendGiftFragment")
class SendGiftFragment : BaseDialogFragment() {

    private val giftViewModel: SendGiftViewModel by createViewModelLazy(
        SendGiftViewModel::class, ActivityStoreProvider1(this), ActivityFactoryProvider1(this)
    )
    private val transformViewModel: SendGiftTransformViewModel by createViewModelLazy(
        SendGiftTransformViewModel::class, ActivityStoreProvider2(this), ActivityFactoryProvider2(this)
    )
    private val liveRoomViewModel: LiveRoomViewModel by createViewModelLazy(
        LiveRoomViewModel::class, ActivityStoreProvider3(this), ActivityFactoryProvider3(this)
    )

    private val giftAdapter = GiftAdapter()
    private val bagAdapter = GiftAdapter()

    /**
     * The chosen item from either tab; there is only one selection for both lists. markSelected
     * matches it by reference, so a reloaded list made of new objects no longer shows it as
     * selected.
     */
    private var selected: LiveGiftDto? = null
    /**
     * Set by send and cleared only by a success or error result. While it is set, further sends
     * are ignored, and a success result is acted on only while it is set.
     */
    private var sending = false
    /**
     * The gift of the pending send, kept apart from selected so the success handler updates the
     * right bag item even if the user taps another one in the meantime.
     */
    private var sendingGift: LiveGiftDto? = null
    /**
     * Starts at 1, the first entry of COUNTS, and changes only through the count picker.
     */
    private var sendCount = 1
    /**
     * Remembered so observers can re-apply the current tab after the bag list changes.
     */
    private var showBag = false

    companion object {
        /** 可选的赠送数量 */
        private val COUNTS = intArrayOf(1, 10, 66, 99, 188, 520, 1314)

        /**
         * These let code holding a fragment reference reach its private state; sendSpecific goes
         * through the same pending-send guard as the send button.
         */
        fun sendSpecific(fragment: SendGiftFragment, gift: LiveGiftDto, count: Int) {
            fragment.send(gift, count)
        }

        fun isSending(fragment: SendGiftFragment): Boolean = fragment.sending

        fun selectedGift(fragment: SendGiftFragment): LiveGiftDto? = fragment.selected

        /** 当前选的数量，同时刷新数量标签 */
        fun specificCount(fragment: SendGiftFragment): Int {
            // The label is written only while the fragment's view exists; otherwise view is null
            // and only the count is returned.
            fragment.view?.findViewById<TextView>(R.id.sendCountLabel)?.text = fragment.sendCount.toString()
            return fragment.sendCount
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_gift

    override fun configDialog() {
        setDialogSize(Gravity.BOTTOM, 0, 0)
    }

    override fun initViews() {
        // A missing argument gives target id 0, and send still puts that value in the form.
        giftViewModel.targetId = arguments?.getLong("UserId") ?: 0L

        setupList(rootView.findViewById(R.id.rv_gift_list), giftAdapter)
        setupList(rootView.findViewById(R.id.rv_bag_list), bagAdapter)
        setupCountPicker()

        rootView.findViewById<TextView>(R.id.tv_tab_gift).onClickNew { switchTab(false) }
        rootView.findViewById<TextView>(R.id.gtv_package).onClickNew { switchTab(true) }
        rootView.findViewById<TextView>(R.id.tv_recharge).onClickNew(RechargeClickHandler)
        rootView.findViewById<View>(R.id.balance_layout).onClickNew(RechargeClickHandler2)
        rootView.findViewById<TextView>(R.id.sendActionBtn).setOnClickListener(SendClickListenerFactory(this)())
        // Applies the starting tab (gifts, unless showBag was already true) before any data
        // arrives.
        switchTab(showBag)
        observeData()

        // Both lists load together; the bag list can load again later through refreshBag.
        giftViewModel.loadGiftData()
        giftViewModel.loadBagData()
    }

    private fun setupList(recyclerView: RecyclerView, adapter: GiftAdapter) {
        // Four gift cells per row.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        recyclerView.adapter = adapter
        // The item is read from the tapped adapter's own data, so a tap in either tab replaces the
        // single shared selection.
        adapter.setOnItemClickListener { _, _, position ->
            selected = adapter.data[position]
            markSelected()
        }
    }

    private fun setupCountPicker() {
        val countList = rootView.findViewById<LinearLayout>(R.id.selectCountListView)
        val inflater = LayoutInflater.from(requireContext())
        // Inflates one TextView per count into the drop-down. Tapping 520, for example, sets
        // sendCount to 520, repaints the label and closes the list.
        COUNTS.forEach { count ->
            val item = inflater.inflate(R.layout.item_cmp_gift_price, countList, false) as TextView
            item.text = count.toString()
            item.onClickNew {
                sendCount = count
                specificCount(this)
                countList.hide()
            }
            countList.addView(item)
        }
        // Tapping the count area toggles the drop-down open or closed.
        rootView.findViewById<View>(R.id.sendCountLayout).onClickNew {
            if (countList.visibility == View.VISIBLE) countList.hide() else countList.show()
        }
        // Shows the starting count of 1 in the label.
        specificCount(this)
    }

    private fun switchTab(bag: Boolean) {
        showBag = bag
        rootView.findViewById<TextView>(R.id.tv_tab_gift).isSelected = !bag
        rootView.findViewById<TextView>(R.id.gtv_package).isSelected = bag
        val giftList = rootView.findViewById<View>(R.id.rv_gift_list)
        val bagList = rootView.findViewById<View>(R.id.rv_bag_list)
        val empty = rootView.findViewById<View>(R.id.empty_view)
        // In the bag tab, an empty bag shows the empty view instead of a blank grid; the gift tab
        // never shows it.
        if (bag) {
            giftList.hide()
            if (bagAdapter.data.isEmpty()) {
                bagList.hide()
                empty.show()
            } else {
                bagList.show()
                empty.hide()
            }
        } else {
            giftList.show()
            bagList.hide()
            empty.hide()
        }
    }

    private fun observeData() {
        giftViewModel.giftData.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            giftAdapter.setList(data.giftList)
            // The new items are new objects, so the selection is checked again against them.
            markSelected()
        }
        giftViewModel.bagGifts.observe(viewLifecycleOwner) { list ->
            list ?: return@observe
            bagAdapter.setList(list)
            // 背包里已经没有选中的礼物时取消选中
            if (selected?.bag == true && list.none { it.chatGiftId == selected?.chatGiftId }) {
                selected = null
            }
            // Re-applied so the empty view follows the new bag size.
            switchTab(showBag)
            markSelected()
        }
        giftViewModel.balance.observe(viewLifecycleOwner) { beans ->
            rootView.findViewById<TextView>(R.id.balanceLabel).text = (beans ?: 0L).toString()
        }
        giftViewModel.bagChange.observe(viewLifecycleOwner) {
            // Only non-null bag changes are passed on to the host.
            if (it != null) transformViewModel.bagChangeTag.value = it
        }
        giftViewModel.loading.observe(viewLifecycleOwner) {
            if (it == true) rootView.findViewById<View>(R.id.loading_view).show()
            else rootView.findViewById<View>(R.id.loading_view).hide()
        }
        giftViewModel.sendGiftSuccess.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            // LiveData hands its last value to a newly registered observer, so a result from an
            // earlier send can arrive when nothing is pending; this check makes such a replay do
            // nothing.
            if (!sending) return@observe
            sending = false
            val gift = sendingGift
            sendingGift = null
            // An animation is handed to the host only when the result carries a WebP or SVGA url.
            if (result.specialParams.webpUrl.isNotEmpty() || result.specialParams.svgaUrl.isNotEmpty()) {
                transformViewModel.animationGiftResult.value = result.specialParams
            }
            gift?.let { liveRoomViewModel.GetGiftLive.value = it }
            if (gift != null && gift.bag) {
                // 背包礼物按服务端返回的剩余数量更新，用完的从背包移除
                gift.bagCount = result.bagCount
                if (gift.bagCount <= 0) {
                    bagAdapter.remove(gift)
                    // If the used-up gift was selected, the selection is cleared; re-applying the
                    // tab lets an emptied bag show the empty view.
                    if (selected === gift) selected = null
                    switchTab(showBag)
                }
                Observable.just(bagAdapter).subscribe(GiftAdapterRefresher2)
            }
            Observable.just(giftAdapter).subscribe(GiftAdapterRefresher)
            // Repaints the selection after the lists changed.
            markSelected()
        }
        giftViewModel.sendGiftError.observe(viewLifecycleOwner) {
            // An error only ends the pending send; the selection and count stay, so the user can
            // send again.
            if (it != null) {
                sending = false
                sendingGift = null
            }
        }
        transformViewModel.userExtraData.observe(viewLifecycleOwner) {
            giftViewModel.setChatExtra(it)
        }
        transformViewModel.refreshBag.observe(viewLifecycleOwner) {
            if (it == true) {
                // Reset to false before reloading, so a replay of this value to a re-registered
                // observer does not load the bag a second time.
                transformViewModel.refreshBag.value = false
                giftViewModel.loadBagData()
            }
        }
    }

    private fun send(gift: LiveGiftDto, count: Int) {
        // Taps while a send is pending and counts of zero or less are dropped without any
        // feedback.
        if (sending || count <= 0) return
        sending = true
        sendingGift = gift
        val form = SendChatGiftForm(
            friendId = giftViewModel.targetId,
            chatGiftId = gift.chatGiftId,
            count = count,
            fromBag = if (gift.bag) "True" else "False",
            prodType = gift.prodType,
            sourceType = arguments?.getString("source_type").orEmpty()
        )
        giftViewModel.sendGift(form, gift)
    }

    /** 选中的礼物格显示为选中状态 */
    private fun markSelected() {
        // Read once, so both posted blocks compare against the same selection.
        val current = selected
        listOf(
            rootView.findViewById<RecyclerView>(R.id.rv_gift_list) to giftAdapter,
            rootView.findViewById<RecyclerView>(R.id.rv_bag_list) to bagAdapter
        ).forEach { (recyclerView, adapter) ->
            recyclerView.post {
                for (i in 0 until recyclerView.childCount) {
                    val child = recyclerView.getChildAt(i)
                    // A child on its way out returns NO_POSITION (-1); getOrNull then gives null
                    // and the child is shown unselected.
                    val position = recyclerView.getChildAdapterPosition(child)
                    val item = adapter.data.getOrNull(position)
                    child.isSelected = current != null && item === current
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // 告诉宿主面板顶部的位置，宿主据此挪开礼物动画
        rootView.post {
            val location = IntArray(2)
            rootView.getLocationOnScreen(location)
            transformViewModel.sendGiftHigh.value = resources.displayMetrics.heightPixels - location[1]
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // -1 tells the host the panel is gone; it is set before super.onDismiss runs.
        transformViewModel.sendGiftHigh.value = -1
        super.onDismiss(dialog)
    }
}
