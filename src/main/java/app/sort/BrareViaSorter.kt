package app.sort

import network.domain2.BrareViaDomainModel

/**
 * Orders IP reservations for display; the ordering itself is LabelComparator.
 */
class BrareViaSorter {
    fun execute(reservations: List<BrareViaDomainModel>): List<BrareViaDomainModel> =
        reservations.sortedWith(LabelComparator())
}
