/*
 * Reports a resource fetch as idle, or as fetched with the resource's name.
 */
package app.device.typing2

sealed class ResourceFetchState {

    object Idle : ResourceFetchState()

    data class Fetched(val resourceName: String) : ResourceFetchState()
}
