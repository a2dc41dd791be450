package app.location.mapper

import kotlin.Any as LocationRecordBuilder
import kotlin.Any as LocationRecordSnapshot
import util.reflect.DataMapper
class LocationRecordUnsupportedMapper :
    DataMapper<LocationRecordSnapshot, LocationRecordBuilder>() {
    // A snapshot cannot be turned into a builder; mapping always throws.
    override fun mapToData(
        input: LocationRecordSnapshot
    ): LocationRecordBuilder = throw NullPointerException()
}
