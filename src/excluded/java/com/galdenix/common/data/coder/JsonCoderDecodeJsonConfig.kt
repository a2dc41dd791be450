/*
 * Applied to a JsonConfig, it switches on allowSpecialFloatingPointValues; nothing else changes.
 */
package com.galdenix.common.data.coder

import gb1.JsonConfig

object JsonCoderDecodeJsonConfig : (JsonConfig) -> Unit {

    override fun invoke(config: JsonConfig): Unit = config.run {
        allowSpecialFloatingPointValues = true
    }
}
