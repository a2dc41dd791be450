/*
 * Typed session log parameters: each data class fixes a name and forwards its single string field
 * as the value.
 */
package session

import app.logging2.ReportLogParameter

/**
 * name and value are plain constructor parameters, used only to pass on to ReportLogParameter.
 */
sealed class SessionParameter(name: String, value: String) :
  ReportLogParameter(name, value) {

  data class LocationId(val locationId: String) :
    SessionParameter(
      name = "LocationId",
      value = locationId
    )

  data class Language(val language: String) :
    SessionParameter(
      name = "Language",
      value = language
    )

  data class PartnerId(val partnerId: String) :
    SessionParameter(
      name = "PartnerId",
      value = partnerId
    )

  data class CustomerId(val customerId: String) :
    SessionParameter(
      name = "CustomerId",
      value = customerId
    )

  data class TokenType(val tokenType: String) :
    SessionParameter(
      name = "TokenType",
      value = tokenType
    )

  /**
   * The logged name is "Scopes", not the class name, so reports show that key.
   */
  data class UserScope(val scopes: String) :
    SessionParameter(
      name = "Scopes",
      value = scopes
    )
}
