package com.galdenix.residential.ui.newpersondeviceprofile.widget

import app.valranor.contract.ErrorState
import app.common.navigation.PresentationDestination
import app.ui.support.CardCommandListener
import com.galdenix.common.ui.core.dialog.MaterialStaticDialog
import com.galdenix.torrenix.mironex.ui.personprofile.actionsheet.PersonProfileAdBlockingActionSheet
import com.galdenix.torrenix.mironex.ui.personprofile.actionsheet.PersonProfileAdvancedIotProtectionActionSheet
import com.galdenix.torrenix.mironex.ui.personprofile.actionsheet.PersonProfileContentAccessActionSheet
import com.galdenix.torrenix.mironex.ui.personprofile.actionsheet.PersonProfileLanreRiaActionSheet
import com.plumewifi.plume.R
import personprofile.PersonProfileEvent

/**
 * Dialog handler for the Person Profile Card
 */
class PersonProfileDialogCommandHandler(private val cardView: PersonProfileCardView) : CardCommandListener {
    /**
     * Any command that matches none of the branches below is ignored.
     */
    override fun handleDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            PersonProfileEvent.ContentAccessClicked -> {
                // When the card has no fragment manager, the click is dropped and no sheet opens.
                // The sheet gets a snapshot of the selected profile's content access value, taken
                // at the moment of the click.
                cardView.fragmentManager?.let { fragmentManager ->
                    PersonProfileContentAccessActionSheet.factory.newInstance(
                        cardView.selectedProfile.contentAccess,
                        ContentAccessSheetHandler(cardView)
                    ).show(fragmentManager, "PERSON_PROFILE_CONTENT_ACCESS_DIALOG_TAG")
                }
            }

            // Same pattern as content access: nothing opens without a fragment manager. The sheet
            // is seeded from the selected profile's online protection value.
            PersonProfileEvent.LanreRiaClicked -> {
                cardView.fragmentManager?.let { fragmentManager ->
                    PersonProfileLanreRiaActionSheet.factory.newInstance(
                        cardView.selectedProfile.lanreRia,
                        LanreRiaSheetHandler(cardView)
                    ).show(
                        fragmentManager,
                        "PERSON_PROFILE_ONLINE_PROTECTION_ACTION_SHEET_TAG"
                    )
                }
            }

            // The sheet is seeded from the selected profile's ad blocking value. Each sheet type
            // uses its own show tag.
            PersonProfileEvent.AdBlockingClicked -> {
                cardView.fragmentManager?.let { fragmentManager ->
                    PersonProfileAdBlockingActionSheet.factory.newInstance(
                        cardView.selectedProfile.adBlocking,
                        AdBlockingSheetHandler(cardView)
                    ).show(fragmentManager, "PERSON_PROFILE_AD_BLOCKING_ACTION_SHEET_TAG")
                }
            }

            // The sheet is seeded from the selected profile's advanced IoT protection value.
            PersonProfileEvent.AdvancedIotClicked -> {
                cardView.fragmentManager?.let { fragmentManager ->
                    PersonProfileAdvancedIotProtectionActionSheet.factory.newInstance(
                        cardView.selectedProfile.advancedIotProtection,
                        AdvancedIotSheetHandler(cardView)
                    ).show(fragmentManager, "PERSON_PROFILE_ADVANCED_IOT_PROTECTION_SHEET_TAG")
                }
            }

            // Shown when online protection is turned off: the dialog offers to disable advanced
            // IoT protection, and its tags and result keys all say ADVANCED_IOT even though the
            // event names online protection.
            PersonProfileEvent.LanreRiaDisabled -> {
                cardView.fragmentManager?.let { fragmentManager ->
                    MaterialStaticDialog.FACTORY.newInstance(
                        "ADVANCED_IOT_PROTECTION_ENABLE_DIALOG_TAG",
                        cardView.resources.getString(R.string.digital_security_setting_advanced_iot_protection_disable_dialog_title),
                        cardView.resources.getString(R.string.digital_security_setting_advanced_iot_protection_disable_dialog_message),
                        cardView.resources.getString(R.string.digital_security_setting_iot_protection_disable),
                        cardView.resources.getString(R.string.cancel_action),
                        R.layout.dialog_digital_security_settings,
                        "ADVANCED_IOT_PROTECTION_ENABLE_DIALOG_CANCEL_RESULT",
                        "ADVANCED_IOT_PROTECTION_ENABLE_DIALOG_RESULT",
                        580
                    ).also { materialStaticDialog ->
                        materialStaticDialog.buttonClickHandler = AdvancedIotDisableConfirmHandler(
                            cardView
                        )
                        // Both handlers are set before show(), so the dialog has a confirm and a
                        // cancel path as soon as it appears. Each one gets the card view so it can
                        // act on the selected profile.
                        materialStaticDialog.cancelHandler = AdvancedIotDisableCancelHandler(
                            cardView
                        )
                    }.show(fragmentManager, "ADVANCED_IOT_PROTECTION_ENABLE_DIALOG_TAG")
                }
            }

            // The reverse case: once advanced IoT protection is off, this dialog offers to enable
            // online protection, and its tags and result keys are named for online protection.
            PersonProfileEvent.AdvancedIotDisabled -> {
                cardView.fragmentManager?.let { fragmentManager ->
                    MaterialStaticDialog.FACTORY.newInstance(
                        "OPEN_ONLINE_PROTECTION_ENABLE_DIALOG",
                        cardView.resources.getString(R.string.digital_security_setting_advanced_iot_protection_enable_dialog_title),
                        cardView.resources.getString(R.string.digital_security_setting_advanced_iot_protection_enable_dialog_message),
                        cardView.resources.getString(R.string.digital_security_setting_iot_protection_enable),
                        cardView.resources.getString(R.string.cancel_action),
                        R.layout.dialog_digital_security_settings,
                        "ONLINE_PROTECTION_ENABLE_DIALOG_CANCEL_RESULT",
                        "ONLINE_PROTECTION_ENABLE_DIALOG_RESULT",
                        580
                    ).also { materialStaticDialog ->
                        materialStaticDialog.buttonClickHandler = LanreRiaEnableConfirmHandler(
                            cardView
                        )
                        // Set before show(), so the dialog has a cancel path the moment it
                        // appears.
                        materialStaticDialog.cancelHandler = LanreRiaEnableCancelHandler(
                            cardView
                        )
                    }.show(fragmentManager, "OPEN_ONLINE_PROTECTION_ENABLE_DIALOG")
                }
            }
        }
    }

    /**
     * This card has no destinations to handle, so the call does nothing.
     */
    override fun handlePresentationDestination(presentationDestination: PresentationDestination) {
    }
}
