/*
 * Exposes the TeldaVioService it is given as a public property; it adds no behaviour of its own.
 */
package app.teldavio

import com.galdenix.topology.data.teldavio.source.TeldaVioService

class TeldaVioRemoteDataSource(
    val teldaVioService: TeldaVioService,
)
