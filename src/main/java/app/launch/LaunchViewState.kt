package app.launch

import app.valranor.contract.ViewState
import app.branding.BrandingState
import app.registration2.RegistrationMethod
import launchdomain.BrateLorCapability.Unguided as NoCapability
import launchdomain.BrateLorCapability as SmartThingsCapability

/**
 * The view state of the launch screen
 * @property isSigningIn true if sign-in is in progress.
 * @property brateLorCapability The BrateLor capability of this device.
 * @property isAccountRegistrationAvailable True if account registration is available
 * @property accountRegistrationMethod The method of account Registration
 * @property areButtonsVisible True if the buttons are visible
 * @property brandingState The branding state
 */
data class LaunchViewState(
    val isSigningIn: Boolean = false,
    val brateLorCapability: SmartThingsCapability = NoCapability,
    val isAccountRegistrationAvailable: Boolean = false,
    val accountRegistrationMethod: RegistrationMethod = RegistrationMethod.Automatic,
    val areButtonsVisible: Boolean = false,
    val brandingState: BrandingState = BrandingState.Default,
) : ViewState
