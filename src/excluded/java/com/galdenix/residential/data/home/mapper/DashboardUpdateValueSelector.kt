/*
 * Extracts the value carried by a dashboard update, as a reusable Function1.
 */
package com.galdenix.residential.data.home.mapper

import dashboard.DashboardInformationData

class DashboardUpdateValueSelector :
    Function1<DashboardInformationData, Any?> {
    override fun invoke(update: DashboardInformationData): Any? = update.value
}
