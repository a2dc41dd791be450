/*
 * Shows the latest speed test: a provider title, a last-checked text, and upload and download
 * speed labels sharing one unit. A flag switches between a group for existing results and a group
 * for having none. The constructor inflates the layout first, and the lazy child lookups resolve
 * only when a setter first uses them. Each setter is independent and forwards its value to one or
 * two child views, so callers may set values in any order.
 */
package com.galdenix.residential.ui.device.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import inflation.inflateView
import com.plumewifi.plume.R

class RecentNetworkSpeedTestHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    private val uploadSpeedLabelView: NetworkSpeedLabelView by lazy {
        findViewById(R.id.recent_network_speed_test_history_upload_label)
    }
    private val downloadSpeedLabelView: NetworkSpeedLabelView by lazy {
        findViewById(R.id.recent_network_speed_test_history_download_label)
    }
    private val lastCheckedDateView: TextView by lazy {
        findViewById(R.id.recent_network_speed_test_history_subtitle)
    }
    private val hasPreviousTestResultsView: View by lazy {
        findViewById(R.id.recent_network_speed_test_history_has_previous_test_results_group)
    }
    private val hasNoPreviousTestResultsView: View by lazy {
        findViewById(R.id.recent_network_speed_test_history_has_no_previous_test_results_group)
    }
    private val internetServiceProviderNameView: TextView by lazy {
        findViewById(R.id.recent_network_speed_test_history_title)
    }

    init {
        inflateView(R.layout.view_recent_network_speed_test_history, attachToRoot = true)
    }

    /**
     * Passes the value to the download label, which splits it into whole and fraction digits.
     */
    fun setDownloadNetworkSpeedMegabitsPerSeconds(megabitsPerSecond: Float) {
        downloadSpeedLabelView.setNetworkSpeedMegabitsPerSeconds(megabitsPerSecond)
    }

    /**
     * Keeps the two groups mutually exclusive: true shows the results group and hides the empty
     * group as GONE, while false does the reverse.
     */
    fun setHasRecentSpeedTestResults(hasRecentResults: Boolean) {
        hasPreviousTestResultsView.isVisible = hasRecentResults
        hasNoPreviousTestResultsView.isGone = hasRecentResults
    }

    /**
     * Inserts the provider name into a formatted title resource instead of showing it directly.
     */
    fun setInternetServiceProviderName(internetServiceProviderName: String) {
        internetServiceProviderNameView.text = context.getString(
            R.string.device_internet_speed_test_internet_service_provider_title,
            internetServiceProviderName
        )
    }

    /**
     * Shows the text exactly as given, so any date formatting must be done by the caller.
     */
    fun setLastNetworkSpeedCheckedAt(lastCheckedDate: String) {
        lastCheckedDateView.text = lastCheckedDate
    }

    /**
     * Both labels always receive the same unit, so upload and download cannot show different
     * units.
     */
    fun setNetworkSpeedUnit(networkSpeedUnit: String) {
        uploadSpeedLabelView.setNetworkSpeedMeasureUnit(networkSpeedUnit)
        downloadSpeedLabelView.setNetworkSpeedMeasureUnit(networkSpeedUnit)
    }

    /**
     * Passes the value to the upload label, which formats it the same way as the download value.
     */
    fun setUploadNetworkSpeedMegabitsPerSeconds(megabitsPerSecond: Float) {
        uploadSpeedLabelView.setNetworkSpeedMegabitsPerSeconds(megabitsPerSecond)
    }

}
