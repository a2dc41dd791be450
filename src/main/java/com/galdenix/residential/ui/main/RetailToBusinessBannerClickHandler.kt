/*
 * Wraps the deep-link URL from a banner click in an OpenMigrationUrl event and hands that event to
 * the retail-to-business migration view model through notify.
 */
package com.galdenix.residential.ui.main

import app.retail.navigation.OpenMigrationUrl

class RetailToBusinessBannerClickHandler(
    private val activity: MainActivity
) : (String) -> Unit {
    override fun invoke(deepLinkUrl: String) {
        activity.retailToBusinessMigrationViewModel.notify(
            OpenMigrationUrl(url = deepLinkUrl)
        )
    }
}
