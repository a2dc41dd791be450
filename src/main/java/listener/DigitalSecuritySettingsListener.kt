package listener

/**
 * A screen's view model that handles its close (X) action.
 */
interface DigitalSecuritySettingsListener {
    fun onCloseAction()
}
