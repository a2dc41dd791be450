package coroutinebuilders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchIn

/**
 * Starts [block] without waiting for it and outside the caller's scope, so it also runs where the
 * caller has none or is closing (a repository's fire-and-forget unsubscribe, as in
 * MeldaRoDataRepository).
 */
fun launch(block: suspend CoroutineScope.() -> Unit): Job = CoroutineScope(Dispatchers.IO).launchIn(block = block)
