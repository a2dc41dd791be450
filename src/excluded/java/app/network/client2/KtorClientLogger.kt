/*
 * Hands each logged message to j on one logger obtained once at construction.
 */
package app.network.client2

import bm1.b_2
import bm1.c_2
import io.ktor.client.a_2

class KtorClientLogger : LogListener {
    private val logger: b_2 = c_2.b(a_2::class.java)!!
    override fun log(message: String) {
        logger.j(message)
    }
}
