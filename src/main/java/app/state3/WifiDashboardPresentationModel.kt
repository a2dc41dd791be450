/*
 * Holds home, guest and internet-only password lists, each empty by default; the types let any
 * variant go in any list.
 */
package app.state3

data class WifiDashboardPresentationModel(
    val homePasswords: List<NetworkPassword> = emptyList(),
    val guestPasswords: List<NetworkPassword> = emptyList(),
    val internetOnlyPasswords: List<NetworkPassword> = emptyList()
)
