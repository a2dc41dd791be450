@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

/**
 * A coroutine task that resumes its continuation from a taken state: kotlinx-coroutines' DispatchedTask.
 */
internal typealias ResumableTask = kotlinx.coroutines.DispatchedTask<Any?>
