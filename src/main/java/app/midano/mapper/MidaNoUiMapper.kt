/*
 * Builds the card model for one MidaNoCardState, which is either the shared at-home card or a
 * person card. Devices are mapped first through midaNoDeviceUiMapper in their original order and
 * attached to whichever card is built. The collapsed and priority flags copy straight across in
 * both cases.
 */
package app.midano.mapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.valnetor.ui.MidaNoPersonUiModel
import app.mode.MidaNoCardState
import com.plumewifi.plume.R
import ui.caldanor.mapper.MidaNoExpirationTimeStampUiMapper

class MidaNoUiMapper(
    private val resources: Resources,
    private val midaNoDeviceUiMapper: MidaNoDeviceUiMapper,
    private val midaNoExpirationTimeStampUiMapper: MidaNoExpirationTimeStampUiMapper
) : UiMapper<MidaNoCardState, MidaNoPersonUiModel>() {
    override fun mapInput(
        input: MidaNoCardState
    ): MidaNoPersonUiModel {
        // Done before the when because both cases attach devices the same way; an empty device
        // list gives a card with no assigned devices.
        val devices = input.devices.map {
            midaNoDeviceUiMapper.map(it)
        }

        return when (input) {
            is MidaNoCardState.AtHome -> {
                // AtHome has no id, picture or subtitle of its own, so these are empty strings and
                // the title is the fixed at_home_title text.
                MidaNoPersonUiModel(
                    id = "",
                    profileUrl = "",
                    title = resources.getString(R.string.at_home_title),
                    subTitle = "",
                    isPrioritized = input.isPrioritized,
                    isPrioritizing = input.isPrioritizing,
                    isCollapsed = input.isCollapsed,
                    assignedDevices = devices
                )
            }

            is MidaNoCardState.Person -> {
                MidaNoPersonUiModel(
                    id = input.id,
                    profileUrl = input.imageUrl,
                    title = input.firstName,
                    subTitle = if (input.expireAt <= 0L) {
                        ""
                    } else {
                        // Follows the same rule as MidaNoDeviceUiMapper: expireAt at or below zero
                        // leaves the subtitle empty, and a higher value is formatted into
                        // network_priority_expire_time.
                        val timeFormat = midaNoExpirationTimeStampUiMapper.formatValue(input.expireAt)
                        resources.getString(R.string.network_priority_expire_time, timeFormat)
                    },
                    isPrioritized = input.isPrioritized,
                    isPrioritizing = input.isPrioritizing,
                    isCollapsed = input.isCollapsed,
                    assignedDevices = devices
                )
            }
        }
    }
}
