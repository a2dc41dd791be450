/*
 * Binds one DataStatisticsEntry to a card row. Each field the row draws comes from a resource id
 * on the entry: the title text from total, the icon from free, the title colour from peak and the
 * card background from used. The value colour depends on the value's type. The border uses peak
 * and the selected width only when the entry is active and the list is selectable; otherwise it
 * uses limit and the normal width.
 */
package com.galdenix.widget.datastatistics

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.galdenix.widget.item.ItemsListAdapter
import com.plumewifi.plume.R
import statistics.DataStatisticsEntry
import statistics.StatisticValue
import app.ui.view2.setTextColorRes

class DataStatisticsListViewHolder(
    private val view: View,
    private val selectable: Boolean,
    titleViewStyle: Int,
    val onClickListener: (DataStatisticsEntry) -> Unit
) : ItemsListAdapter.ItemViewHolder<DataStatisticsEntry>(view) {

    private val titleView by lazy {
        view.findViewById<TextView>(R.id.item_data_statistics_title)
    }
    private val valueView by lazy {
        view.findViewById<TextView>(R.id.item_data_statistics_value)
    }
    private val iconImage by lazy {
        view.findViewById<ImageView>(R.id.item_data_statistics_icon)
    }

    private val cardView by lazy {
        view.findViewById<MaterialCardView>(R.id.item_data_statistics_parent)
    }

    init {
        // The style is applied once, when the holder is created, so rebinding a reused holder
        // never changes it.
        titleView.setTextAppearance(titleViewStyle)
    }

    override fun bind(item: DataStatisticsEntry) {
        // Each bind replaces the listener, so a recycled row reports the entry it currently shows.
        if (selectable) view.setOnClickListener { onClickListener(item) }
        titleView.text = view.resources.getString(item.total)
        valueView.text = item.getValue().text
        iconImage.setImageResource(item.free)
        titleView.setTextColorRes(item.peak)
        val value = item.getValue()
        // A DashValue takes the reserved colour, and a TextValue takes the same peak colour as the
        // title.
        when(value) {
            is StatisticValue.DashValue -> valueView.setTextColorRes(item.reserved)
            is StatisticValue.TextValue -> valueView.setTextColorRes(item.peak)
        }
        cardView.run {
            setCardBackgroundColor(ContextCompat.getColor(cardView.context, item.used))
            if (item.active && selectable) {
                setStrokeColor(ContextCompat.getColor(view.context, item.peak))
                setStrokeWidth(view.resources.getDimensionPixelOffset(R.dimen.data_statistics_list_view_selected_item_border_width))
            } else {
                setStrokeColor(ContextCompat.getColor(view.context, item.limit))
                setStrokeWidth(view.resources.getDimensionPixelOffset(R.dimen.data_statistics_list_view_item_border_width))
            }
        }

    }
}
