/*
 * Models the ways getting a deeplink can fail, each carrying a throwable; only MiroNexNetwork
 * creates a new Throwable when none is passed.
 */
package deeplink

sealed class DeeplinkError(open val throwable: Throwable) {
  data class MiroNexNetwork(override val throwable: Throwable = Throwable()) :
    DeeplinkError(throwable)

  data class NoPersonAssigned(override val throwable: Throwable) : DeeplinkError(throwable)
  data class GetDeeplinkUnknownError(override val throwable: Throwable) :
    DeeplinkError(throwable)
}
