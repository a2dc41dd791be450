/*
 * Closed set of service states; most are singleton objects, while NoSignal and NotActive carry a
 * call-support flag, NotActive adding ownership and access point name presentation.
 */
package app.accesspoint

sealed class ServiceStatus {
  object Checking : ServiceStatus()

  object Failed : ServiceStatus()

  object Initializing : ServiceStatus()

  object Ready : ServiceStatus()

  data class NoSignal(
    val isCallSupportEnabled: Boolean
  ) : ServiceStatus()

  object Unavailable : ServiceStatus()

  data class NotActive(
    val isServiceOwnerCspCustomer: Boolean,
    val isCallSupportEnabled: Boolean,
    val currentAccessPointNamePresentation: AccessPointNamePresentation
  ) : ServiceStatus()
}
