/*
 * Lists uninvited people as rows in an action sheet, each showing an avatar and first name. The
 * adapter overrides BaseAdapter's holder hooks: bind fills a row and onItemClick forwards the
 * row's model to onPersonSelectedListener.
 */
package com.galdenix.residential.ui.people.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import com.galdenix.common.ui.adapter.BaseAdapter
import com.plumewifi.plume.R
import inflation.inflateView
import app.devices.ui.UnInvitedPersonUiModel
import app.ui.view2.loadUriImage

class PersonListAdapter : BaseAdapter<PersonListAdapter.ViewHolder, UnInvitedPersonUiModel>() {

    var onPersonSelectedListener: (UnInvitedPersonUiModel) -> Unit = {}

    /**
     * The row is inflated without attaching it to the parent, since RecyclerView attaches item
     * views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflateView(R.layout.item_person_invite_action_sheet, false))

    /**
     * The holder is inner so it can read the enclosing adapter's onPersonSelectedListener.
     */
    inner class ViewHolder(private val view: View) : BaseAdapter<PersonListAdapter.ViewHolder, UnInvitedPersonUiModel>.ViewHolder(view) {

        private val personImage by lazy { view.findViewById<ImageView>(R.id.item_person_invite_image) }
        private val personName by lazy { view.findViewById<TextView>(R.id.item_person_invite_name) }

        override fun bind(person: UnInvitedPersonUiModel) {
            // Checks run in order, so a URL containing both markers gets the PROFILE_MAN drawable.
            // Any other value is loaded as a URI, with ic_person_profile shown if loading fails.
            when {
                // Built-in avatar drawables of the app
                person.imageUrl.contains("PROFILE_MAN") -> {
                    personImage.setImageDrawable(ContextCompat.getDrawable(personImage.context, 2131232764))
                }
                person.imageUrl.contains("PROFILE_WOMAN") -> {
                    personImage.setImageDrawable(ContextCompat.getDrawable(personImage.context, 2131232765))
                }
                else -> {
                    personImage.loadUriImage(
                        person.imageUrl.toUri(),
                        errorRes = R.drawable.ic_person_profile
                    )
                }
            }
            personName.text = person.firstName
        }

        // The listener is read at click time, so reassigning it on the adapter affects rows
        // already bound.
        override fun onItemClick(person: UnInvitedPersonUiModel) {
            onPersonSelectedListener(person)
        }
    }
}
