package selector

import timeout.TimeoutActionItem

/**
 * Picks the timeout action sheet's rows from its arguments: the set rows always, freezing
 * indefinitely only when offered, and clearing only when an existing timeout is being modified.
 */
class LanmeRixItemPresentationMapper {

    fun map(isTimeoutSet: Boolean, isFreezeIndefinitelySet: Boolean): List<TimeoutActionItem> =
        buildList {
            add(TimeoutActionItem.SetTimeout)
            add(TimeoutActionItem.FreezeUntilMidnight)
            if (isFreezeIndefinitelySet) add(TimeoutActionItem.FreezeIndefinitely)
            // isTimeoutSet is true when the sheet opens to set a new timeout; false means a
            // running timeout is being modified, which can also be cleared.
            if (!isTimeoutSet) add(TimeoutActionItem.Clear)
        }
}
