/*
 * Turns a byte count into a localized size string, using binary units (1024) and Android string
 * resources with a placeholder. Zero is shown as megabytes, counts below 1024 as bytes, and larger
 * counts are divided down and checked against the threshold to choose terabytes, gigabytes,
 * megabytes or kilobytes. Terabyte and gigabyte amounts go through formatTrimmed for rounding,
 * while megabyte and kilobyte amounts are truncated to whole numbers.
 */
package app.datausage.format

import android.content.res.Resources
import app.common.mapper2.UiMapper
import com.plumewifi.plume.R
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.round

class DataUsageFormatter(private val resources: Resources) :
    UiMapper<DataUsageFormatter.MapperInput, String>() {

    data class MapperInput(
        val bytes: Long,
        val isOutputLowerCase: Boolean = false,
        val conversionThreshold: Double = 1024.0
    )

    override fun mapInput(input: MapperInput): String =
            input.bytes.let {
                when {
                    // Zero bytes is shown as "0" in the megabyte format, not the byte format.
                    it == 0L -> formatMegabytes(0.0).let { formattedDataUsage ->
                        if (input.isOutputLowerCase) formattedDataUsage.lowercase(Locale.ROOT)
                        else formattedDataUsage
                    }
                    // Negative counts also land here, and this branch skips the lowercase step.
                    it < 1024L -> resources.getString(
                        R.string.data_usage_bytes_placeholder,
                        it.toDouble().toInt()
                    )
                    else -> {
                        // Integer division truncates, so 1536 bytes gives 1 kilobyte.
                        val kilobytes = it / 1024
                        val bytes = it.toDouble()
                        val teraBytes = (bytes / 1_099_511_627_776.0)
                        val gigaBytes = (bytes / 1_073_741_824.0)
                        val megaBytes = (bytes / 1_048_576.0)
                        when {
                            // Each unit is picked when the next-smaller unit reaches the
                            // threshold: with 1024, 5,368,709,120 bytes gives megaBytes 5120, so
                            // it is shown as 5 gigabytes.
                            gigaBytes >= input.conversionThreshold -> formatTrimmed(
                                R.string.data_usage_tera_bytes_placeholder,
                                teraBytes
                            )
                            megaBytes >= input.conversionThreshold -> formatTrimmed(
                                R.string.data_usage_giga_bytes_placeholder,
                                gigaBytes
                            )
                            // With 1,572,864 bytes, kilobytes is 1536, so this gives megabytes
                            // 1.5, printed as 1.
                            kilobytes >= input.conversionThreshold -> formatMegabytes(megaBytes)
                            else -> "${resources.getString(
                                R.string.data_usage_kilo_bytes_placeholder,
                                kilobytes.toInt()
                            )}"
                        }.let { formattedDataUsage ->
                            if (input.isOutputLowerCase) formattedDataUsage.lowercase(Locale.ROOT)
                            else formattedDataUsage
                        }
                    }
                }
            }

    private fun formatTrimmed(resId: Int, originalSizeValue: Double): String {
        val decimalPlaces = when {
            // 123.456 keeps 0 places, 12.345 keeps 1 (12.3) and 1.234 keeps 2 (1.23).
            originalSizeValue.div(100) >= 1 -> 0
            originalSizeValue.div(10) >= 1 -> 1
            else -> 2
        }
        // scale ends up as 10 raised to decimalPlaces.
        var scale = 1.0
        var i = 0
        while (i < decimalPlaces) {
            scale *= 10.0
            i++
        }
        val sizeValueRounded = round(originalSizeValue * scale) / scale
        // The ratio is exactly 1.0 only for whole values, such as 5.0 / 5, which then print
        // without decimals. For 1.5 / 1 or values under 1, where toLong is 0, it goes to
        // NumberFormat, which uses the device's default locale.
        val lossLessPart = sizeValueRounded.div(sizeValueRounded.toLong())
        val sizeValue =
            if (lossLessPart != 1.0) NumberFormat.getNumberInstance().format(sizeValueRounded) else sizeValueRounded.toInt().toString()
        return resources.getString(resId, sizeValue)
    }

    /**
     * toInt truncates toward zero, so 1.99 becomes 1.
     */
    private fun formatMegabytes(megaBytesAmount: Double): String {
        return resources.getString(
            R.string.data_usage_mega_bytes_placeholder,
            megaBytesAmount.toInt()
        )
    }
}
