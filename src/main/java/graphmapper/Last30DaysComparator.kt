package graphmapper

/** The 30-day graph orders its buckets as the 24-hour one does. */
typealias Last30DaysComparator = Last24HoursComparator
