/*
 * A material TabLayout with a fixed Download tab and Upload tab. Whenever a tab is selected, it
 * reports the chosen transfer direction to analytics and calls the matching callback. The tag
 * string set in createTab is what onTabSelected compares to tell the tabs apart, and any tab not
 * tagged as download counts as upload. tabEnabled switches every touchable child view on or off at
 * once.
 */
package com.galdenix.wifi.ui.isp.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.plumewifi.plume.R
import analytics.DataTransferFilter as IspDataTransferFilterEvent
import analytics.TransferDirection
import androidx.appcompat.content.res.AppCompatResources

class UploadAndDownloadTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    TabLayout(context, attrs, 0), OnTabSelectedListener {

    /**
     * The callbacks default to no-ops, so callers assign them after construction.
     */
    var onDownloadSelected: () -> Unit = {}

    var onUploadSelected: () -> Unit = {}

    var tabEnabled: Boolean = true
        set(value) {
            // The setter applies the value to the views from getTouchables before storing it. The
            // getter only returns the stored flag.
            touchables.forEach { it.isEnabled = value }
            field = value
        }

    init {
        val downloadTab =
            createTab(R.string.network_download_speed, R.drawable.ic_network_download_speed, "NETWORK_SPEED_DOWNLOAD_TAG")
        val uploadTab =
            createTab(R.string.network_upload_speed, R.drawable.ic_network_upload_speed, "NETWORK_SPEED_UPLOAD_TAG")
        // The download tab is added first, so it sits at index 0 and is the tab selected at start.
        addTab(downloadTab)
        addTab(uploadTab)

        // The download tab starts out selected
        onDownloadSelected()
        globalAnalyticsReporter().report(
            IspDataTransferFilterEvent(
                TransferDirection.DownloadDirection.INSTANCE
            )
        )
        // The listener is registered after the tabs are added, so the initial selection never
        // reaches onTabSelected, and init reports it itself instead.
        addOnTabSelectedListener(this)
    }

    override fun onTabSelected(tab: Tab) {
        // The tag is matched by string equality against the value given in init.
        if (tab.tag == "NETWORK_SPEED_DOWNLOAD_TAG") {
            globalAnalyticsReporter().report(
                IspDataTransferFilterEvent(
                    TransferDirection.DownloadDirection.INSTANCE
                )
            )
            onDownloadSelected()
        } else {
            globalAnalyticsReporter().report(
                IspDataTransferFilterEvent(
                    TransferDirection.UploadDirection.INSTANCE
                )
            )
            onUploadSelected()
        }
    }

    /**
     * Reselecting the current tab reports nothing and calls no callback.
     */
    override fun onTabUnselected(tab: Tab?) {}
    override fun onTabReselected(tab: Tab?) {}

    private fun createTab(
        @StringRes titleId: Int,
        @DrawableRes drawableId: Int,
        tag: String
    ): Tab =
        newTab().apply {
            text = context.getString(titleId)
            icon = AppCompatResources.getDrawable(context, drawableId)
            this.tag = tag
        }
}
