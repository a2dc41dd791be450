package app.timeout.model2

/** A template's schedule (times and days of week) under its other name. */
typealias TimeSchedule = ScheduleDataModel
