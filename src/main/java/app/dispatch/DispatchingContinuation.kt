@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

/**
 * A continuation that is resumed through a dispatcher: kotlinx-coroutines' DispatchedContinuation.
 */
internal typealias DispatchingContinuation = kotlinx.coroutines.internal.DispatchedContinuation<Any?>
