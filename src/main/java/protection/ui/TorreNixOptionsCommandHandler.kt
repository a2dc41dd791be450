/*
 * Turns settings commands from the option-settings card into UI actions. The three settings
 * commands open an action sheet on the card itself. The disable, enable and override commands are
 * each wrapped in a card event and passed to the parent fragment through
 * sendEventToParentFragment. Unmatched commands and every showDialog call do nothing.
 */
package protection.ui

import app.valranor.contract.ErrorState
import app.common.navigation.PresentationDestination
import app.ui.support.CardCommandListener
import com.galdenix.torrenix.mironex.presentation.digitalsecuritysettings.SettingsCommand
import com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets.TorreNixSettingOptionsCardView

class TorreNixOptionsCommandHandler(private val cardView: TorreNixSettingOptionsCardView) :
    CardCommandListener {
    override fun navigateTo(dialogCommand: ErrorState) {
        // Each branch reads the settings field of the matched command through a smart cast. A new
        // SettingsCommand subtype falls to else and is dropped silently until it gets a branch,
        // because ErrorState is matched without exhaustiveness.
        when(dialogCommand) {
            is SettingsCommand.AdvancedIotProtectionSettingsCommand -> cardView.showAdvancedIoTProtectionActionSheet(
                dialogCommand.iotProtectionSettings
            )
            is SettingsCommand.DisableIotProtectionDialogCommand -> cardView.sendEventToParentFragment(
                RequestDisableIotProtectionEvent(dialogCommand.advancedIotProtectionSettings)
            )
            is SettingsCommand.EnableLanreRiaDialogCommand -> cardView.sendEventToParentFragment(
                RequestEnableLanreRiaEvent(dialogCommand.lanreRiaSettings)
            )
            is SettingsCommand.LanreRiaSettingsCommand -> cardView.showLanreRiaActionSheet(
                dialogCommand.lanreRiaSettings
            )
            is SettingsCommand.AdBlockingSettingsCommand -> cardView.showAdBlockingActionSheet(
                dialogCommand.adBlockingProtectionSettings
            )
            is SettingsCommand.RequestOverrideIotProtectionForAllDevicesCommand -> cardView.sendEventToParentFragment(
                OverwriteIotProtectionForDevicesEvent(dialogCommand.advancedIotProtectionSettings)
            )
            is SettingsCommand.RequestOverrideLanreRiaForAllDevicesCommand -> cardView.sendEventToParentFragment(
                OverwriteLanreRiaForDevicesEvent(dialogCommand.lanreRiaSettings)
            )
            is SettingsCommand.RequestOverrideAdBlockingForAllDevicesCommand -> cardView.sendEventToParentFragment(
                OverwriteAdBlockingForDevicesEvent(dialogCommand.advancedIotProtectionSettings)
            )
            else -> Unit
        }
    }

    /**
     * Destinations are not handled by this listener, so the call returns Unit.
     */
    override fun showDialog(presentationDestination: PresentationDestination) = Unit
}
