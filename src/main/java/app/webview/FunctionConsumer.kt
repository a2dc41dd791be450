/*
 * Lets a Kotlin lambda act as an RxJava Consumer of nullable values.
 */
package app.webview

import io.reactivex.functions.Consumer

class FunctionConsumer(private val function: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) = function(t)
}
