/*
 * Adapts a header list to the Headers interface with case-insensitive names; getAll returns null
 * rather than an empty list for an absent name.
 */
package ui.network

import app.context2.Headers
import java.util.Collections
import java.util.TreeSet

class HeadersWrapper(private val headers: app.context2.Headers) : Headers {
    override fun getAll(name: String) = headers.values(name).takeIf { it.isNotEmpty() }
    override fun forEach(body: (String, List<String>) -> Unit) = super.forEach(body)
    override val caseInsensitiveName: Boolean get() = true
    override fun names() = Collections.unmodifiableSet(
        TreeSet<String>(String.CASE_INSENSITIVE_ORDER).apply {
            // Names that differ only in case collapse into one entry, so Accept and accept yield
            // one name.
            repeat(headers.size) { i -> add(headers.name(i)) }
        }
    )
    override fun entries() = headers.toMultimap().entries
}
