/*
 * Navigation destinations for Wi-Fi password choices, nested under one sealed class.
 */
package accesscontrol

import app.common.navigation.PresentationDestination

sealed class WifiPasswordOption : PresentationDestination {
  data class PrimaryWifiPasswordOptions(val wifiPassword: String) : WifiPasswordOption()

  /**
   * Extends PresentationDestination directly, so it is not a WifiPasswordOption and falls outside
   * exhaustive checks on that type.
   */
  object NoPasswordOption : PresentationDestination

  object ResetPasswordOption : WifiPasswordOption()

  object RandomPasswordOption : WifiPasswordOption()

  object CustomPasswordOption : PresentationDestination

  object EditPasswordOption : PresentationDestination
}
