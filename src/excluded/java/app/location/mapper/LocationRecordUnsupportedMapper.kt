package app.location.mapper

import access.LocationRecordBuilder
import record.LocationRecordSnapshot
import transform.DataMapper

class LocationRecordUnsupportedMapper :
    DataMapper<LocationRecordSnapshot, LocationRecordBuilder>() {
    // A snapshot cannot be turned into a builder; mapping always throws.
    override fun map(
        input: LocationRecordSnapshot
    ): LocationRecordBuilder = throw NullPointerException()
}
