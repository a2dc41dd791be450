package com.galdenix.wifi.ui.cellular

import androidx.lifecycle.ViewModelProvider
import com.galdenix.residential.ui.main.SignedInStart
import com.galdenix.wifi.presentation.cellular.CellularMostActiveDevicesSummaryViewModel
import com.galdenix.wifi.presentation.cellular.LteNetworkSpeedHistoryViewModel
import lte.usage.LteUsageRequest
import lte.usage.LteUsageTypePresentation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The LTE usage details (job M3), through the view models of the screen's most-active-devices and speed-history cards
 * as the signed-in app builds them: the devices that used the LTE data in the last 30 days, named from the location's
 * devices and busiest first (lteservice dataUsage), and the LTE speed tests of the period (lteservice speedTests).
 */
@RunWith(RobolectricTestRunner::class)
class LteUsageDetailsTest {

    @Test
    fun theLastThirtyDaysShowTheBusiestDevicesAndTheSpeedTests() {
        val activity = SignedInStart.signInToHome()
        val devices = ViewModelProvider(activity)[CellularMostActiveDevicesSummaryViewModel::class.java]
        devices.fetchCellularMostActiveDevicesSummary(LteUsageRequest(0, LteUsageTypePresentation.Last30Days))
        val names = SignedInStart.waitFor {
            devices.currentViewState().deviceUsages.deviceUsages.map { it.name }.takeIf { it.isNotEmpty() }
        }
        assertEquals("the devices that used the LTE data, busiest first", listOf("Alex's phone", "Work laptop"), names)

        val speeds = ViewModelProvider(activity)[LteNetworkSpeedHistoryViewModel::class.java]
        speeds.onFilterChanged(LteUsageTypePresentation.Last30Days)
        val results = SignedInStart.waitFor { speeds.currentViewState().lteSpeedResults.takeIf { it.isNotEmpty() } }
        assertEquals("the period's speed tests, download and upload in Mbps",
            listOf(42.7f to 8.4f, 51.3f to 9.6f), results?.map { it.downloadSpeedInMbps to it.uploadSpeedInMbps })
    }
}
