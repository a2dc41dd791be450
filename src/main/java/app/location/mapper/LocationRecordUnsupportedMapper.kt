package app.location.mapper

import kotlin.Any
import util.reflect.DataMapper
class LocationRecordUnsupportedMapper :
    DataMapper<Any, Any>() {
    // A snapshot cannot be turned into a builder; mapping always throws.
    override fun mapToData(
        input: Any
    ): Any = throw NullPointerException()
}
