// Written for the build: the freeze schedules screen's label state, from its callers (ScheduledInternetFreezeViewModel,
// ScheduledInternetFreezeViewState, ScheduleTypeToUiMapper), which named it from three packages.
package app.freeze.subject

sealed class FreezeSubjectState {
    object None : FreezeSubjectState()
    object Unspecified : FreezeSubjectState()
    object AtHome : FreezeSubjectState()
    data class Person(val name: String) : FreezeSubjectState()
}
