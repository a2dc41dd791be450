package com.galdenix.node.onboarding.ui.advancedsetupsupport

import android.content.Context
import android.view.View
import app.common.destination.DestinationMapper
import app.ui.ext.IntentHelper
import supportstate.AdvancedSetupSupportState

/** The FAQ label's link: the support state's FAQ page. */
val AdvancedSetupSupportState.faqDestination: String get() = frequentlyAskedQuestionUrl

/** The call label's link: the dialler with the support number. */
val AdvancedSetupSupportState.callUsDestination: String get() = "tel:$supportPhoneNumber"

/** The e-mail label's link: the mail app with the support address. */
val AdvancedSetupSupportState.emailUsDestination: String get() = "mailto:$supportEmail"

val AdvancedSetupSupportState.showCallUsLabel: Boolean get() = isCallSupportEnabled

val AdvancedSetupSupportState.showEmailUsLabel: Boolean get() = isSupportEmailEnabled

/**
 * Opens the link that a support label's tag holds outside the app; a label without a link does nothing.
 */
fun DestinationMapper.openDestination(view: View, context: Context) {
    (view.tag as? String)?.takeIf { it.isNotEmpty() }?.let { IntentHelper.openUrl(context, it) }
}
