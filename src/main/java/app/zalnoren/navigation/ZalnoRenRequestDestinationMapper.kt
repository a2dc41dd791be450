/*
 * Maps the presentation destinations raised by the adapt settings screen to navigation
 * destinations. WifiPasswordOption variants map to fixed Wi-Fi name, password and advanced
 * settings screens. AccessMode variants map to password screens keyed by an id or model, and a
 * share-Wi-Fi request maps to the QR code screen. Anything else is delegated to the injected
 * global mapper. map only builds the destination; the screen change happens when the caller
 * invokes navigate on it.
 */
package app.zalnoren.navigation

import accesscontrol.AccessMode
import accesscontrol.WifiPasswordOption
import androidx.navigation.NavController
import app.common.destination.DestinationMapper
import app.common.destination.NavigationDestination
import app.common.navigation.PresentationDestination
import app.router.NavigationSafeUtils
import app.settings.adapt.AdaptSettingsToDevicesInUsePasswordDirections
import app.settings.adapt.AdaptSettingsToGuestPasswordDirections
import app.settings.adapt.AdaptSettingsToZalnoRenAction
import app.settings.adapt.AdaptSettingsToInternetOnlyPasswordDirections
import app.settings.adapt.AdaptSettingsToPasswordControlActionSheetDirections
import app.settings.adapt.AdaptSettingsToShareWiFiQrCodeAction
import app.settings.adapt.AdaptSettingsToWifiPasswordAction as AdaptSettingsToWifiPasswordOptionsAction
import app.sharing.wifi.ShareWifiPresentationDestination
import com.galdenix.residential.ui.settings.adapt.model.ZalnoRenRequestUiModel
import com.plumewifi.plume.R.id as ResourceIds
import expiration.ZalnoRenRequestToUiMapper

