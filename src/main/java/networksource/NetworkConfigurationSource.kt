package networksource

import refresh.TokenRefreshCheck

/** Gives the token refresher the network client uses before each call. */
interface NetworkConfigurationSource {
    fun getConfiguration(): TokenRefreshCheck
}
