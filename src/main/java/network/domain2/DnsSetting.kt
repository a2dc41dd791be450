/*
 * DNS is either automatic, as one shared object, or custom with a nullable secondary entry.
 */
package network.domain2

sealed class DnsSetting {
    object AutomaticDnsSetting : DnsSetting()
    data class CustomDnsSetting(val primaryDns: String, val secondaryDns: String?) : DnsSetting()
}
