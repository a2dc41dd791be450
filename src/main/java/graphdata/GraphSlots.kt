package graphdata

import torrenix.histogram.EventCountItem

/** The Guard events graph's slot without events. */
object GraphSlots {
    val EMPTY = EventCountItem(0, 0, 0, 0, 0)
}
