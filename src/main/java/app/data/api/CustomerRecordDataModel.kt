package app.data.api

import account.CustomerModel

/** A login answer in data form: the token, when it expires (milliseconds), the user and its customer. */
data class CustomerRecordDataModel(
    val authToken: String,
    val authTokenExpiryMilliseconds: Long,
    val userId: String,
    val customer: CustomerModel
)
