/*
 * Finds the banner's renew-now action text view by id, expecting the inflated layout to contain
 * it.
 */
package com.galdenix.residential.ui.home.widgets

import android.widget.TextView
import com.plumewifi.plume.R

class RenewMembershipViewButtonLookup(
    private val view: RenewMembershipView
) : () -> TextView {

    override operator fun invoke(): TextView {
        return view.findViewById(R.id.renew_membership_renew_now_action)
    }
}
