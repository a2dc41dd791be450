/*
 * Chooses the header text for an approved or blocked address list from the list type and the
 * person or device the list belongs to.
 */
package app.torrenix.mapper2

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.choice.ListEntryTarget
import com.galdenix.torrenix.presentation.torrenix.model.ApprovedHostAddressListType
import com.plumewifi.plume.R

class HostAddressListHeaderMapper(private val resources: Resources) :
    UiMapper<HostAddressListHeaderMapper.MapperInput, String>() {
    /**
     * Pairs the list target with the list type so both reach mapInput as one argument.
     */
    data class MapperInput(
        val dataContextPresentation: ListEntryTarget,
        val hostAddressListType: ApprovedHostAddressListType
    )

    /**
     * Both levels of when have no else branch, so a new list type or target must be handled here
     * before this compiles.
     */
    override fun mapInput(input: MapperInput) = when (input.hostAddressListType) {
        is ApprovedHostAddressListType.BlockedHostAddressList -> when (input.dataContextPresentation) {
            // The no-target and unknown targets share the plain blocked-list title, while a person
            // or device is named inside the blocked header string.
            ListEntryTarget.NoTargetListEntry,
            ListEntryTarget.UnknownListEntry -> resources.getString(R.string.approve_blocked_sites_blocked_list)
            is ListEntryTarget.Person -> resources.getString(
                R.string.blocked_host_address_header,
                input.dataContextPresentation.personName
            )
            is ListEntryTarget.Device -> resources.getString(
                R.string.blocked_host_address_header,
                input.dataContextPresentation.deviceName
            )
        }
        is ApprovedHostAddressListType.ApprovedHostAddressList -> when (input.dataContextPresentation) {
            // Approved lists follow the same rule: a Device target puts its deviceName into the
            // approved header, and UnknownListEntry falls back to the plain approved-list title.
            ListEntryTarget.NoTargetListEntry,
            ListEntryTarget.UnknownListEntry -> resources.getString(R.string.approve_blocked_sites_approved_list)
            is ListEntryTarget.Person -> resources.getString(
                R.string.approved_host_address_header,
                input.dataContextPresentation.personName
            )
            is ListEntryTarget.Device -> resources.getString(
                R.string.approved_host_address_header,
                input.dataContextPresentation.deviceName
            )
        }
    }
}