class ZalnoRenRequestDestinationMapper(
  private val zalnoRenRequestPresentationToUiMapper: ZalnoRenRequestToUiMapper,
  private val globalDestinationMapper: DestinationMapper
) :
  DestinationMapper {
  override fun map(presentationDestination: PresentationDestination): NavigationDestination {
    // The first matching branch wins. The option variants without arguments map to shared
    // singleton objects. PrimaryWifiPasswordOptions is the only WifiPasswordOption that carries a
    // value, its wifiPassword.
    return when (presentationDestination) {
      is WifiPasswordOption.ResetPasswordOption -> EditPrimaryWifiNameDestination
      is WifiPasswordOption.RandomPasswordOption -> EditSecondaryWifiNameDestination
      is WifiPasswordOption.PrimaryWifiPasswordOptions -> WifiPasswordOptions(
        presentationDestination.wifiPassword
      )
      is WifiPasswordOption.CustomPasswordOption -> NamePriroVanDestination
      is WifiPasswordOption.EditPasswordOption -> NamePrimaryWifiDestination
      is WifiPasswordOption.NoPasswordOption -> AdvancedSettingsDestination
      is AccessMode.Home -> {
        // The cast throws ClassCastException if the mapper returns anything other than
        // ZalnoRenRequestUiModel.
        val zalnoRenUiModel =
          zalnoRenRequestPresentationToUiMapper.map(presentationDestination.password) as ZalnoRenRequestUiModel
        Home(zalnoRenUiModel)
      }
      is AccessMode.Guests -> Guests(presentationDestination.keyId)
      is AccessMode.InternetOnly -> InternetOnly(presentationDestination.keyId)
      is AccessMode.PasswordControlOptions -> PasswordControlOptions(presentationDestination.passwordId)
      is AccessMode.DevicesInUse -> DevicesInUse(presentationDestination.passwordId)
      is ShareWifiPresentationDestination -> ShareWifiUiDestination(
        ssid = presentationDestination.ssid,
        password = presentationDestination.password,
        invitationUrl = presentationDestination.invitationUrl,
        isWpa3Enabled = presentationDestination.isWpa3Enabled
      )
      else -> {
        // Unhandled destinations go to the shared global mapper, so each screen mapper only needs
        // to list its own cases.
        globalDestinationMapper.map(presentationDestination)
      }
    }
  }

  data class Home(val password: ZalnoRenRequestUiModel) : NavigationDestination {
    override fun navigate(navController: NavController) {
      // Navigates with the generated action's id and arguments. The Guests, InternetOnly,
      // PasswordControlOptions and DevicesInUse destinations instead pass the directions object
      // straight to navigate.
      AdaptSettingsToZalnoRenAction(password).let { navController.navigate(it.id, it.arguments) }
    }
  }

  data class WifiPasswordOptions(val password: String) : NavigationDestination {
    override fun navigate(navController: NavController) {
      // Goes through NavigationSafeUtils.navigateSafe instead of calling navController.navigate
      // directly. ShareWifiUiDestination is the only other destination here that does this.
      NavigationSafeUtils.navigateSafe(navController, AdaptSettingsToWifiPasswordOptionsAction(password))
    }
  }

  data class Guests(val keyId: Int) : NavigationDestination {
    override fun navigate(navController: NavController) {
      navController.navigate(AdaptSettingsToGuestPasswordDirections(keyId))
    }
  }

  data class InternetOnly(val keyId: Int) : NavigationDestination {
    override fun navigate(navController: NavController) {
      navController.navigate(AdaptSettingsToInternetOnlyPasswordDirections(keyId))
    }
  }

  /**
   * PasswordControlOptions and DevicesInUse both pass a password id, but each targets its own
   * generated direction.
   */
  data class PasswordControlOptions(val passwordId: Int) : NavigationDestination {
    override fun navigate(navController: NavController) {
      navController.navigate(AdaptSettingsToPasswordControlActionSheetDirections(passwordId))
    }
  }

  data class DevicesInUse(val passwordId: Int) : NavigationDestination {
    override fun navigate(navController: NavController) {
      navController.navigate(AdaptSettingsToDevicesInUsePasswordDirections(passwordId))
    }
  }

  /**
   * Carries everything the QR code screen needs to share the network: ssid, password, invitation
   * link and WPA3 flag.
   */
  data class ShareWifiUiDestination(
    val ssid: String,
    val password: String,
    val invitationUrl: String,
    val isWpa3Enabled: Boolean
  ) : NavigationDestination {
    override fun navigate(navController: NavController) {
      // The action takes isWpa3Enabled before invitationUrl, unlike the field order. password and
      // invitationUrl are both Strings, so swapping them would still compile.
      NavigationSafeUtils.navigateSafe(navController,
        AdaptSettingsToShareWiFiQrCodeAction(ssid, password, isWpa3Enabled, invitationUrl)
      )
    }
  }

  /**
   * The following objects hold no state. Each navigates by a fixed action id from the resource
   * ids, with no arguments.
   */
  object NamePriroVanDestination : NavigationDestination {
    override fun navigate(navController: NavController) {
      navController.navigate(
        ResourceIds.adaptSettingsFragment_to_namePriroVanFragment
      )
    }
  }

  /**
   * This object is reached from WifiPasswordOption.ResetPasswordOption.
   */
  object EditPrimaryWifiNameDestination : NavigationDestination {
    override fun navigate(navController: NavController) {
      navController.navigate(
        ResourceIds.adaptSettingsFragment_to_editPrimaryWifiNameFragment
      )
    }
  }

  /**
   * This object is reached from WifiPasswordOption.RandomPasswordOption.
   */
  object EditSecondaryWifiNameDestination : NavigationDestination {
    override fun navigate(navController: NavController) {
      navController.navigate(
        ResourceIds.adaptSettingsFragment_to_editSecondaryWifiNameFragment
      )
    }
  }

  /**
   * This object is reached from WifiPasswordOption.EditPasswordOption.
   */
  object NamePrimaryWifiDestination : NavigationDestination {
    override fun navigate(navController: NavController) {
      navController.navigate(
        ResourceIds.adaptSettingsFragment_to_namePrimaryWiFiFragment
      )
    }
  }

  /**
   * This object is reached from WifiPasswordOption.NoPasswordOption and opens the advanced
   * settings container.
   */
  object AdvancedSettingsDestination : NavigationDestination {
    override fun navigate(navController: NavController) {
      navController.navigate(
        ResourceIds.adaptSettingsFragment_to_advancedSettingsContainerFragment
      )
    }
  }
}
