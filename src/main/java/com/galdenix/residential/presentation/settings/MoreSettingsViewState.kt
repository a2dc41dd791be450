/*
 * Immutable settings screen state with loading and sign-out flags, a connected-device result,
 * version, email, location and membership details, and feature switches; by default it starts
 * loading with empty text.
 */
package com.galdenix.residential.presentation.settings

import app.valranor.contract.ViewState

data class MoreSettingsViewState(
    val isDataLoading: Boolean = true,
    val numberOfConnectedDevices: SettingsResult = SettingsResult.Empty.INSTANCE,
    val applicationVersion: String = "",
    val customerEmail: String = "",
    val membershipStartDateMilliseconds: Long = 0L,
    val locationName: String = "",
    val isEmailAndNameDisabled: Boolean = false,
    val showMembership: Boolean = true,
    val isUpsellCapable: Boolean = false,
    val isUserFeedbackEnabled: Boolean = false,
    val isSigningOut: Boolean = false
) : ViewState
