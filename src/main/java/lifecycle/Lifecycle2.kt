package lifecycle

/**
 * Callbacks for each step of a component's lifecycle, from creation to destruction.
 */
interface Lifecycle2 {
    fun onCreate()

    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroy()
}
