/*
 * Turns the password-edit requests into navigation destinations. Home, Guests and InternetOnly
 * access modes become edit screens, and every other destination is handed to the injected global
 * mapper. Each destination only stores its argument and navigates later, when navigate is called
 * with a NavController.
 */
package app.zalnoren.navigation

import accesscontrol.AccessMode
import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.residential.navargs.PasswordControlActionSheetToGuestPasswordFragment
import app.residential.navargs.PasswordControlActionSheetToInternetOnlyPasswordFragment
import app.residential.navargs.PasswordControlToZalnoRenDirections
import com.galdenix.residential.ui.settings.adapt.model.ZalnoRenRequestUiModel
import expiration.ZalnoRenRequestToUiMapper

class ZalnoRenEditDestinationMapper(
  private val zalnoRenRequestPresentationToUiMapper: ZalnoRenRequestToUiMapper,
  private val globalDestinationMapper: DestinationMapper
) :
  DestinationMapper {
  override fun map(presentationDestination: PresentationDestination): NavigationDestination {
    // Branches are tried in order. A destination that is none of the three access modes falls
    // through to globalDestinationMapper, so this mapper never fails on an unknown type itself.
    return when (presentationDestination) {
      is AccessMode.Home -> {
        // The request mapper converts the Home password into a UI model. The cast throws
        // ClassCastException if the mapper returns any other type.
        val zalnoRenUiModel =
          zalnoRenRequestPresentationToUiMapper.map(presentationDestination.password) as ZalnoRenRequestUiModel
        EditZalnoRen(zalnoRenUiModel)
      }
      is AccessMode.Guests -> {
        EditGuestPassword(presentationDestination.keyId)
      }
      is AccessMode.InternetOnly -> {
        EditInternetOnlyPassword(presentationDestination.keyId)
      }
      else -> globalDestinationMapper.map(presentationDestination)
    }
  }

  data class EditZalnoRen(val password: ZalnoRenRequestUiModel) : NavigationDestination {
    override fun navigate(navController: NavController) {
      // Builds the generated directions object and navigates with its action id and argument
      // bundle, rather than passing the directions object itself.
      PasswordControlToZalnoRenDirections(password).let { navController.navigate(it.id, it.arguments) }
    }
  }

  /**
   * Guests and internet-only edits carry only the key id, not a full password model.
   */
  data class EditGuestPassword(val passwordId: Int) : NavigationDestination {
    override fun navigate(navController: NavController) {
      PasswordControlActionSheetToGuestPasswordFragment(passwordId).let { navController.navigate(it.id, it.arguments) }
    }
  }

  data class EditInternetOnlyPassword(val passwordId: Int) : NavigationDestination {
    override fun navigate(navController: NavController) {
      PasswordControlActionSheetToInternetOnlyPasswordFragment(passwordId).let { navController.navigate(it.id, it.arguments) }
    }
  }
}
