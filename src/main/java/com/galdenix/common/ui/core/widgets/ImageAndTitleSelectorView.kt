/*
 * Shows a horizontal strip of entries that supports single or multiple selection, with an optional
 * leading "all" entry. Entries are immutable, so each selection change puts a copy with isSelected
 * flipped at the same index in the adapter's list and refreshes only that row. Clicks arrive
 * through onItemClicked, which either toggles one entry (multi-select) or moves the single
 * selection, then reports the result through a callback. The dataSource setter prepends the all
 * entry only when one is already present, so enableSelectAllItem should be set before dataSource.
 */
package com.galdenix.common.ui.core.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.plumewifi.plume.R

class ImageAndTitleSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    /**
     * The click handler is passed as a function reference, so every click goes through the
     * selection logic below.
     */
    private val selectorAdapter: ImageAndTitleSelectorAdapter by lazy { ImageAndTitleSelectorAdapter(resources, ::onItemClicked) }

    var multiSelect = false
        set(value) {
            if (field == value) return
            field = value

            // Turning multi-select off unselects every selected entry, the all entry included;
            // turning it on keeps the current selections.
            if (!field) {
                dataSource.forEachIndexed { index, item ->
                    if (item.isSelected) {
                        val copiedItem = item.copy(isSelected = false)
                        selectorAdapter.items[index] = copiedItem
                        selectorAdapter.notifyItemChanged(index)
                    }
                }
            }
        }

    var allItem = DataSource(
            context.getString(R.string.all),
        "",
            imageResource = R.drawable.all_people_selector
        )

    var selectedPerson = allItem

    /**
     * Starts from the adapter's current value; each change is written back to the adapter and all
     * rows are redrawn.
     */
    var useCheckmarkForSelection: Boolean = selectorAdapter.selectable
        set(value) {
            field = value
            selectorAdapter.selectable = value
            selectorAdapter.notifyDataSetChanged()
        }

    var onItemSelected: (DataSource) -> Unit = {}
    var onMultipleItemsSelected: (List<DataSource>) -> Unit = {}

    var dataSource: List<DataSource>
        get() {
            return selectorAdapter.items.toList()
        }
        set(value) {
            // The all entry is selected only when nothing in value is. For example, with [A, B]
            // and neither selected, the list becomes [all(selected), A, B]; if B is selected, the
            // all entry is unselected.
            val fullSource = mutableListOf<DataSource>().apply {
                if (enableSelectAllItem) {
                    allItem = allItem.copy(isSelected = !value.any { it.isSelected })
                    add(allItem)
                }
                addAll(value)
            }

            selectorAdapter.apply {
                items.clear()
                items.addAll(fullSource)
                notifyDataSetChanged()
            }

            // Brings the first selected entry into view; if nothing is selected, the list does not
            // scroll.
            val selectedIndex = fullSource.indexOfFirst { it.isSelected }
            if (selectedIndex != -1) {
                scrollToPosition(selectedIndex)
            }
        }

    init {
        adapter = selectorAdapter
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)

        // Sample data for the layout editor preview
        if (isInEditMode) {
            dataSource = EDIT_MODE_SOURCE
        }
    }

    var enableSelectAllItem: Boolean
        get() {
            // An entry counts as the all entry when its id is empty and its image matches the all
            // image; any other entry matching both would count too.
            return dataSource.any { it.id == "" && it.imageResource == allItem.imageResource }
        }
        set(value) {
            // They're both the same
            if (enableSelectAllItem == value) return

            // Index 0 is used because the dataSource setter always places the all entry first.
            if (value) {
                selectorAdapter.items.add(0, allItem)
                selectorAdapter.notifyItemInserted(0)
            } else {
                selectorAdapter.items.removeAt(0)
                selectorAdapter.notifyItemRemoved(0)
            }
        }

    private fun replaceItem(item: DataSource) {
        // indexOf uses data-class equality, so the item must equal its current list entry,
        // selection flag included.
        val currentIndex = dataSource.indexOf(item)
        val copiedItem = item.copy(isSelected = !item.isSelected)
        selectorAdapter.apply {
            items[currentIndex] = copiedItem
            notifyItemChanged(currentIndex)
        }
    }

    private fun onItemClicked(item: DataSource) {
        if (multiSelect) {
            replaceItem(item)
            val selectedItems = dataSource.filter { it.isSelected }
            onMultipleItemsSelected.invoke(selectedItems)
        } else {
            // For example, with [A(selected), B], clicking B first puts an unselected copy of A in
            // place, then a selected copy of B. Clicking an entry that is already selected does
            // nothing.
            if (!item.isSelected) {
                val previouslySelected = dataSource.firstOrNull { it.isSelected }
                previouslySelected?.let { replaceItem(it) }
                replaceItem(item)
                // This stores the item as it was passed in, with isSelected still false, not the
                // selected copy now in the list.
                selectedPerson = item
                onItemSelected.invoke(item)
            }
        }

    }

    data class DataSource(
            val title: String,
            val imageUrl: String,
            val imageResource: Int = 0,
            val id: String = "",
            val isSelected: Boolean = false
    )

}

private val EDIT_MODE_SOURCE by lazy {
    listOf(
            ImageAndTitleSelectorView.DataSource("Johny", ""),
            ImageAndTitleSelectorView.DataSource("Dell", ""),
            ImageAndTitleSelectorView.DataSource("Rodney", ""),
            ImageAndTitleSelectorView.DataSource("Biggus", "")
    )
}
