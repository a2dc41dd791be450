/*
 * Wraps a TimeProvider in a single read-only property.
 */
package timeout

import time.TimeProvider

class TimeProviderHolder(val timeProvider: TimeProvider)
