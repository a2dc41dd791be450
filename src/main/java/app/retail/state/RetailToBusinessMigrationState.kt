package app.retail.state

import app.states.MigrationStatus
import app.valranor.contract.ViewState

/** View state of the retail-to-business migration banner. */
data class RetailToBusinessMigrationState(
    val status: MigrationStatus = MigrationStatus.Hidden
) : ViewState
