/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer and discards the function's return
 * value.
 */
package app.settings.navigation

import io.reactivex.functions.Consumer

class Function1Consumer(private val function: Function1<Any?, Any?>) : Consumer<Any> {
    override fun accept(value: Any) {
        function.invoke(value)
    }
}
