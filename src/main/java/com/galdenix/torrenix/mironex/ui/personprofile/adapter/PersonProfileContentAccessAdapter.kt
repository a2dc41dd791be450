/*
 * Binds ContentAccessUiModel options into rows of item_person_profile_content_access, each with a
 * title, an optional subtitle and a selection mark, and reports taps through a replaceable
 * callback. Each holder finds its views lazily, and bind takes the localized text from the item
 * using the row's resources.
 */
package com.galdenix.torrenix.mironex.ui.personprofile.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.view2.invisibleIf as setInvisibleIf
import app.ui.view2.visibleIf as setVisibleIf
import inflation.inflateView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.torrenix.mironex.ui.personprofile.model.ContentAccessUiModel
import com.plumewifi.plume.R

internal class PersonProfileContentAccessAdapter :
    BaseAdapter<PersonProfileContentAccessAdapter.ViewHolder, ContentAccessUiModel>() {

    /**
     * Receives the tapped item; the default lambda ignores taps until the owner assigns a handler.
     */
    var onProfileContentAccessItemClicked: (ContentAccessUiModel) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            parent.inflateView(
                layoutRes = R.layout.item_person_profile_content_access,
                attachToRoot = false
            )
        )
    }

    internal inner class ViewHolder(val view: View) : BaseAdapter<ViewHolder, ContentAccessUiModel>.ViewHolder(view) {

        /**
         * Looked up once per holder on first bind, then reused when the holder is rebound to other
         * items.
         */
        private val contentAccessTitle by lazy {
            view.findViewById<TextView>(R.id.item_profile_content_access_title)
        }
        private val contentAccessSubtitle by lazy {
            view.findViewById<TextView>(R.id.item_profile_content_access_subtitle)
        }
        private val contentAccessCheck by lazy {
            view.findViewById<ImageView>(R.id.item_profile_content_access_selection_image)
        }

        override fun bind(item: ContentAccessUiModel) {
            contentAccessTitle.text = item.getTitle(view.resources)
            contentAccessSubtitle.text = item.getSubtitle(view.resources)
            // The subtitle shows only when non-empty; NoLimits returns the base empty string, so
            // its row hides the line.
            contentAccessSubtitle.setVisibleIf(item.getSubtitle(view.resources).isNotEmpty())
            // The mark is hidden unless isSelected is true.
            contentAccessCheck.setInvisibleIf(!item.isSelected)
        }

        override fun onItemClick(item: ContentAccessUiModel) {
            // Passes the item as bound, with its current isSelected, to whichever handler is set
            // at tap time.
            onProfileContentAccessItemClicked.invoke(item)
        }

    }

}
