/*
 * Pairs an identifier and a state with the millisecond timestamp when that state was reached.
 */
package com.galdenix.wifi.data.node.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkOptimizationDataModel(
    val uuid: String,
    val stateChangedAtMillisecond: Long,
    val state: State
) {

    /**
     * Object subtypes of a sealed class are encoded polymorphically, with a type discriminator,
     * not as plain enum strings.
     */
    @Serializable
    sealed class State {
        @Serializable
        object Failed : State()
        @Serializable
        object InProgress : State()
        @Serializable
        object Initiated : State()
        @Serializable
        object Optimized : State()
    }

}
