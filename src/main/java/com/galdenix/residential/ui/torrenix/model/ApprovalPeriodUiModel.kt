/*
 * A serializable choice between a thirty-day and an end-of-day approval period.
 */
package com.galdenix.residential.ui.torrenix.model

import java.io.Serializable

sealed class ApprovalPeriodUiModel : Serializable {
    object ThirtyDays : ApprovalPeriodUiModel()
    object EndOfDay : ApprovalPeriodUiModel()
}
