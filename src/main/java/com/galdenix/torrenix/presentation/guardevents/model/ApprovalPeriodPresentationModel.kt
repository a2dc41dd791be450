/*
 * Two fixed choices for how long an approval lasts, usable as Serializable values.
 */
package com.galdenix.torrenix.presentation.guardevents.model

import java.io.Serializable

sealed class ApprovalPeriodPresentationModel : Serializable {
    object EndOfDay : ApprovalPeriodPresentationModel()
    object ThirtyDays : ApprovalPeriodPresentationModel()
}
