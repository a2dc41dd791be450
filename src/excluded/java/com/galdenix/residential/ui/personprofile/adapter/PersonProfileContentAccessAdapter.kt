/*
 * Binds content access UI models into list rows showing a title, an optional subtitle and a
 * selection check, and forwards row clicks to a replaceable callback. Title and subtitle text are
 * resolved from the row view's resources at bind time.
 */
package com.galdenix.residential.ui.personprofile.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.galdenix.residential.ui.personprofile.model.ContentAccessUiModel
import com.plumewifi.plume.R
import inflation.inflateView as inflate
import app.ui.view2.invisible
import app.ui.view2.visible

internal class PersonProfileContentAccessAdapter() :
    BaseAdapter<PersonProfileContentAccessAdapter.ViewHolder, ContentAccessUiModel>() {

    /**
     * Defaults to a no-op, so clicks are ignored until a caller assigns a handler.
     */
    var onProfileContentAccessItemClicked: (model: ContentAccessUiModel) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_person_profile_content_access))
    }

    inner class ViewHolder(val view: View) : BaseAdapter<ViewHolder, ContentAccessUiModel>.BaseViewHolder(view) {

        private val contentAccessTitle by lazy { view.findViewById<TextView>(R.id.item_profile_content_access_title) }
        private val contentAccessSubtitle by lazy { view.findViewById<TextView>(R.id.item_profile_content_access_subtitle) }
        private val contentAccessCheck by lazy { view.findViewById<ImageView>(R.id.item_profile_content_access_selection_image) }

        override fun bind(item: ContentAccessUiModel) {
            contentAccessTitle.text = item.getTitle(view.resources)
            contentAccessSubtitle.text = item.getSubtitle(view.resources)
            // The subtitle is resolved a second time here, and an empty string hides the view so
            // rows without a subtitle show only the title.
            contentAccessSubtitle.visible(item.getSubtitle(view.resources).isNotEmpty())
            // The flag is negated: an unselected item passes true and hides the check.
            contentAccessCheck.invisible(item.isSelected.not())
        }

        override fun onItemClicked(item: ContentAccessUiModel) {
            onProfileContentAccessItemClicked.invoke(item)
        }
    }
}
