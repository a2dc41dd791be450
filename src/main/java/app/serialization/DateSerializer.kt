/*
 * Writes a LocalDateTime as an ISO-8601 instant string in UTC and reads such strings back, also
 * accepting shortened forms. serialize treats the value as UTC time and writes Instant's string
 * form. deserialize pads short input, chosen only by its length, to a full timestamp ending in Z,
 * then parses it as an Instant and converts it back to UTC local time.
 */
package app.serialization

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

object DateSerializer : KSerializer<LocalDateTime> {
    /**
     * The value is encoded as a primitive string named Date.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        encoder.encodeString(value.toInstant(TimeZone.UTC).toString())
    }

    override fun deserialize(decoder: Decoder): LocalDateTime {
        val rawInput = decoder.decodeString()

        // Pads a partial RFC 3339 value up to a full timestamp in UTC
        val input = when (rawInput.length) {
            // A 7-character YYYY-MM becomes YYYY-MM-01T00:00:00.000Z.
            RFC_3339_YEAR_MONTH -> rawInput + RFC_3339_FIRST_DAY_TIME
            // Only the length is checked, so any 10-character string gets T00:00:00.000Z appended
            // even if it is not a date, and parsing then fails.
            RFC_3339_DATE -> rawInput + RFC_3339_TIME
            // A 19-character YYYY-MM-DDThh:mm:ss gains .000Z; 21 and 22 characters carry one or
            // two fraction digits and are padded with zeros to three before Z.
            RFC_3339_FULL_DATE_NO_SECONDS_FRACTION -> rawInput + RFC_3339_FULL_DATE_NO_SECONDS_FRACTION_FORMAT
            RFC_3339_FULL_DATE_WITH_ONE_SECONDS_FRACTION -> rawInput + RFC_3339_FULL_DATE_ONE_SECONDS_FRACTION_FORMAT
            RFC_3339_FULL_DATE_WITH_TWO_SECONDS_FRACTION -> rawInput + RFC_3339_FULL_DATE_TWO_SECONDS_FRACTION_FORMAT
            // 23 characters already hold three fraction digits and lack only the Z.
            RFC_3339_FULL_DATE_WITH_THREE_SECONDS_FRACTION -> rawInput + Z
            else -> rawInput
        }

        // Any other length, such as a 20-character value that already ends in Z, is passed through
        // unchanged, and Instant.parse throws if the text is not a valid instant.
        return Instant.parse(input).toLocalDateTime(TimeZone.UTC)
    }

    private const val Z = "Z"
    private const val RFC_3339_TIME = "T00:00:00.000Z"
    private const val RFC_3339_FIRST_DAY_TIME = "-01T00:00:00.000Z"
    private const val RFC_3339_YEAR_MONTH = 7
    private const val RFC_3339_DATE = 10
    private const val RFC_3339_FULL_DATE_NO_SECONDS_FRACTION = 19
    private const val RFC_3339_FULL_DATE_WITH_ONE_SECONDS_FRACTION = 21
    private const val RFC_3339_FULL_DATE_WITH_TWO_SECONDS_FRACTION = 22
    private const val RFC_3339_FULL_DATE_WITH_THREE_SECONDS_FRACTION = 23
    private const val RFC_3339_FULL_DATE_NO_SECONDS_FRACTION_FORMAT = ".000Z"
    private const val RFC_3339_FULL_DATE_ONE_SECONDS_FRACTION_FORMAT = "00Z"
    private const val RFC_3339_FULL_DATE_TWO_SECONDS_FRACTION_FORMAT = "0Z"
}
