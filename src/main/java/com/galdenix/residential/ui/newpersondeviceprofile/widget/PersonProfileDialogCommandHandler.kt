/*
 * Turns person-profile card commands into dialogs. navigateTo matches each command against
 * PersonProfileEvent values and builds an action sheet or a confirmation dialog from the card
 * view's selected profile and resources. Each dialog gets a callback object built around the same
 * cardView, so the user's choice goes back to the card and not to this handler. Nothing is shown
 * unless the card has a fragment manager, and commands that match none of the listed events are
 * ignored.
 */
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
     * The when is used as a statement with no else, so an unmatched command simply returns. Each
     * branch reads the profile field at the moment of the click, so the sheet opens with whatever
     * value the card holds then.
     */
    override fun navigateTo(dialogCommand: ErrorState) {
        when (dialogCommand) {
            PersonProfileEvent.ContentAccessClicked -> {
                // A null fragmentManager makes the let block skip, so the click does nothing. The
                // string passed to show is the tag under which the FragmentManager records the
                // sheet.
                cardView.fragmentManager?.let { fragmentManager ->
                    PersonProfileContentAccessActionSheet.newInstance(
                        cardView.selectedPersonProfile.contentAccess,
                        PersonProfileCardView.ContentAccessSheetCallback(cardView)
                    ).show(fragmentManager, "PERSON_PROFILE_CONTENT_ACCESS_DIALOG_TAG")
                }
            }

            // Follows the content access pattern: the current lanreRia value plus a callback on
            // the card, shown under its own tag.
            PersonProfileEvent.LanreRiaClicked -> {
                cardView.fragmentManager?.let { fragmentManager ->
                    PersonProfileLanreRiaActionSheet.newInstance(
                        cardView.selectedPersonProfile.lanreRia,
                        PersonProfileCardView.LanreRiaSheetCallback(cardView)
                    ).show(
                        fragmentManager,
                        "PERSON_PROFILE_ONLINE_PROTECTION_ACTION_SHEET_TAG"
                    )
                }
            }

            // The ad blocking and advanced IoT sheets are built through create rather than
            // newInstance, but they pass the value and callback the same way.
            PersonProfileEvent.AdBlockingClicked -> {
                cardView.fragmentManager?.let { fragmentManager ->
                    PersonProfileAdBlockingActionSheet.create(
                        cardView.selectedPersonProfile.adBlocking,
                        PersonProfileCardView.AdBlockingSheetCallback(cardView)
                    ).show(fragmentManager, "PERSON_PROFILE_AD_BLOCKING_ACTION_SHEET_TAG")
                }
            }

            PersonProfileEvent.AdvancedIotClicked -> {
                cardView.fragmentManager?.let { fragmentManager ->
                    PersonProfileAdvancedIotProtectionActionSheet.create(
                        cardView.selectedPersonProfile.advancedIotProtection,
                        PersonProfileCardView.AdvancedIotSheetCallback(cardView)
                    ).show(fragmentManager, "PERSON_PROFILE_ADVANCED_IOT_PROTECTION_SHEET_TAG")
                }
            }

            // Builds a static confirmation dialog from localized strings and a shared layout. The
            // requestCode and the show tag are the same string, and the cancel and positive
            // outcomes have separate result keys.
            PersonProfileEvent.LanreRiaDisabled -> {
                cardView.fragmentManager?.let { fragmentManager ->
                    MaterialStaticDialog.newInstance(
                        requestCode = "ADVANCED_IOT_PROTECTION_ENABLE_DIALOG_TAG",
                        titleText = cardView.resources.getString(R.string.digital_security_setting_advanced_iot_protection_disable_dialog_title),
                        descriptionText = cardView.resources.getString(R.string.digital_security_setting_advanced_iot_protection_disable_dialog_message),
                        positiveActionText = cardView.resources.getString(R.string.digital_security_setting_iot_protection_disable),
                        cancelActionText = cardView.resources.getString(R.string.cancel_action),
                        layoutRes = R.layout.dialog_digital_security_settings,
                        dialogCancelResult = "ADVANCED_IOT_PROTECTION_ENABLE_DIALOG_CANCEL_RESULT",
                        dialogPositiveResult = "ADVANCED_IOT_PROTECTION_ENABLE_DIALOG_RESULT"
                    ).also { materialStaticDialog ->
                        materialStaticDialog.onButtonClick = PersonProfileCardView.AdvancedIotDisableResultListener(
                            cardView
                        )
                        // Both listeners are assigned inside also, before show, so they are set on
                        // the instance before it is displayed. Each listener wraps cardView, so
                        // button and cancel outcomes are handled by the card.
                        materialStaticDialog.onDialogCancelled = PersonProfileCardView.AdvancedIotDisableCancelListener(
                            cardView
                        )
                    }.show(fragmentManager, "ADVANCED_IOT_PROTECTION_ENABLE_DIALOG_TAG")
                }
            }

            // Built the same way as the dialog above, with its own request code, result keys,
            // strings and listener pair. Here too the request code is also the fragment tag.
            PersonProfileEvent.AdvancedIotDisabled -> {
                cardView.fragmentManager?.let { fragmentManager ->
                    MaterialStaticDialog.newInstance(
                        requestCode = "OPEN_ONLINE_PROTECTION_ENABLE_DIALOG",
                        titleText = cardView.resources.getString(R.string.digital_security_setting_advanced_iot_protection_enable_dialog_title),
                        descriptionText = cardView.resources.getString(R.string.digital_security_setting_advanced_iot_protection_enable_dialog_message),
                        positiveActionText = cardView.resources.getString(R.string.digital_security_setting_iot_protection_enable),
                        cancelActionText = cardView.resources.getString(R.string.cancel_action),
                        layoutRes = R.layout.dialog_digital_security_settings,
                        dialogCancelResult = "ONLINE_PROTECTION_ENABLE_DIALOG_CANCEL_RESULT",
                        dialogPositiveResult = "ONLINE_PROTECTION_ENABLE_DIALOG_RESULT"
                    ).also { materialStaticDialog ->
                        materialStaticDialog.onButtonClick = PersonProfileCardView.LanreRiaEnableResultListener(
                            cardView
                        )
                        materialStaticDialog.onDialogCancelled = PersonProfileCardView.LanreRiaEnableCancelListener(
                            cardView
                        )
                    }.show(fragmentManager, "OPEN_ONLINE_PROTECTION_ENABLE_DIALOG")
                }
            }
        }
    }

    override fun showDialog(presentationDestination: PresentationDestination) {
    }
}
