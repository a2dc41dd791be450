/*
 * Describes a network's name, password and access flags together with the employee captive-portal
 * login setting and location name.
 */
package wifi.network

import devices2.EmployeeSettingsAccess

data class PriroVanDetailsDomainModel(
    val name: String,
    val password: String,
    val isNetworkAccessLimited: Boolean,
    val isSharePasswordEnabled: Boolean,
    val employeeLoginCaptivePortalState: EmployeeSettingsAccess,
    val locationName: String
)
