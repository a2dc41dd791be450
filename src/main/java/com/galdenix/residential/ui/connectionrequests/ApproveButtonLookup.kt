/*
 * Returns the approve button of a connection request item, searched anew on each call.
 */
package com.galdenix.residential.ui.connectionrequests

import android.view.View
import com.plumewifi.plume.R

class ApproveButtonLookup(private val item: ConnectionRequestItemView) : () -> View {

    override fun invoke(): View = item.findViewById(R.id.connection_request_approve_button)
}
