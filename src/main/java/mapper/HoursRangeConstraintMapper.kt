package mapper

import app.common.mapper2.UiMapper

/** Keeps entered hours inside the time picker's allowed range. */
class HoursRangeConstraintMapper : UiMapper<HoursRangeConstraintMapper.MapperInput, Int>() {

    override fun mapInput(input: MapperInput): Int = input.hours.coerceIn(input.range)

    data class MapperInput(
        val hours: Int,
        val range: IntRange
    )
}
