/*
 * Describes a device group's name as either absent or a specific string.
 */
package app.device.model

sealed class GroupName {
    object Unnamed : GroupName()
    data class Named(val name: String) : GroupName()
}
