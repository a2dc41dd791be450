/*
 * Receives a deeplink path string and passes it unchanged to DeeplinkViewModel's basic-mode-aware
 * deeplink handler.
 */
package com.galdenix.residential.ui.main

import com.galdenix.residential.presentation.main.DeeplinkViewModel

class NewDeeplinkReceivedHandler(
    private val viewModel: DeeplinkViewModel
) : (String) -> Unit {
    override fun invoke(path: String) {
        viewModel.onNewBasicModeAwareDeeplinkReceived(path)
    }
}
