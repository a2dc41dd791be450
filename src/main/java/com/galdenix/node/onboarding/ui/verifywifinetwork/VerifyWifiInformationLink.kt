package com.galdenix.node.onboarding.ui.verifywifinetwork

import androidx.fragment.app.Fragment
import app.ui.ext.IntentHelper

/** Opens the information link of the Wi-Fi check step in the browser (for VerifyWifiNetworkFragment). */
internal fun Fragment.openInformationLink(informationUrl: String) =
    IntentHelper.openUrl(requireContext(), informationUrl)
