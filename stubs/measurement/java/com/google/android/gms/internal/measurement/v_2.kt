// Stand-in for one minified class of Google's measurement library, which no registry here serves under
// this name. The app's AnalyticsValueProvider reads a number from it; nothing is measured here, so it is 0.
package com.google.android.gms.internal.measurement

class v_2 {
    fun x(): v_2 = this

    fun y(): Long = 0L

    companion object {
        @JvmField
        val c = v_2()
    }
}
