/*
 * Handles the personalize-home app bar: the navigation button goes back through the view model,
 * while the action button tracks the current layout and then saves it.
 */
package app.home.navigation

import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.residential.ui.home.PersonalizeHomeFragment
import app.analytics.events.PersonalizeLayoutSubmit as PersonalizeLayoutSubmitEvent

internal class PersonalizeHomeActionBarListener(private val fragment: PersonalizeHomeFragment) : ActionAppBar.ActionListener {
    override fun onSaveClicked() {
        // The navigation button only goes back; the action button stores the preferences in onMenuClicked.
        fragment.viewModel.navigateBack()
    }

    override fun onMenuClicked() {
        // Titles are resolved with the fragment's resources in adapter order, and the event is
        // tracked before onSaveAction runs, so it is already sent even if saving fails.
        globalAnalyticsReporter().trackEvent(
            PersonalizeLayoutSubmitEvent(
                fragment.homeFeatureUserPreferenceAdapter.items.map { it.getTitle(
                    fragment.resources
                ) }
            )
        )
        fragment.viewModel.onSaveAction(
            fragment.homeFeatureUserPreferenceAdapter.items.map {
                fragment.userPreferenceUiMapper.map(it)
            },
        )
    }
}
