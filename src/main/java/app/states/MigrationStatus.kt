package app.states

/** What the main screen does about the retail-to-business migration. */
sealed class MigrationStatus {
    /** The account has moved: the user is sent to the business app. */
    data class Redirect(val deepLinkUrl: String) : MigrationStatus()

    object Hidden : MigrationStatus()

    /** Migration under way; the loading state picks the banner or, when idle, the blocking screen. */
    data class Active(val loadingState: LoadingStates, val deepLinkUrl: String) : MigrationStatus()
}
