/*
 * Separates a resource name not yet fetched from a fetched one, which alone carries the name.
 */
package device.presentation2

sealed class ResourceFetchState {
    object Unfetched : ResourceFetchState()
    data class Fetched(val resourceName: String) : ResourceFetchState()
}
