/*
 * Shows DataSource entries in a four-column vertical grid and exposes a click callback. Assigning
 * dataSource replaces the adapter's contents and triggers a full rebind.
 */
package com.galdenix.wifi.ui.personatlocation.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import datasource.DataSource

class ImageTitleAndStatusGridView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    RecyclerView(context, attributeSet, 0) {

    /**
     * The lambda reads onItemClicked only when tapped, so reassigning it later takes effect.
     */
    private val adapter = ImageTitleAndStatusGridAdapter { onItemClicked(it) }
    var onItemClicked: (DataSource) -> Unit = { _ -> }

    var dataSource: List<DataSource>
        get() = adapter.currentItems
        set(value) {
            adapter.items.clear()
            adapter.items.addAll(value.toList())
            adapter.notifyDataSetChanged()
        }

    init {
        setAdapter(this@ImageTitleAndStatusGridView.adapter)
        this.layoutManager =
            GridLayoutManager(this@ImageTitleAndStatusGridView.context, 4, VERTICAL, false)
        // Layout editor previews get the sample rows.
        if (isInEditMode)
            dataSource = editModeSource.value
    }
}
