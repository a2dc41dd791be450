package com.galdenix.residential.ui.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import app.di8.ResidentialComponent
import com.galdenix.residential.application.PlumeApplication
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.plumewifi.plume.R
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.json.JSONObject
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The app started and signed in through its launch, e-mail and password screens, against the cloud stand-in. */
object SignedInStart {

    fun <T> waitFor(what: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** Waits as [waitFor] does, with the clock moved on [stepMillis] a time. */
    fun <T> waitClock(stepMillis: Long, what: () -> T?): T? =
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis)); what() }

    /** Moves the clock on up to [times] frames of 20 ms until [what] gives a value. */
    fun <T> frames(times: Int = 500, what: () -> T?): T? {
        repeat(times) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            what()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** The app's dependency component. */
    fun component() = (RuntimeEnvironment.getApplication() as PlumeApplication)
        .componentManager.generatedComponent() as ResidentialComponent

    /** Calls the cloud stand-in's customers API at [path] (as [token] if given) and returns the response body. */
    fun call(method: String, path: String, body: String? = null, token: String? = null): String =
        (URL("https://api-gamma.prod.example/api/Customers/$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Content-Type", "application/json")
            token?.let { setRequestProperty("Authorization", it) }
            body?.let { doOutput = true; outputStream.use { out -> out.write(it.toByteArray()) } }
            inputStream.use { it.readBytes().decodeToString() }.also { disconnect() }
        }

    /** The remote configuration's seed file, which the stand-in's fetch reads. */
    private val remoteSeed = File(System.getProperty(FirebaseRemoteConfig.SEED_PROPERTY))

    /**
     * Has the remote configuration serve its seed with [changes] over it (a setting the seed gives, set another way)
     * from now on, and activates that; [remoteSettings] with no changes serves the seed again.
     */
    fun remoteSettings(changes: Map<String, String> = emptyMap()) {
        val file = if (changes.isEmpty()) remoteSeed else File.createTempFile("remote_config", ".json").apply {
            deleteOnExit()
            writeText(JSONObject(remoteSeed.readText()).apply { changes.forEach { (k, v) -> put(k, v) } }.toString())
        }
        System.setProperty(FirebaseRemoteConfig.SEED_PROPERTY, file.path)
        FirebaseRemoteConfig.getInstance().run { fetch(0L); activate() }
    }

    fun MainActivity.shown(id: Int): View? = findViewById<View>(id)?.takeIf { it.isShown }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Types [name] on the new person's name step once its pictures are listed, as a user types over the drawn screen (the
     * step's picked picture is the first one only from the state after the pictures came), and taps Next once it enables.
     */
    fun MainActivity.nameNewPerson(name: String) {
        waitFor { (shown(R.id.profile_picture_selector_picture_list) as? ViewPager2)?.adapter?.takeIf { it.itemCount > 0 } }
        (waitFor { shown(R.id.person_info_name_input) } as InputFieldView).text = name
        waitFor { findViewById<View>(R.id.person_info_app_bar)?.findViewById<View>(R.id.action_app_bar_save_button)?.takeIf { it.isEnabled } }!!
            .performClick()
    }

    /** Taps the bottom navigation's Settings tab, as a user opens Settings. */
    fun MainActivity.openSettingsTab() = tapTab(R.id.settings_nav_graph)

    /** Taps the bottom navigation's item of [id] (the bar shows only the selected item's label). */
    fun MainActivity.tapTab(id: Int) {
        waitFor { findViewById<View>(R.id.bottom_navigation_view)?.findViewById<View>(id)?.takeIf { it.isShown } }!!.performClick()
    }

    /** The window of the sheet or dialog the navigation shows on top, if any. */
    fun MainActivity.dialogRoot(): View? =
        navHostFragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog?.window?.decorView

    /** Signs in and waits for the home screen's sections, where the user starts. */
    fun signInToHome(controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java)): MainActivity =
        signIn(controller).also { activity ->
            waitFor { (activity.shown(R.id.home_fragment_section_container) as? ViewGroup)?.takeIf { it.childCount > 0 } }
        }

    /** Starts MainActivity (by [controller]) and signs in as the seeded account; returns once the session holds its location. */
    fun signIn(controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java)): MainActivity {
        val activity = controller.setup().get()
        waitFor { activity.shown(R.id.launch_sign_in_button) }!!.performClick()
        (waitFor { activity.shown(R.id.email_entry_authentication_email_input) } as InputFieldView).text =
            "alex.morgan@home.example"
        activity.shown(R.id.email_entry_authentication_next_action)!!.performClick()
        (waitFor { activity.shown(R.id.password_entry_authentication_password_input) } as InputFieldView).text =
            "Home-Wifi-2024"
        activity.shown(R.id.password_entry_authentication_sign_in_action)!!.performClick()
        waitFor { runBlocking { component().locationRepositoryProvider.get().currentLocationId() }.ifEmpty { null } }
            ?: error("not signed in")
        return activity
    }
}
