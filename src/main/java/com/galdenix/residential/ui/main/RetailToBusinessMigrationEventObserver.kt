/*
 * Handles migration events by opening the URL of an OpenMigrationUrl event with IntentHelper,
 * using the activity as context; it ignores every other ErrorState.
 */
package com.galdenix.residential.ui.main

import app.valranor.contract.ErrorState
import app.retail.navigation.OpenMigrationUrl
import app.ui.ext.IntentHelper

class RetailToBusinessMigrationEventObserver(
    private val activity: MainActivity
) : (ErrorState) -> Unit {
    override fun invoke(event: ErrorState) {
        if (event is OpenMigrationUrl) {
            IntentHelper.openUrl(activity, event.url)
        }
    }
}
