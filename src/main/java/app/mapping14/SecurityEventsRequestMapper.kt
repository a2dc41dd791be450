/*
 * Applies a DataMapper to the receiver and casts its result to OUTPUT.
 */
package app.mapping14

import util.reflect.DataMapper

fun <INPUT: Any, OUTPUT: Any?> INPUT.mapWithMapper(
    mapper: DataMapper<INPUT, OUTPUT>
) : OUTPUT {

    @Suppress("UNCHECKED_CAST")
    return mapper.map(this) as OUTPUT
}
