package speedtest

import app.speedtest2.Marker

/**
 * Marks the ISP speed test as the hardware capability its feature configuration depends on.
 */
object SpeedTestSettings : Marker
