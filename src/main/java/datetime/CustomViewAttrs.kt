package datetime

import java.util.Calendar

/** Defaults of the Guard events filter. */
object CustomViewAttrs {

    /** The start time of an unchanged filter: now, in milliseconds, as FilterChangedCommand holds it. */
    @JvmStatic
    fun defaultStartTime(): String = Calendar.getInstance().timeInMillis.toString()
}
