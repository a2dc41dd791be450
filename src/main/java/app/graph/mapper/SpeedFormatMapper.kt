package app.graph.mapper

import app.common.mapper2.UiMapper
import java.math.BigDecimal
import java.math.RoundingMode

class SpeedFormatMapper : UiMapper<Float, String>() {
    // Speeds of 1 or more drop their fraction; smaller speeds keep one decimal, rounded half up.
    override fun mapInput(
        input: Float
    ): String =
        BigDecimal(input.toString()).setScale(1, RoundingMode.HALF_UP).run {
            // Values of 1 or more are truncated to whole numbers, not rounded: 2.9 gives "2".
            // Values below 1 keep one rounded decimal: 0.25 gives "0.3", and 0.96 rounds to 1.0
            // and shows "1".
            if (input >= 1) input.toLong().toString()
            else if (this < BigDecimal(1.0f.toString())) this.toString()
            else this.toLong().toString()
        }
}
