/*
 * Describes four variants of a host-address input screen: approve or block, each for a website or
 * an IP address. Each variant bundles string and drawable resource IDs with two flags that choose
 * which input fields show. Every property is open in the sealed parent and overridden with a
 * default in each data class. Each data class also passes its values up to the parent constructor,
 * so reading through a HostAddressType reference gives the variant's values. Serializable lets an
 * instance be written into a Bundle or any Java serialization stream.
 */
package com.galdenix.residential.ui.torrenix.model

import com.plumewifi.plume.R
import java.io.Serializable

/**
 * Subclasses are data classes, so equals and hashCode compare these IDs and flags, and two
 * instances built with all defaults are equal. The flags are plain constructor parameters, so the
 * rule that exactly one field group shows holds only for the defaults.
 */
sealed class HostAddressType(
    open val screenTitleResource: Int,
    open val hostAddressHintResource: Int,
    open val hostIconResource: Int,
    open val approveOrBlockTitleResource: Int,
    open val isWebAddressInputFieldVisible: Boolean,
    open val isIpAddressInputFieldsVisible: Boolean
) : Serializable {

    /**
     * Website approval: shows the single web-address field and hides the IP fields. The screen
     * title and the hint point to the same string resource.
     */
    data class ApproveWebsite(
        override val screenTitleResource: Int = R.string.host_address_input_hint_approve_website,
        override val hostAddressHintResource: Int = R.string.host_address_input_hint_approve_website,
        override val hostIconResource: Int = R.drawable.ic_globe_primary_color,
        override val approveOrBlockTitleResource: Int = R.string.approve_website_approve_for_title,
        override val isWebAddressInputFieldVisible: Boolean = true,
        override val isIpAddressInputFieldsVisible: Boolean = false
    ) : HostAddressType(
        screenTitleResource = screenTitleResource,
        hostAddressHintResource = hostAddressHintResource,
        hostIconResource = hostIconResource,
        approveOrBlockTitleResource = approveOrBlockTitleResource,
        isWebAddressInputFieldVisible = isWebAddressInputFieldVisible,
        isIpAddressInputFieldsVisible = isIpAddressInputFieldsVisible

    )

    /**
     * Differs from ApproveWebsite in its icon, its title and hint string, and its swapped
     * visibility flags. It uses the same approve-for title resource as ApproveWebsite.
     */
    data class ApproveIpAddress(
        override val screenTitleResource: Int = R.string.host_address_input_hint_approve_ip_address,
        override val hostAddressHintResource: Int = R.string.host_address_input_hint_approve_ip_address,
        override val hostIconResource: Int = R.drawable.ic_wifi_empty,
        override val approveOrBlockTitleResource: Int = R.string.approve_website_approve_for_title,
        override val isWebAddressInputFieldVisible: Boolean = false,
        override val isIpAddressInputFieldsVisible: Boolean = true
    ) : HostAddressType(
        screenTitleResource = screenTitleResource,
        hostAddressHintResource = hostAddressHintResource,
        hostIconResource = hostIconResource,
        approveOrBlockTitleResource = approveOrBlockTitleResource,
        isWebAddressInputFieldVisible = isWebAddressInputFieldVisible,
        isIpAddressInputFieldsVisible = isIpAddressInputFieldsVisible
    )


    /**
     * Block counterpart of ApproveWebsite, with the same globe icon and the same field visibility
     * but block strings for the title, hint and block-for title.
     */
    data class BlockWebsite(
        override val screenTitleResource: Int = R.string.host_address_input_hint_block_website,
        override val hostAddressHintResource: Int = R.string.host_address_input_hint_block_website,
        override val hostIconResource: Int = R.drawable.ic_globe_primary_color,
        override val approveOrBlockTitleResource: Int = R.string.block_ip_address_block_for_title,
        override val isWebAddressInputFieldVisible: Boolean = true,
        override val isIpAddressInputFieldsVisible: Boolean = false
    ) : HostAddressType(
        screenTitleResource = screenTitleResource,
        hostAddressHintResource = hostAddressHintResource,
        hostIconResource = hostIconResource,
        approveOrBlockTitleResource = approveOrBlockTitleResource,
        isWebAddressInputFieldVisible = isWebAddressInputFieldVisible,
        isIpAddressInputFieldsVisible = isIpAddressInputFieldsVisible
    )

    /**
     * Block counterpart of ApproveIpAddress, sharing its block-for title with BlockWebsite, so the
     * two block variants differ only in title, hint, icon and which inputs show.
     */
    data class BlockIpAddress(
        override val screenTitleResource: Int = R.string.host_address_input_hint_block_ip_address,
        override val hostAddressHintResource: Int = R.string.host_address_input_hint_block_ip_address,
        override val hostIconResource: Int = R.drawable.ic_wifi_empty,
        override val approveOrBlockTitleResource: Int = R.string.block_ip_address_block_for_title,
        override val isWebAddressInputFieldVisible: Boolean = false,
        override val isIpAddressInputFieldsVisible: Boolean = true
    ) : HostAddressType(
        screenTitleResource = screenTitleResource,
        hostAddressHintResource = hostAddressHintResource,
        hostIconResource = hostIconResource,
        approveOrBlockTitleResource = approveOrBlockTitleResource,
        isWebAddressInputFieldVisible = isWebAddressInputFieldVisible,
        isIpAddressInputFieldsVisible = isIpAddressInputFieldsVisible
    )
}
