package networksetup

/** Outcome of setting up the primary network: done, or skipped because nothing needed doing. */
sealed class NetworkSetupResult {
    object Success : NetworkSetupResult()
    object Skipped : NetworkSetupResult()
}
