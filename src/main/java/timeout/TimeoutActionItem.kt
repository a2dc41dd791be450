package timeout

/**
 * One row of the timeout action sheet: set a timeout, freeze until midnight, freeze indefinitely, or clear.
 */
sealed class TimeoutActionItem {
    object SetTimeout : TimeoutActionItem()
    object FreezeUntilMidnight : TimeoutActionItem()
    object FreezeIndefinitely : TimeoutActionItem()
    object Clear : TimeoutActionItem()
}
