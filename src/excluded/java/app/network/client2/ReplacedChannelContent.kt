/*
 * Wraps existing c_2 content, reading its a, b, c and d values once at construction and returning
 * them unchanged, while e serves the ByteReadChannel passed in rather than the original's.
 */
package app.network.client2

import fj1.a_2
import fj1.j_2
import fj1.s_2
import app.network.content.c_2
import io.ktor.utils.io.ByteReadChannel

class ReplacedChannelContent(originalContent: c_2, private val channel: ByteReadChannel) :
    c_2.c_3() {

    val contentType: j_2 = originalContent.c()

    val headers: a_2 = originalContent.b()

    val contentLength: Long? = originalContent.a()

    val status: s_2 = originalContent.d()

    override fun a(): Long? = contentLength

    override fun b(): a_2 = headers

    override fun c(): j_2 = contentType

    override fun d(): s_2 = status

    override fun e(): ByteReadChannel = channel
}
