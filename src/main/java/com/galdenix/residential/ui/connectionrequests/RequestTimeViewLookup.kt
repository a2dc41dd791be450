/*
 * Returns the request time text view of a connection request item, looked up on each call.
 */
package com.galdenix.residential.ui.connectionrequests

import android.widget.TextView
import com.plumewifi.plume.R

class RequestTimeViewLookup(private val item: ConnectionRequestItemView) : () -> TextView {

    override fun invoke(): TextView = item.findViewById(R.id.connection_request_time)
}
