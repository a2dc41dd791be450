/*
 * Builds the row model for one device, using its MAC address as id and its name as title, copying
 * the icon and both priority flags, and adding an expiry subtitle.
 */
package app.midano.mapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.valnetor.ui.MidaNoDeviceUiModel
import app.mode.MidaNoDevice
import com.plumewifi.plume.R
import ui.caldanor.mapper.MidaNoExpirationTimeStampUiMapper

class MidaNoDeviceUiMapper(
    private val resources: Resources,
    private val midaNoExpirationTimeStampUiMapper: MidaNoExpirationTimeStampUiMapper
) : UiMapper<MidaNoDevice, MidaNoDeviceUiModel>() {

    override fun mapInput(
        input: MidaNoDevice
    ): MidaNoDeviceUiModel {
        // An expireAt of zero or below means no expiry, so the subtitle stays empty; for example,
        // 0L gives an empty string.
        val subtitle = if (input.expireAt <= 0L) {
            ""
        } else {
            // Reached only for a positive timestamp, which is formatted and then inserted into
            // network_priority_expire_time.
            val timeFormat = midaNoExpirationTimeStampUiMapper.formatValue(input.expireAt)
            resources.getString(R.string.network_priority_expire_time, timeFormat)
        }
        return MidaNoDeviceUiModel(
            id = input.macAddress,
            icon = input.icon,
            title = input.name,
            subTitle = subtitle,
            isPrioritizing = input.isPrioritizing,
            isPrioritized = input.isPrioritized
        )
    }
}
