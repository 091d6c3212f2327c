/*
 * Keeps a list of items for a ViewPager and inflates one page view per position from a single
 * layout, caching each view in a SparseArray keyed by position. Subclasses fill a page in
 * renderItem, which runs on every instantiateItem, so a cached view picks up the item now at its
 * position. Pages are never destroyed: destroyItem is empty, and instantiateItem detaches a cached
 * view from the container before adding it again.
 */
package com.galravan.kaco.common.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

abstract class SimplePagerAdapter<DATA, VIEW : View>(private val itemLayoutId: Int) : PagerAdapter() {
    private val datas = ArrayList<DATA>()
    private val views = SparseArray<VIEW>()
    private var layoutInflater: LayoutInflater? = null

    /**
     * Appends the varargs into list, which is the caller's own collection when one is passed, then
     * adds all of list to the data and refreshes; for example, list [a] with items b and c adds a,
     * b, c.
     */
    fun addAndNotify(list: MutableCollection<DATA> = ArrayList(), vararg items: DATA) {
        datas.apply {
            items.forEach {
                list.add(it)
            }
        }.addAll(list)
        notifyDataSetChanged()
    }

    fun addItem(item: DATA, shouldNotify: Boolean = false): Unit {
        datas.add(item)
        if (shouldNotify) {
            notifyDataSetChanged()
        }
    }

    fun clear(shouldNotify: Boolean = false) {
        datas.clear()
        if (shouldNotify) {
            notifyDataSetChanged()
        }
    }

    override fun getCount(): Int {
        return datas.size
    }

    val data: ArrayList<DATA>
        get() = datas

    fun getItemAt(position: Int): DATA {
        return datas[position]
    }

    fun getViewAt(position: Int): VIEW? {
        return views[position]
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var item: VIEW? = views[position]
        if (item == null) {
            if (layoutInflater == null) {
                layoutInflater = LayoutInflater.from(container.context)
            }
            item = layoutInflater!!.inflate(itemLayoutId, null) as VIEW
            views.put(position, item)
        } else if (container === item.parent) {
            container.removeView(item)
        }
        renderItem(item, getItemAt(position))
        container.addView(item)
        return item
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, childItem: Any) {
        // Pages stay cached; instantiateItem detaches and re-adds them.
    }

    protected abstract fun renderItem(view: VIEW, item: DATA): Unit
}
