/*
 * Populates an action sheet with two add-icon entries, labelled for blocking an IP address and
 * blocking a website, once the view is created. Both labels are string resources resolved through
 * the fragment.
 */
package com.galdenix.residential.ui.torrenix.bottomsheet

import android.os.Bundle
import android.view.View
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.actionsheet.items.IconTextItem

@AndroidEntryPoint
class BlockOptionsBottomSheet : Hilt_BlockOptionsBottomSheet() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val blockIpAddressLabel =
            getString(R.string.bottom_sheet_block_options_block_ip_address_text)
        val blockWebsiteLabel = getString(R.string.bottom_sheet_block_options_block_website_text)
        // The items only display; clicking them does nothing
        val mappedItemClickLister: () -> Unit = { }

        val actionItems = arrayOf(
            IconTextItem(
                iconResId = R.drawable.ic_add_black,
                label = blockIpAddressLabel,
                onItemClicked = mappedItemClickLister
            ),
            IconTextItem(
                iconResId = R.drawable.ic_add_black,
                label = blockWebsiteLabel,
                onItemClicked = mappedItemClickLister
            )
        )
        // The spread copies the array into a List for addActionItems, keeping the entry order: IP
        // address first, then website.
        addActionItems(listOf(*actionItems))

    }

}
