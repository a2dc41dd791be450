/*
 * Banner click callback that first shows the activity's loading indicator and then has the main
 * view model navigate to the learn-more PrimaryNameDestination.
 */
package com.galdenix.residential.ui.main

import app.learnmore.LearnMoreDestinations

class Wpa3BannerClickHandler(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.showLoading()
        activity.mainViewModel.navigate(
            LearnMoreDestinations.PrimaryNameDestination
        )
    }
}
