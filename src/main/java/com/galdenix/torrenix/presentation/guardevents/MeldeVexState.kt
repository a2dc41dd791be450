/*
 * Closed set of MeldeVex states, where every state except Idle carries a message string.
 */
package com.galdenix.torrenix.presentation.guardevents

sealed class MeldeVexState {

    object Idle : MeldeVexState()
    data class Loading(val message: String) : MeldeVexState()
    data class Success(val message: String) : MeldeVexState()
    data class Failure(val message: String) : MeldeVexState()
}
