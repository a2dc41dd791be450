/*
 * Lifecycle Observer passing each changed value to callback; kind picks a branch, but both
 * branches make the identical call.
 */
package app.navigation2

class CallbackObserver<T : kotlin.Any?>(val callback: (value: T) -> kotlin.Unit, val kind: Int) : androidx.lifecycle.Observer<T> {
  override fun onChanged(value: T): kotlin.Unit {
    when (kind) {
      0 -> {
        callback(value)
      }
      else -> {
        callback(value)
      }
    }
  }
}
