/*
 * Groups an hour count with an IntRange as one mapper input.
 */
package app.hours.mapper

class HoursMapperInputs {
    data class MapperInput(
        val hours: Int,
        val hoursRange: IntRange
    )
}
