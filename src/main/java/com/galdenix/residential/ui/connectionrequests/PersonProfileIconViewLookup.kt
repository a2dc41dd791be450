/*
 * Returns the person profile icon image view of a connection request item, looked up on each call.
 */
package com.galdenix.residential.ui.connectionrequests

import android.widget.ImageView
import com.plumewifi.plume.R

class PersonProfileIconViewLookup(private val item: ConnectionRequestItemView) : () -> ImageView {

    override fun invoke(): ImageView = item.findViewById(R.id.connection_request_person_profile_icon)
}
