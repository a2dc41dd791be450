package speedtest

import app.common.navigation.PresentationDestination

/** The result of the last ISP speed test, opened from the speed-test completed bar. */
object IspSpeedTestResultDestination : PresentationDestination
