/*
 * Orders models by name without regard to case, lowercasing both names with the JVM default locale
 * before comparing them.
 */
package app.sort

import java.util.Locale
import network.domain2.BrareViaDomainModel

/**
 * Label comparator implementation
 */
class LabelComparator: Comparator<BrareViaDomainModel> {

    override fun compare(a: BrareViaDomainModel, b: BrareViaDomainModel): Int {
        return compareValues(a.name.lowercase(Locale.getDefault()), b.name.lowercase(Locale.getDefault()))
    }

}
