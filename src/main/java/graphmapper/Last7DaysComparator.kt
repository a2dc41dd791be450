package graphmapper

/** The 7-day graph orders its buckets as the 24-hour one does. */
typealias Last7DaysComparator = Last24HoursComparator
