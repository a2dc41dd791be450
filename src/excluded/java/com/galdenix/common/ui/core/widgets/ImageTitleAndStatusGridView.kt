/*
 * Shows a four-column vertical grid of entries and passes each click to a replaceable callback.
 * Setting dataSource clears the adapter's items, refills them from the given list and redraws
 * every cell. Reading dataSource returns the adapter's items. In the layout editor preview, the
 * grid is filled with four sample entries.
 */
package com.galdenix.common.ui.core.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.widgets.actionsheet.ImageTitleAndStatusGridAdapter

class ImageTitleAndStatusGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    var onItemClicked: (DataSource) -> Unit = {}

    /**
     * The lambda reads onItemClicked when each click happens, so a handler assigned after
     * construction still receives clicks.
     */
    private val gridAdapter: ImageTitleAndStatusGridAdapter = ImageTitleAndStatusGridAdapter { onItemClicked(it) }

    var dataSource: List<DataSource>
        get() {
            return gridAdapter.getItems()
        }
        set(value) {
            gridAdapter.apply {
                items.clear()
                items.addAll(value.toList())
                notifyDataSetChanged()
            }
        }

    init {
        adapter = gridAdapter
        // Four columns, scrolling vertically, in normal (not reversed) order.
        layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)

        // Sample data for the layout editor preview
        if (isInEditMode) {
            dataSource = EDIT_MODE_SOURCE
        }
    }

    /**
     * One grid cell's content: the title and timestamp are shown as given, and imageResource and
     * id default to 0 and "".
     */
    data class DataSource(
        val title: String,
        val imageUrl: String,
        val timestamp: String,
        val imageResource: Int = 0,
        val id: String = ""
    )
}

private val EDIT_MODE_SOURCE by lazy {
    listOf(
        ImageTitleAndStatusGridView.DataSource("Johny", "", "8:15 am"),
        ImageTitleAndStatusGridView.DataSource("Dell", "", "8:25 am"),
        ImageTitleAndStatusGridView.DataSource("Rodney", "", "8:35 am"),
        ImageTitleAndStatusGridView.DataSource("Biggus", "", "8:45 am")
    )
}
