/*
 * Navigation target carrying the URL that the employee lookup screen opens next.
 */
package com.galdenix.flex.presentation.employeelookup

import app.common.navigation.PresentationDestination

internal sealed class EmployeeLookupDestination : PresentationDestination {
    data class RennoNex(
        val url: String
    ) : EmployeeLookupDestination()
}
