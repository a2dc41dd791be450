/*
 * Shows a list of filter cards, each with an icon, a title and an event count, and keeps track of
 * one selected position that all view holders share. Clicking a card that is not already selected
 * stores its position, redraws every card and passes the item to onItemSelected. While binding,
 * the card at the selected position gets a layered background built from the item's own colors.
 * Every other card goes back to the plain drawable resource.
 */
package com.galdenix.residential.ui.belletra.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.residential.ui.torrenix.model.TorreNixFilterTypeUiModel
import com.plumewifi.plume.R
import app.ui.view2.setTextColorRes as setThemedTextColor
import inflation.inflateView as inflate
import app.color.resolveViewHolderThemeColor

class SecurityFiltersListAdapter :
    BaseAdapter<SecurityFiltersListAdapter.SecurityEventsFilterViewHolder, TorreNixFilterTypeUiModel>() {
    var onItemSelected: (TorreNixFilterTypeUiModel) -> Unit = {}
    /**
     * -1 means nothing is selected, because no adapter position is ever -1. Clicks update it, and
     * since it is public, callers can preset it too.
     */
    var selectedPosition = -1

    inner class SecurityEventsFilterViewHolder(private val view: View) : ViewHolder(view) {
        val filterTitle by lazy { view.findViewById<TextView>(R.id.item_guard_event_filter_title) }
        private val filterIcon by lazy { view.findViewById<ImageView>(R.id.item_guard_event_filter_icon) }
        val eventsCount by lazy { view.findViewById<TextView>(R.id.item_guard_event_filter_value) }
        private val filterCard by lazy { view.findViewById<MaterialCardView>(R.id.item_security_event_filter_card) }
        private val filterContainer by lazy { view.findViewById<ConstraintLayout>(R.id.item_security_event_filter_container) }

        override fun onItemClick(item: TorreNixFilterTypeUiModel) {
            // Clicking the card that is already selected does nothing, so onItemSelected fires
            // only when the selection really changes.
            if (this@SecurityFiltersListAdapter.selectedPosition != absoluteAdapterPosition) {
                selectedPosition = absoluteAdapterPosition
                // A full refresh is needed because the previously selected card can be at any
                // position and must lose its highlight.
                notifyDataSetChanged()
                onItemSelected.invoke(item)
            }
        }

        /**
         * The text color, icon tint, title and count come from the item itself; only the
         * background and the title color depend on whether this holder's position equals
         * selectedPosition.
         */
        override fun bind(filter: TorreNixFilterTypeUiModel) = with(filter) {
            eventsCount.setThemedTextColor(textColorRes)
            filterIcon.setImageResource(iconRes)
            filterIcon.colorFilter =
                PorterDuffColorFilter(resolveViewHolderThemeColor(textColorRes), PorterDuff.Mode.SRC_IN)
            if (absoluteAdapterPosition == selectedPosition) {
                filterContainer.background = getCompositeSelectedContainerBackground(
                    backgroundColorRes,
                    neutralColorRes
                )
                filterTitle.setThemedTextColor(neutralDarkColorRes)
            } else {
                // Holders are recycled, so the unselected branch clears the container background
                // and the card tint that an earlier selected bind may have left, then restores the
                // default card drawable.
                filterContainer.background = null
                filterCard.backgroundTintList = null
                filterCard.setBackgroundResource(R.drawable.bg_guard_event_filter)
                filterTitle.setThemedTextColor(neutralColorRes)
            }
            filterTitle.setText(titleRes)
            // A count of 0 shows the "no events" string instead of the digit; any other value,
            // negative included, is shown as its number.
            if (eventCount != 0) {
                eventsCount.text = eventCount.toString()
            } else {
                eventsCount.setText(R.string.guard_event_filter_no_events)
            }
        }

        /**
         * Builds a two-layer drawable: a solid fill of colorRes, with a transparent rounded
         * rectangle on top that draws a stroke in accentColorRes. The fill layer has no corner
         * radius of its own.
         */
        private fun getCompositeSelectedContainerBackground(
            @ColorRes colorRes: Int,
            @ColorRes accentColorRes: Int
        ): Drawable {
            val solidBackgroundLayer = ColorDrawable(ContextCompat.getColor(view.context, colorRes))
            val outlineBackgroundLayer = GradientDrawable()
            outlineBackgroundLayer.apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.TRANSPARENT)
                setStroke(
                    view.resources.getDimensionPixelSize(R.dimen.guard_event_filter_stroke_width),
                    ContextCompat.getColor(view.context, accentColorRes)
                )
                cornerRadius = view.resources.getDimension(R.dimen.guard_event_filter_corner_radius)
            }
            val drawables = arrayOf(solidBackgroundLayer, outlineBackgroundLayer)
            return LayerDrawable(drawables)
        }
    }

    /**
     * The view is inflated without being attached to parent; the RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SecurityEventsFilterViewHolder {
        return SecurityEventsFilterViewHolder(
            parent.inflate(
                R.layout.cardview_guard_event_filter,
                false
            )
        )
    }
}
