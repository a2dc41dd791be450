/*
 * Supplies the analytics vendors passed at construction, in their given order. The vararg array is
 * copied into a list on the first read of vendors, and later reads return that same list.
 */
package com.galdenix.common.analytics.vendor

import reporting.AnalyticsVendor
import reporting.AnalyticsVendorsProvider

class AppAnalyticsVendorsProvider(
    vararg _vendors: AnalyticsVendor,
) : AnalyticsVendorsProvider {

    @Suppress("ObjectPropertyName")
    private val vendorsLazy: Lazy<List<AnalyticsVendor>> = lazy {
        _vendors.toList()
    }

    override val vendors: Collection<AnalyticsVendor>
        get() = vendorsLazy.value
}
