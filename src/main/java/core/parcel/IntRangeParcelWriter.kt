/*
 * Lets Parcelize store an IntRange as two ints, start then endInclusive. Arguments are evaluated
 * left to right, so create reads them back in that same order.
 */
package core.parcel

import android.os.Parcel
import kotlinx.parcelize.Parceler
import kotlin.ranges.IntRange

internal object IntRangeParcelWriter : Parceler<IntRange> {
    override fun create(parcel: Parcel): IntRange = IntRange(parcel.readInt(), parcel.readInt())

    override fun IntRange.write(parcel: Parcel, flags: Int) {
        parcel.writeInt(start)
        parcel.writeInt(endInclusive)
    }
}
