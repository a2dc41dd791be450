package mapper

import serialnumber.SerialNumberPatterns

/**
 * A pod's serial number from the codes a camera frame showed (for the QR code claim view model): the first code
 * whose text, trimmed, is a serial number in the form the serial-number claim checks.
 */
class QrCodeValuesToNodeSerialNumberMapper {
    fun toDomain(values: Collection<String>): String? =
        values.map { it.trim() }.firstOrNull { SerialNumberPatterns.serialNumberRegex.matches(it) }
}
