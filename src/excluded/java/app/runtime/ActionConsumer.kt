/*
 * Adapts one held object to two callback interfaces and casts it when each call runs. accept runs
 * it as a no-argument function, and apply uses it to convert a database row.
 */
package app.runtime

import android.database.Cursor
import io.reactivex.functions.Consumer
import util.Transform

class ActionConsumer(
    private val holder: Any
) : Transform, Consumer<Any?> {
    override fun accept(value: Any?) {
        // If holder is not a no-argument function, this cast throws ClassCastException, but only
        // once accept is called.
        val lambda = holder as () -> Unit
        lambda.invoke()
    }

    override fun apply(value: Any): Any {
        val source = holder as com.google.firebase.firestore.local.j_2
        val cursor = value as Cursor
        // The cursor must already be on a row with at least two columns, read as an int at index 0
        // and a blob at index 1.
        val version = cursor.getInt(0)
        val blob = cursor.getBlob(1)
        return source.j(version, blob)
    }
}
