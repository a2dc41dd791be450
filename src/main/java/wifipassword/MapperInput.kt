/*
 * Carries the dashboard and new password that DashboardInputMapper turns into list rows.
 */
package wifipassword

import wifi.brabetec.domain.WifiDashboard

data class MapperInput(
    val wiFiDashboard: WifiDashboard,
    val newPassword: String
)
