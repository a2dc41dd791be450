/*
 * Finds the membership banner's description text view by id; the non-null return type expects the
 * layout to contain it.
 */
package com.galdenix.residential.ui.home.widgets

import android.widget.TextView
import com.plumewifi.plume.R

class RenewMembershipViewDescriptionLookup(
    private val view: RenewMembershipView
) : () -> TextView {

    override operator fun invoke(): TextView {
        return view.findViewById(R.id.renew_membership_description_text_view)
    }
}
