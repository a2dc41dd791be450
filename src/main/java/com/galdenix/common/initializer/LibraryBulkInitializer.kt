/*
 * Starts groups of libraries from one injected collection, picking each group by type. initialize
 * first runs every RemoteConfigStarter in order on the calling thread and waits for all of them.
 * It then launches the AppVersionReportTask entries on the IO dispatcher without waiting.
 * initializeWithBaseContext waits the same way for FacebookLibraryStartup entries. A failing
 * library is logged as a LibraryInitializationFailureReport, and the remaining ones still run.
 */
package com.galdenix.common.initializer

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import tasks.AppVersionReportTask
import libraries.Library
import app.tracing.Logger2
import app.remoteconfig.RemoteConfigStarter
import app.library.LibraryInitializationFailureReport

class LibraryBulkInitializer(
    private val libraryInitializers: Collection<Library>,
    private val coroutineContextProvider: CoroutineDispatchers,
    private val logger: Logger2
) {

    fun initialize() {
        // Blocks the caller until every remote-config starter returns, so they are finished before
        // the background tasks below are launched.
        runBlocking {
            libraryInitializers.filterIsInstance<RemoteConfigStarter>().forEach { library ->
                try {
                    library.initialize()
                } catch (e: Exception) {
                    logger.logError(
                        LibraryInitializationFailureReport(
                            library,
                            e
                        )
                    )
                }
            }
        }
        // The new scope is never stored or cancelled, and initialize returns before these tasks
        // finish.
        CoroutineScope(coroutineContextProvider.ioContext).launch {
            libraryInitializers.filterIsInstance<AppVersionReportTask>().forEach { library ->
                try {
                    library.initialize()
                } catch (e: Exception) {
                    logger.logError(
                        LibraryInitializationFailureReport(
                            library,
                            e
                        )
                    )
                }
            }
        }
    }

    fun initializeWithBaseContext() {
        runBlocking {
            libraryInitializers.filterIsInstance<FacebookLibraryStartup>().forEach { library ->
                try {
                    library.initialize()
                } catch (e: Exception) {
                    logger.logError(
                        LibraryInitializationFailureReport(
                            library,
                            e
                        )
                    )
                }
            }
        }
    }
}
