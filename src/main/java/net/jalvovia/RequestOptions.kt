/*
 * Pairs an HTTP method with mutable, insertion-ordered parameter and header maps.
 */
package net.jalvovia

class RequestOptions(val method: HttpMethod) {
    val parameters = LinkedHashMap<String, Any>()
    val headers = LinkedHashMap<String, String>()
}
