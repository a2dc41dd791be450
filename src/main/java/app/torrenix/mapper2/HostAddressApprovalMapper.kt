/*
 * Turns an approved IP address entry, paired with the person, device or group it applies to, into
 * the row model shown in an approved-address list. The address subtype chooses the title and
 * subtitle. Generic entries say who they are approved for, in the neutral still_400 colour.
 * Expiring entries show when approval ends, in the goodY colour. Two injected timestamp mappers
 * format the times, and which one formats the creation time depends on the subtype.
 */
package app.torrenix.mapper2

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.choice.ListEntryTarget
import app.security.model.IpAddressPresentationModel
import com.galdenix.time.ui.mapper.RecentTimeStampUiMapper
import com.galdenix.time.ui.mapper.TimeStampRelativeUiMapper
import com.plumewifi.plume.R
import torrenix.ui.events.ApprovedHostAddressUiModel

class HostAddressApprovalMapper(
    private val resources: Resources,
    private val timestampToAntTimestampUiMapper: TimeStampRelativeUiMapper,
    private val timestampToSnakeTimestampUiMapper: RecentTimeStampUiMapper
) : UiMapper<HostAddressApprovalMapper.Input, ApprovedHostAddressUiModel>() {
    /**
     * Bundles the address with its list target so both reach the mapper's one-argument mapInput as
     * a single value.
     */
    data class Input(
        val ipAddress: IpAddressPresentationModel,
        val dataContext: ListEntryTarget
    )

    override fun mapInput(input: Input): ApprovedHostAddressUiModel = when (input.ipAddress) {
        is IpAddressPresentationModel.GenericIpAddressPresentationModel -> {
            // Only the generic case names the target: a person or device gives its own name, and
            // the no-target and unknown targets each give a fixed string.
            val dataContextName = when (input.dataContext) {
                ListEntryTarget.NoTargetListEntry -> resources.getString(R.string.host_address_approved_for_everyone)
                is ListEntryTarget.Person -> input.dataContext.personName
                is ListEntryTarget.Device -> input.dataContext.deviceName
                ListEntryTarget.UnknownListEntry -> resources.getString(R.string.host_address_approved_for_at_home_devices)
            }
            // Generic rows format the creation time with the recent-timestamp mapper, while the
            // expiring rows below use the relative mapper for it.
            ApprovedHostAddressUiModel(
                title = input.ipAddress.name,
                subtitle = resources.getString(
                    R.string.host_address_approved_for,
                    dataContextName
                ),
                subtitleColorResId = R.color.still_400,
                timeDuration = timestampToSnakeTimestampUiMapper.formatSafely(input.ipAddress.createdAtInMilliseconds)
            )
        }
        is IpAddressPresentationModel.ExpiringIpAddressPresentationModel.AllowPresentationModel -> {
            // An expiring allow entry is titled with its raw IP address, and its subtitle carries
            // the formatted expiry time.
            ApprovedHostAddressUiModel(
                title = input.ipAddress.ipAddress,
                subtitle = resources.getString(
                    R.string.host_address_approved_until,
                    timestampToSnakeTimestampUiMapper.formatSafely(input.ipAddress.expiresAtInMilliseconds)
                ),
                subtitleColorResId = R.color.goodY,
                timeDuration = timestampToAntTimestampUiMapper.formatSafely(input.ipAddress.createdAtInMilliseconds)
            )
        }
        is IpAddressPresentationModel.ExpiringIpAddressPresentationModel.AllowAllPresentationModel -> {
            // Allow-all has no single address, so its title is a fixed string; otherwise it is
            // built like the expiring allow row.
            ApprovedHostAddressUiModel(
                title = resources.getString(R.string.host_address_approved_for_all_remote_ips_title),
                subtitle = resources.getString(
                    R.string.host_address_approved_until,
                    timestampToSnakeTimestampUiMapper.formatSafely(input.ipAddress.expiresAtInMilliseconds)
                ),
                subtitleColorResId = R.color.goodY,
                timeDuration = timestampToAntTimestampUiMapper.formatSafely(input.ipAddress.createdAtInMilliseconds)
            )
        }
    }
}
