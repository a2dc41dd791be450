package dataStatistics.ui

import androidx.annotation.StringRes
import com.plumewifi.plume.R

/**
 * Which host address list a screen shows (approved or blocked), with the add button's label and
 * the messages shown after an address is added to or removed from that list.
 */
sealed class HostAddressTypes(
    @StringRes val labelRes: Int,
    @StringRes val addedMessageResourceId: Int,
    @StringRes val removedMessageResourceId: Int
) {

    object ApprovedAddressType : HostAddressTypes(
        R.string.host_addresses_add_approved_label,
        R.string.host_address_added_to_approved,
        R.string.host_address_removed_from_approved
    )

    object BlockedAddressType : HostAddressTypes(
        R.string.host_addresses_add_blocked_label,
        R.string.host_address_added_to_blocked,
        R.string.host_address_removed_from_blocked
    )
}
