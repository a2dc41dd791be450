/*
 * Pairs a WebStorage and a CookieManager so both can be passed around as one dependency.
 */
package signin.web

import android.webkit.CookieManager
import android.webkit.WebStorage

class WebStorageCookieManagerHolder(
    val webStorage: WebStorage,
    val cookieManager: CookieManager
)
