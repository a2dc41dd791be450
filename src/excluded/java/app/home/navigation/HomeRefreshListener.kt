/*
 * On pull-to-refresh of the home fragment, reports an analytics event through its reporter and
 * then asks its view model to refresh.
 */
package app.home.navigation

import com.galdenix.residential.ui.home.HomeFragment
import app.analytics.events.InAppReviewEvent
import refresh.RefreshLayout
import refresh.RefreshListener

class HomeRefreshListener(private val homeFragment: HomeFragment) : RefreshListener{
    override fun onRefresh(refreshLayout: RefreshLayout) {
        homeFragment.apply {
            analyticsReporter.reportEvent(InAppReviewEvent.Complete)
            viewModel.refresh()
        }
    }
}
