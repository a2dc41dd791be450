/*
 * Runs one of two deferred actions chosen by kind: 0 restarts a remote stream that is waiting in
 * backoff, and any other value hides the soft keyboard for a view.
 */
package concurrency

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.firebase.firestore.remote.Stream
import keyboard.handler
import app.navigation6.Assertions

class TaskRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
          0 -> {
            val stream = target as RemoteStream
            Assertions.assertCondition(
              stream.state == Stream.State.Backoff,
              "State should still be backoff but was %s",
              stream.state
            )
            // The state moves from Backoff to Initial before start() is called, and the checks
            // around it expect Backoff beforehand and a started stream afterwards.
            stream.state = Stream.State.Initial
            stream.start()
            Assertions.assertCondition(stream.isStarted, "Stream should have started")
          }
          else -> {
            val view = target as View
            val keyboardHandler = handler
            val imm = view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
          }
        }
    }
}
