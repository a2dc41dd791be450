/*
 * Binds home preference items to rows that can be dragged to reorder and tapped to hide or show.
 * The injected drag-swipe callback drives an ItemTouchHelper that the fragment attaches to its
 * list. The callback's swap hook reorders the shared items list directly, so the current order is
 * held in items. A toggle tap flips userHidden on the bound item and refreshes every row, because
 * each row's toggle visibility depends on how many items are still visible.
 */
package com.galdenix.residential.ui.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.ItemDragSwipeCallback
import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R
import app.ui.state.HomePreference
import java.util.Collections
import javax.inject.Inject
import app.ui.listeners5.DragTouchListener
import inflation.inflateView

class HomeFeatureUserPreferenceAdapter @Inject constructor(
    recyclerViewTouchItemCallback: ItemDragSwipeCallback,
) : BaseAdapter<HomeFeatureUserPreferenceAdapter.HomeFeatureUserPreferenceViewHolder, HomePreference>() {

    val itemTouchHelper = ItemTouchHelper(recyclerViewTouchItemCallback)

    init {
        // Swapping in place keeps items in step with the screen: dragging position 2 onto 1 swaps
        // those entries and animates the move without rebinding.
        recyclerViewTouchItemCallback.onStartItemSwap = { startItem, endItem ->
            Collections.swap(items, startItem, endItem)
            notifyItemMoved(startItem, endItem)
        }
    }

    @Suppress("MagicNumber")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeFeatureUserPreferenceViewHolder {
        return HomeFeatureUserPreferenceViewHolder(
            parent.inflateView(R.layout.list_item_home_user_preference, false)
        )
    }

    override fun onBindViewHolder(holder: HomeFeatureUserPreferenceViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class HomeFeatureUserPreferenceViewHolder(
        itemView: View
    ) : ViewHolder(itemView) {

        private val featureName: TextView by lazy {
            itemView.findViewById(R.id.list_item_home_user_preference_name)
        }
        private val featureStatusToggleView: TextView by lazy {
            itemView.findViewById(R.id.list_item_home_user_preference_status)
        }

        private val featureDragHandle: View by lazy {
            itemView.findViewById(R.id.list_item_home_user_preference_hamburger)
        }

        private val rootContainer: View by lazy {
            itemView.findViewById(R.id.ist_item_homer_user_preference_view_container)
        }

        override fun bind(item: HomePreference) {
            featureName.text = item.getTitle(itemView.context.resources)
            // A visible item uses backgroundColor as its text color on a white row, and a hidden
            // one uses textColor on a still_100 row.
            featureName.setTextColor(itemView.resolveViewThemeColor(if (!item.userHidden) item.backgroundColor else item.textColor))
            rootContainer.setBackgroundColor(itemView.resolveViewThemeColor(if (!item.userHidden) R.color.white else R.color.still_100))
            featureStatusToggleView.text =
                itemView.context.getText(if (item.userHidden) R.string.personalize_home_user_preference_status_show else R.string.personalize_home_user_preference_status_hide)
            // Only the last visible item loses its toggle, so the user cannot hide every
            // preference. With two visible items both show Hide, and after one is hidden the
            // other's toggle disappears.
            featureStatusToggleView.visibility = if(!item.userHidden && items.filter{!it.userHidden}.count() <= 1) View.GONE else View.VISIBLE

            featureStatusToggleView.setOnClickListener {
                item.userHidden = !item.userHidden
                notifyDataSetChanged()
            }

            featureDragHandle.setOnTouchListener(
                DragTouchListener(this@HomeFeatureUserPreferenceAdapter, this@HomeFeatureUserPreferenceViewHolder)
            )
        }
    }
}
