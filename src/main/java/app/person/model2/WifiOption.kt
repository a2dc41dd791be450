package app.person.model2

/**
 *  A wrapper for the WiFi settings channel fields.
 **/
sealed class WifiOption {
  /**
   * A channel only exists together with its frequency; the other cases carry no channel.
   */
  data class Wifi(val frequency: String, val channel: Int) : WifiOption()

  object UnspecifiedWifiOption : WifiOption()
  object DisabledWifiOption : WifiOption()
  object UnknownWifiOption : WifiOption()
}
