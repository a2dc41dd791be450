/*
 * Shows a list of statistics cards in a RecyclerView and keeps track of one selected position. The
 * constructor inflates the layout, reads the title style from XML, attaches the adapter and adds
 * spacing between rows. Assigning items, or calling selectItem, marks the entry at selectedIndex
 * as active, and the view holders draw that entry with a highlighted border. When selectable is
 * true, a row click stores that row's index and passes the entry on to onItemClickListener.
 */
package com.galdenix.widget.datastatistics

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.widget.item.ItemsListAdapter
import com.plumewifi.plume.R
import ow0.ItemSpacingDecoration
import statistics.DataStatisticsEntry
import inflation.inflateView as inflate

class DataStatisticsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    var titleViewStyle: Int = 0
    var selectable = false
    private var selectedIndex = 0
    private val recyclerView by lazy {
        findViewById<RecyclerView>(R.id.view_data_statistics_recycler_view)
    }

    private val adapter by lazy {
        ItemsListAdapter<DataStatisticsEntry> { parent, _ ->
            DataStatisticsListViewHolder(parent.inflate(R.layout.item_data_statistics, false), selectable, titleViewStyle) {
                // indexOf compares entries by equality and gives -1 when the entry is absent; the
                // new index only affects active flags the next time items is assigned.
                selectedIndex = items.indexOf(it)
                onItemClickListener?.onItemClick(it)
            }
        }
    }

    init {
        View.inflate(context, R.layout.view_data_statistics_list, this)
        val defStyle = 0
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.DataStatisticsListView, defStyle, defStyle
        )
        // Reads the first attribute of the DataStatisticsListView styleable as a style resource,
        // falling back to 0 when the XML does not set it.
        titleViewStyle = typedArray.getResourceId(0, 0)
        typedArray.recycle()
        // This assignment is where the lazy adapter is built, so the row factory reads selectable
        // and titleViewStyle later, each time it creates a holder.
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            ItemSpacingDecoration(resources.getDimension(R.dimen.data_statistics_margin).toInt(),
                resources.getDimension(R.dimen.data_statistics_margin).toInt(),
                resources.getDimension(R.dimen.data_statistics_margin_divider).toInt()
            )
        )
    }

    var items: List<DataStatisticsEntry> = listOf()
        set(value) {
            field = value
            // The active flags are written onto the caller's own entry objects before the adapter
            // gets them; with selectedIndex 2 and four entries, only the third is active, and an
            // index beyond the list leaves none active.
            field.forEachIndexed { index, item ->
                item.active = selectedIndex == index
            }
            adapter.replaceItems(field)
        }

    fun selectItem(index: Int) {
        selectedIndex = index
        items.forEachIndexed { i, item ->
            item.active = index == i
        }
        // The active flags changed in place, so every row is rebound to redraw its border.
        adapter.notifyDataSetChanged()
        recyclerView.scrollToPosition(index)
    }

    var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(item: DataStatisticsEntry)
    }
}
