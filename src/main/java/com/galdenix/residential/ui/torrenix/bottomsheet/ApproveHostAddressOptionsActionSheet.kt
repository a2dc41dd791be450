/*
 * Fills an action sheet with two entries, one labelled for approving by IP address and one by
 * domain, both with the add icon. It relies on the base sheet's addActionItems, called in
 * onViewCreated once the view exists.
 */
package com.galdenix.residential.ui.torrenix.bottomsheet

import android.os.Bundle
import android.view.View
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.actionsheet.items.IconTextItem

@AndroidEntryPoint
class ApproveHostAddressOptionsActionSheet : Hilt_ApproveHostAddressOptionsActionSheet() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The items only display; clicking them does nothing
        val mappedItemClickLister: () -> Unit = { }

        val actionItems = arrayOf(
            IconTextItem(
                iconResId = R.drawable.ic_add_black,
                label = getString(R.string.approve_website_options_ip_address_label),
                onItemClicked = mappedItemClickLister
            ),
            IconTextItem(
                iconResId = R.drawable.ic_add_black,
                label = getString(R.string.approve_website_options_domain_label),
                onItemClicked = mappedItemClickLister
            )
        )
        // filterNotNull turns the array into a List for addActionItems, keeping the IP address
        // entry first.
        addActionItems(actionItems.filterNotNull())
    }
}
