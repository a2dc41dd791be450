package app.email

import android.content.Context
import android.content.Intent

/** Opens the user's email app (its inbox), as the screens that wait for an emailed link offer. */
object EmailAppLauncher {

    fun openEmailApp(context: Context) {
        val emailIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL)
        // A chooser, so a device without an email app shows the system's empty chooser instead of failing.
        context.startActivity(
            Intent.createChooser(emailIntent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
