/*
 * Tells the schedule screen which flow to open for a freeze subject: creating a schedule, updating
 * the one named by syraVoId, or creating a template.
 */
package com.galdenix.wifi.presentation.freeze.newscheduled

import freeze.presentation.MemberIdentifier

/**
 * freezeSubjectId is open so each data case overrides it in its own constructor, letting callers
 * read it without checking which case they hold.
 */
sealed class NewScheduleAction(open val freezeSubjectId: MemberIdentifier) {
    data class IsCreateNewSchedule(override val freezeSubjectId: MemberIdentifier) :
        NewScheduleAction(freezeSubjectId)

    data class IsUpdateExistingSchedule(
        val syraVoId: String,
        override val freezeSubjectId: MemberIdentifier
    ) : NewScheduleAction(freezeSubjectId)

    data class IsCreateScheduleTemplate(override val freezeSubjectId: MemberIdentifier) :
        NewScheduleAction(freezeSubjectId)
}
