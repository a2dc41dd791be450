/*
 * Turns an approved website, paired with the person, device or group it applies to, into the same
 * row model used for approved IP addresses, titled with the domain name.
 */
package app.torrenix.mapper2

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.choice.ListEntryTarget
import app.security.model.WebsitePresentationModel
import com.galdenix.time.ui.mapper.TimeStampRelativeUiMapper
import com.plumewifi.plume.R
import torrenix.ui.events.ApprovedHostAddressUiModel

class WebsiteApprovalMapper(
    private val resources: Resources,
    private val timestampToAntTimestampUiMapper: TimeStampRelativeUiMapper
) : UiMapper<WebsiteApprovalMapper.Input, ApprovedHostAddressUiModel>() {
    data class Input(
        val website: WebsitePresentationModel,
        val dataContext: ListEntryTarget
    )

    override fun mapInput(input: Input): ApprovedHostAddressUiModel {
        /**
         * Target naming matches the generic IP address case: a person or device gives its own
         * name, the no-target and unknown targets give fixed strings, and the result fills the
         * approved-for subtitle.
         */
        val dataContextName = when (input.dataContext) {
            ListEntryTarget.NoTargetListEntry -> resources.getString(R.string.host_address_approved_for_everyone)
            is ListEntryTarget.Person -> input.dataContext.personName
            is ListEntryTarget.Device -> input.dataContext.deviceName
            ListEntryTarget.UnknownListEntry -> resources.getString(R.string.host_address_approved_for_at_home_devices)
        }
        /**
         * Website rows always use the neutral still_400 colour and format their creation time with
         * the relative timestamp mapper.
         */
        return ApprovedHostAddressUiModel(
            title = input.website.domainName,
            subtitle = resources.getString(
                R.string.host_address_approved_for,
                dataContextName
            ),
            subtitleColorResId = R.color.still_400,
            timeDuration = timestampToAntTimestampUiMapper.formatSafely(input.website.createdAtInMilliseconds)
        )
    }
}
