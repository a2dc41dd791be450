package app.time.units

import app.util3.withDefaults
import app.util5.toInstant2
import kotlinx.datetime.LocalDateTime as h_2
import rk1.j_2

/**
 * Converts this date-time to epoch milliseconds.
 */
fun h_2.toMillis(): Long =
    this.withDefaults().toInstant2(zone = j_2.c).g()
