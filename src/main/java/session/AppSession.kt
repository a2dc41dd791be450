/*
 * Closed set of session log entries, all tagged "AppSession", each supplying its own message text
 * through a getter. Object variants return fixed text, while the two data classes interpolate
 * every constructor field, including a nullable isSamsungLogin that prints as "null" when absent.
 */
package session

import app.logging2.ReportLogEntry

sealed class AppSession: ReportLogEntry() {

  /**
   * Declared once in the base class, so every variant reports under the same tag.
   */
  override val reportTag: String = "AppSession"

  object ClearSession : AppSession() {
    override val message: String get() = "Clear session:: Clearing current app session"
  }

  data class OnApplicationStart(
    val customerId: String,
    val locationId: String,
    val partnerId: String,
    val hasAuthToken: Boolean,
    val isSamsungLogin: Boolean?,
    val tokenType: String,
    val userScope: String
  ) : AppSession() {

    /**
     * A computed getter, so the text is rebuilt on each read rather than stored with the entry.
     */
    override val message: String get() = "Start Application:: " +
      "customerId: $customerId, " +
      "locationId: $locationId, " +
      "partnerId: $partnerId " +
      "hasAuthToken: $hasAuthToken " +
      "isSamsungLogin: $isSamsungLogin " +
      "tokenType: $tokenType " +
      "userScope: $userScope"

  }

  object AbortSession :
    AppSession() {

    override val message: String get() = "Abort session:: required conditions are not met to start a session"

  }

  object ClearLocationSession : AppSession() {
    override val message: String get() = "Clear location session:: Location session is being cleared"
  }

    object WifiNetworkError: AppSession() {
      override val message: String get() = "Wifi network error:: Fetching wifi network failed"
    }

  data class StartSession(
    val customerId: String,
    val locationId: String,
    val partnerId: String,
    val hasAuthToken: Boolean,
    val isSamsungLogin: Boolean?,
    val tokenType: String,
    val userScope: String
  ) : AppSession() {

    /**
     * Uses the same "Start Application::" prefix and layout as OnApplicationStart, so the message
     * text alone does not tell the two entries apart.
     */
    override val message: String get() = "Start Application:: " +
      "customerId: $customerId, " +
      "locationId: $locationId, " +
      "partnerId: $partnerId " +
      "hasAuthToken: $hasAuthToken " +
      "isSamsungLogin: $isSamsungLogin " +
      "tokenType: $tokenType " +
      "userScope: $userScope"

  }

}
