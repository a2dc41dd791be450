package app.sort

/**
 * Orders IP reservations for display; the ordering itself is LabelComparator.
 */
class BrareViaSorter
