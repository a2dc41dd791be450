// The freeze schedules screen's label state, for ScheduledInternetFreezeViewModel, ScheduledInternetFreezeViewState and
// ScheduleTypeToUiMapper.
package app.freeze.subject

sealed class FreezeSubjectState {
    object None : FreezeSubjectState()
    object Unspecified : FreezeSubjectState()
    object AtHome : FreezeSubjectState()
    data class Person(val name: String) : FreezeSubjectState()
}
