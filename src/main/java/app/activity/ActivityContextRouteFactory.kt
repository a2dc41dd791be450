package app.activity

import android.app.Activity
import com.auth0.android.Auth0

class ActivityContextRouteFactory(private val activity: Activity) : ActivityRouteFactory {
    /**
     * A new Auth0 is built on each call, always over the same activity.
     */
    override fun createRoute(): Auth0 = Auth0(activity)
}
