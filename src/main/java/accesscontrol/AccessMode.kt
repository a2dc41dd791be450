/*
 * Closed set of access-control navigation destinations; each case carries only the identifier or
 * model its target needs.
 */
package accesscontrol

import app.common.navigation.PresentationDestination
import app.state3.ZalnoRenRequestPresentationModel

sealed class AccessMode : PresentationDestination {
  /**
   * Only Home carries a whole model; every other case carries an Int id.
   */
  data class Home(
    val password: ZalnoRenRequestPresentationModel,
  ) : AccessMode()

  data class Guests(
    val keyId: Int,
  ) : AccessMode()

  data class InternetOnly(
    val keyId: Int,
  ) : AccessMode()

  data class DevicesInUse(
    val passwordId: Int,
  ) : AccessMode()

  data class PasswordControlOptions(
    val passwordId: Int,
  ) : AccessMode()
}
