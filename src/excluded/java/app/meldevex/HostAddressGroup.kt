/*
 * Sealed holder of security events; Empty carries an empty list.
 */
package app.meldevex

sealed class HostAddressGroup(
    val hostAddresses: List<SecurityEvent>,
) {

    object Empty : HostAddressGroup(
        hostAddresses = emptyList()
    )

}
