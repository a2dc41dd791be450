/*
 * Shows a list of image-and-title cards in a RecyclerView, with one card for each DataSource in
 * the mutable items list. onCreateViewHolder inflates the card layout and gives the holder the
 * adapter's click callback. onBindViewHolder sets edge margins by position, then ViewHolder.bind
 * fills the card and dims it unless the item is selected. The selectable flag is read at bind
 * time, so changes to it or to items show only on cards bound afterwards.
 */
package com.galdenix.common.ui.core.widgets

import android.content.res.Resources
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.core.widgets.ImageAndTitleSelectorView.DataSource
import com.plumewifi.plume.R
import app.ui.view2.loadUriImage
import app.ui.view2.setImageResourceSafe
import app.ui.view2.gone as hide
import app.ui.view2.visibleIf as setVisible
import app.ui.view2.visible as show

class ImageAndTitleSelectorAdapter(
    resources: Resources,
    private var onItemClick: (DataSource) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the first card gets this as its left margin, and only the last card gets endMargin as
     * its right margin.
     */
    private val initialMargin = resources.getDimensionPixelSize(R.dimen.horizontal_scroll_initial_margin)
    private val endMargin = resources.getDimensionPixelSize(R.dimen.horizontal_scroll_end_margin)
    /**
     * The adapter does not observe this list, so code that changes it must also notify the
     * adapter.
     */
    val items = mutableListOf<DataSource>()
    /**
     * When true, each card shows a checkmark matching isSelected; when false, the checkmark is
     * hidden.
     */
    var selectable = false

    /**
     * Each holder looks up its child views once, on first use, and reuses them on every later
     * bind.
     */
    internal class ViewHolder(
        itemView: View,
        private val clickHandler: (DataSource) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        val iconView by lazy { itemView.findViewById<ImageView>(R.id.item_image_and_title_image) }
        val titleView by lazy { itemView.findViewById<TextView>(R.id.item_image_and_title_title) }
        val opacityOverlay by lazy { itemView.findViewById<View>(R.id.item_image_and_title_opacity) }
        val checkView by lazy { itemView.findViewById<ImageView>(R.id.item_image_and_title_image_check) }

        fun bind(data: DataSource, selectable: Boolean) {
            // 2131231978 is the placeholder drawable resource, shown when the image URL can't be loaded
            if (data.imageResource != 0) {
                iconView.setImageResourceSafe(data.imageResource)
            } else {
                iconView.loadUriImage(Uri.parse(data.imageUrl), errorRes = 2131231978)
            }
            titleView.text = data.title
            opacityOverlay.setVisible(!data.isSelected)
            titleView.setTextAppearance(if (data.isSelected) R.style.Subtitle_2M else R.style.Subtitle_2)
            // setTextAppearance can apply its own color, so the color is set afterwards to keep
            // primaryDesaturated for both styles.
            titleView.setTextColor(ContextCompat.getColor(itemView.context, R.color.primaryDesaturated))
            if (selectable) {
                checkView.setImageResource(
                    if (data.isSelected) R.drawable.ic_checkmark_selected else R.drawable.ic_checkmark_unselected
                )
                checkView.show()
            } else {
                checkView.hide()
            }
            // A parent's alpha multiplies into its children, so an unselected card's icon and
            // title end at about 0.7 × 0.7 = 0.49.
            itemView.alpha = if (data.isSelected) 1f else 0.7f
            iconView.alpha = if (data.isSelected) 1f else 0.7f
            titleView.alpha = if (data.isSelected) 1f else 0.7f
            // The listener is replaced on each bind, so a recycled card reports the item it
            // currently shows.
            itemView.setOnClickListener {
                clickHandler(data)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image_and_title, parent, false)
        return ViewHolder(view, onItemClick)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder.
        with(holder as ViewHolder) {
            with(itemView) {
                (layoutParams as RecyclerView.LayoutParams).apply {
                    // Every position sets both margins, so a recycled first or last card drops its
                    // old margin; with a single item, that card gets both margins.
                    val startMargin = if (position == 0) {
                        initialMargin
                    } else {
                        0
                    }
                    val rightMargin = if (position == items.size - 1) {
                        endMargin
                    } else {
                        0
                    }
                    setMargins(startMargin, topMargin, rightMargin, bottomMargin)
                    // Assigning layoutParams again makes the view lay out with the new margins.
                    layoutParams = this
                }
                bind(data = items[position], selectable = selectable)
            }
        }
    }

    override fun getItemCount() = items.size
}
