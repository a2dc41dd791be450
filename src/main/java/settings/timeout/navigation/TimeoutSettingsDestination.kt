/*
 * Navigation target for the timeout settings screen.
 */
package settings.timeout.navigation

import app.common.navigation.PresentationDestination
import com.galdenix.wifi.presentation.networkaccess.model.NetworkAccessIdPresentationModel

/**
 * Being a data class, two destinations are equal exactly when their networkAccessId values are
 * equal.
 */
data class TimeoutSettingsDestination(
    val networkAccessId: NetworkAccessIdPresentationModel,
) : PresentationDestination
