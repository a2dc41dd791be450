package app.membership.listeners

/**
 * Receives the three values of a loaded subscription detail page (its SKU, price with currency and
 * terms-of-sale URL), once they are all known.
 */
interface ValueCallback2 {
    fun onResult(value0: String, value1: String, value2: String)
}
