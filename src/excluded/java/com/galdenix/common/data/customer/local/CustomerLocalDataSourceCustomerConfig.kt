/*
 * Mutates the passed JsonConfig in place, setting only allowSpecialFloatingPointValues to true.
 */
package com.galdenix.common.data.customer.local

import gb1.JsonConfig

object CustomerLocalDataSourceCustomerConfig : (JsonConfig) -> Unit {

    override fun invoke(config: JsonConfig): Unit = config.run {
        allowSpecialFloatingPointValues = true
    }
}
