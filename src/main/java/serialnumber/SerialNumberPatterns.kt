package serialnumber

/**
 * The form of a pod's serial number, for the serial-number claim screen and its validator: a plain
 * check of twelve capital letters or digits.
 */
object SerialNumberPatterns {
    val serialNumberRegex = Regex("[A-Z0-9]{12}")
}
