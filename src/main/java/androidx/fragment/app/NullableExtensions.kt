package androidx.fragment.app

/** Defaults for nullable values read from the cloud and from storage, and host-address checks. */

fun Boolean?.orFalse(): Boolean = this ?: false

fun Boolean?.orTrue(): Boolean = this ?: true

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Float?.orZero(): Float = this ?: 0f

fun Double?.orZero(): Double = this ?: 0.0

/**
 * The value itself, or the fallback when it is null (e.g. a debug override or the configured one).
 */
inline fun <T> T?.orElse(fallback: () -> T): T = this ?: fallback()

/**
 * True for a literal IPv6 address (it holds a colon, which neither IPv4 nor host names do).
 */
fun String.isIpV6Address(): Boolean =
    contains(':') && runCatching { java.net.InetAddress.getByName(this) is java.net.Inet6Address }.getOrDefault(false)

/**
 * The address as a URL: kept when it already names a scheme, otherwise https is put in front.
 */
fun String.withUrlScheme(): String = if (contains("://")) this else "https://$this"
