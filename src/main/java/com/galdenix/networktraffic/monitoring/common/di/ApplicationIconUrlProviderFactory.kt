/*
 * Object factory that creates a new ApplicationIconUrlProvider with no arguments each time it is
 * invoked.
 */
package com.galdenix.networktraffic.monitoring.common.di

import app.model3.ApplicationIconUrlProvider

internal object ApplicationIconUrlProviderFactory : () -> ApplicationIconUrlProvider {

    override fun invoke() =
        ApplicationIconUrlProvider()

}
