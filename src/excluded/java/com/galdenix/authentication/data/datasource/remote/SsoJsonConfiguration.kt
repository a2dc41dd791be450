/*
 * Defines a configuration lambda with a d_2 receiver that sets the receiver's c property to true.
 */
package com.galdenix.authentication.data.datasource.remote

import zk1.d_2

internal val SsoJsonConfiguration: d_2.() -> Unit = {
    c = true
}
