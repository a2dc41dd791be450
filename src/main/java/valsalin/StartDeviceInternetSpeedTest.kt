package valsalin

import command.LoadUrlCommand

/** Starts this phone's speed test: the screen loads the test page at [url]. */
class StartDeviceInternetSpeedTest(url: String) : LoadUrlCommand(url)
