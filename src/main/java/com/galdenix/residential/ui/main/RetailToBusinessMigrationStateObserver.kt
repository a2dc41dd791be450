/*
 * Applies a RetailToBusinessMigrationState to the activity's migration banner and to navigation.
 * The code first makes the banner visible only for an Active status, then branches on the status.
 * Redirect navigates to an ExternalDeeplinkDestination, and Hidden hides the banner. Active shows
 * the banner and then checks the loading state: Idle navigates to an in-app DeeplinkDestination,
 * while Failed or Loading maps the loading state to a UI model and binds it to the banner. Both
 * navigation calls go through the migration view model, which the code reads from the activity.
 */
package com.galdenix.residential.ui.main

import androidx.core.view.isVisible
import app.retail.navigation.DeeplinkDestination
import app.retail.navigation.ExternalDeeplinkDestination
import app.retail.state.RetailToBusinessMigrationState
import app.states.LoadingStates
import app.states.MigrationStatus
import app.ui.state.RetailToBusinessBannerUiModel

class RetailToBusinessMigrationStateObserver(
    private val activity: MainActivity
) :
    (RetailToBusinessMigrationState) -> Unit {
    override fun invoke(migrationState: RetailToBusinessMigrationState) {
        // This is set before the when, so Redirect, and any status the when does not match, leaves
        // the banner hidden.
        activity.retailToBusinessBanner.isVisible =
            migrationState.status is MigrationStatus.Active

        when (val status = migrationState.status) {
            is MigrationStatus.Redirect -> {
                activity.retailToBusinessMigrationViewModel.navigate(
                    ExternalDeeplinkDestination(
                        status.deepLinkUrl
                    )
                )
            }

            MigrationStatus.Hidden -> activity.retailToBusinessBanner.isVisible =
                false

            is MigrationStatus.Active -> {
                activity.retailToBusinessBanner.isVisible =
                    true
                // Idle navigates to the in-app DeeplinkDestination for the same URL. Failed and
                // Loading only update what the banner shows.
                when (status.loadingState) {
                    is LoadingStates.Idle -> {
                        activity.retailToBusinessMigrationViewModel.navigate(
                            DeeplinkDestination(
                                status.deepLinkUrl
                            )
                        )
                    }

                    is LoadingStates.Failed,
                    is LoadingStates.Loading -> {
                        activity.retailToBusinessMigrationPresentationToUiModelMapper.map(status.loadingState)
                            .let {
                                // Only a Banner model is bound, together with the status's
                                // deep-link URL. Any other mapper result leaves the banner's
                                // current content unchanged.
                                if (it is RetailToBusinessBannerUiModel.Banner) {
                                    activity.retailToBusinessBanner.bindStatus(
                                        status = it,
                                        deepLinkUrl = status.deepLinkUrl
                                    )
                                }
                            }
                    }
                }
            }
        }
    }
}
