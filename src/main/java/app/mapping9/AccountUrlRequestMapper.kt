package app.mapping9

import cloudenvironment.CloudEnvironmentConfigurationAccessor

/** Gives the account-URL request the cloud environment it is made for. */
class AccountUrlRequestMapper(val cloudEnvironmentAccessor: CloudEnvironmentConfigurationAccessor)
