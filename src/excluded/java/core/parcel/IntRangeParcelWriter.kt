package core.parcel

import android.os.Parcel
import app.speedtest2.ExternalSurfaceManager
import kotlin.ranges.IntRange

internal object IntRangeParcelWriter : ExternalSurfaceManager {
    /**
     * Writes start before endInclusive; a reader must read the two ints back in that same order.
     */
    fun IntRange.writeRange(parcel: Parcel) {
        parcel.writeInt(start)
        parcel.writeInt(endInclusive)
    }
}
