package partner.resources

/** File types a partner logo may be stored as in cloud storage. */
enum class LogoFileType(val extension: String) {
    Svg("svg");

    /** Fails when this type has no file extension to name a stored logo by. */
    fun validate() {
        check(extension.isNotBlank()) { "Logo file type $name has no file extension" }
    }
}
