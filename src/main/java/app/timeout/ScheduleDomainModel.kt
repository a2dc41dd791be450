/*
 * Pairs time intervals with day-of-week numbers; both lists are vars, so holders can reassign
 * them.
 */
package app.timeout

data class ScheduleDomainModel(
    var times: List<TimeIntervalDomainModel>,
    var daysOfWeek: List<Int>
)
