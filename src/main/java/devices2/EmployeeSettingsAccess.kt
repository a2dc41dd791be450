/*
 * Access to employee settings is unknown, enabled or disabled, and both known states carry the web
 * app URL.
 */
package devices2

sealed interface EmployeeSettingsAccess {
    object Unknown : EmployeeSettingsAccess
    data class Enabled(val employeeSettingsWebAppUrl: String) : EmployeeSettingsAccess
    data class Disabled(val employeeSettingsWebAppUrl: String) : EmployeeSettingsAccess
}
