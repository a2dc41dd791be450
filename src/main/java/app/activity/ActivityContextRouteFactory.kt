package app.activity

import android.app.Activity
import com.auth0.android.Auth0 as ActivityRoute

class ActivityContextRouteFactory(private val activity: Activity) : ActivityRouteFactory {
    /**
     * A new ActivityRoute is built on each call, always over the same activity.
     */
    override fun createRoute(): ActivityRoute = ActivityRoute(activity)
}
