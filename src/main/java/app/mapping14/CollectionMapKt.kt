/*
 * Applies a DomainMapper to one value, or to each collection element in iteration order through
 * mapItem, collecting the results into a new list.
 */
package app.mapping14

import mapper.DomainMapper

fun <INPUT: Any, OUTPUT> INPUT.mapItem(
    mapper: DomainMapper<INPUT, OUTPUT>
) : OUTPUT {
    @Suppress("UNCHECKED_CAST")
    return mapper.map(this) as OUTPUT
}

fun <INPUT: Any, OUTPUT> Collection<INPUT>.mapAll(
    mapper: DomainMapper<INPUT, OUTPUT>
) : List<OUTPUT> {
    val input = this@mapAll

    // Sized to the input count; an empty collection gives an empty list.
    val output : MutableList<OUTPUT> = ArrayList(input.size)
    val it = input.iterator()
    while (it.hasNext()) {
        it.next().let {
            val itemOutput = it.mapItem<INPUT, OUTPUT>(mapper)
            output.add(itemOutput)
        }
    }

    return output
}
