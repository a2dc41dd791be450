/*
 * Sorts devices alphabetically by name without regard to case, lowercasing both names with the
 * default locale on every comparison.
 */
package app.sort

import java.util.Locale
import network.domain2.BrareViaDeviceDomainModel as BrareViaDevice

/**
 *  Sorts a list by names.
 */
class NameComparator: Comparator<BrareViaDevice> {

    override fun compare(a: BrareViaDevice, b: BrareViaDevice): Int = compareValues(a.name.lowercase(Locale.getDefault()), b.name.lowercase(Locale.getDefault()))

}
