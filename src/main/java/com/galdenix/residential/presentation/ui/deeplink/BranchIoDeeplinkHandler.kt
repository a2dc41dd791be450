/*
 * Starts a Branch deep-link session each time the activity reaches ON_START, and restarts it when
 * a new intent asks for a forced new session. Session results go to a BranchSessionListener built
 * around this handler. Callers set their callbacks through setOnSuccess and setOnFailure, and
 * these are kept in two nullable fields. deeplinkPattern matches either of two deep-link strings
 * from resources, ignoring case.
 */
package com.galdenix.residential.presentation.ui.deeplink

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.plumewifi.plume.R
import io.branch.referral.Branch
import app.tracing.Logger2 as Logger
import app.main.MainCallbacks
import sessionlistener.BranchSessionListener

class BranchIoDeeplinkHandler(
    val activity: AppCompatActivity,
    val logger: Logger
) : MainCallbacks, LifecycleObserver {

    var onDeeplinkReceived: ((String) -> Unit)? = null
    var onDeeplinkError: ((String) -> Unit)? = null

    /**
     * Registering in init is what makes onActivityStarted run on ON_START, without a separate
     * call.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * Strings A and B become "(A|B)". Their contents are not escaped, so any regex characters in
     * them act as syntax.
     */
    val deeplinkPattern: Regex =
        (arrayOf(
            activity.getString(R.string.deeplink_to_torreNixFragment),
            activity.getString(R.string.deeplink_to_speedTestBottomSheet)
        )).joinToString("|", "(", ")").toRegex(RegexOption.IGNORE_CASE)
    val branchSessionListener = BranchSessionListener(this)

    override fun handleIntent(intent: Intent?) {
        // Only an intent whose extra is present and true triggers reInit. A null intent, or a
        // missing or false extra, does nothing.
        if (intent?.hasExtra("branch_force_new_session") == true
            && intent.getBooleanExtra("branch_force_new_session", false)
        ) {
            val builder = Branch.sessionBuilder(activity)
            builder.withCallback(branchSessionListener)
            builder.reInit()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onActivityStarted() {
        val builder = Branch.sessionBuilder(activity)
        builder.withCallback(branchSessionListener)
        // putExtra marks the activity's own intent with the force flag and returns that intent, so
        // its data URI is what the session receives.
        builder.withData(activity.intent.putExtra("branch_force_new_session", true).data)
        builder.init()
    }

    override fun setOnSuccess(onSuccess: ((String) -> Unit)?) {
        this.onDeeplinkReceived = onSuccess
    }

    override fun setOnFailure(onFailure: ((String) -> Unit)?) {
        this.onDeeplinkError = onFailure
    }

}
