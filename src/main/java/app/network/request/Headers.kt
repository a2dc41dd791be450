/*
 * Holds header name/value pairs in the order given and replays them to a callback. toString joins
 * each Pair's text with no separator.
 */
package app.network.request

class Headers(
    vararg val headers: Pair<String, String>,
) {

    fun forEachHeader(callback: (String, String) -> Unit) {
        headers.forEach {
            callback(it.first, it.second)
        }
    }

    override fun toString(): String {
        return headers.fold("") { acc, pair -> "$acc$pair" }
    }
}
