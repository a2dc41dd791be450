/*
 * Lists the three approval durations: end of day, thirty days, always.
 */
package com.galdenix.residential.ui.torrenix.model

enum class ApprovalDelays {
    UNTIL_END_OF_DAY,
    FOR_THIRTY_DAYS,
    ALWAYS
}
