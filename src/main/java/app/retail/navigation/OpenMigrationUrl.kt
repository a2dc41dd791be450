package app.retail.navigation

import app.valranor.contract.ErrorState

/** Asks the activity to open the business app's download link. */
data class OpenMigrationUrl(val url: String) : ErrorState()
