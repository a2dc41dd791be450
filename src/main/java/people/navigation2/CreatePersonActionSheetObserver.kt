/*
 * Wraps a lambda as a LiveData Observer and passes each changed value straight to the handler.
 */
package people.navigation2

import androidx.lifecycle.Observer

class CreatePersonActionSheetObserver<T>(private val handler: (T) -> Unit) :
    Observer<T> {
    override fun onChanged(t: T) {
        handler.invoke(t)
    }
}
