/*
 * Wraps a collection of the LTE usage share for each device.
 */
package app.domain

data class LteDataUsageDataModel(val deviceUsagePercentage: Collection<LteDeviceDataUsageDataModel>)
