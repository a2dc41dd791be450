package messages

/**
 * Builds error messages that start with a class name.
 */
object ClassNameMessageBuilder {
    /**
     * Appends the name of [type] and then [suffix] to [builder] and returns the text.
     */
    @JvmStatic
    fun build(type: Class<*>, builder: StringBuilder, suffix: String): String =
        builder.append(type.name).append(suffix).toString()
}
