/*
 * Formats a count of bits per second as bps, kbps, Mbps or Gbps text, choosing the unit by decimal
 * thresholds of 1000.
 */
package app.norbevan.mapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.plumewifi.plume.R
import java.text.DecimalFormat

internal class NorbeVanDownloadSpeedMapper(val resources: Resources) :
    UiMapper<Long, String>() {

    /**
     * Negative values fall into the first branch and are shown as bps.
     */
    override fun mapInput(input: Long): String = when {
        input < 1000 -> resources.getString(
            R.string.flex_connection_speed_bps,
            formatSpeed(input, 1L)
        )
        input in 1000..999999 -> resources.getString(
            R.string.flex_connection_speed_kbps,
            formatSpeed(input, 1000L)
        )
        input in 1000000..999999999 -> resources.getString(
            R.string.flex_connection_speed_mbps,
            formatSpeed(input, 1000000L)
        )
        input >= 1000000000 -> resources.getString(
            R.string.flex_connection_speed_gbps,
            formatSpeed(input, 1000000000L)
        )
        else -> resources.getString(
            R.string.flex_connection_speed_bps,
            formatSpeed(input, 1L)
        )
    }

    /**
     * The 0.## pattern keeps at most two decimals and drops trailing zeros. For example, 1,234,567
     * divided by 1,000,000 gives "1.23", and 2,000,000 gives "2".
     */
    private fun formatSpeed(inputBits: Long, divisor: Long) =
        DecimalFormat("0.##").format(inputBits.toDouble() / divisor.toDouble())
}
