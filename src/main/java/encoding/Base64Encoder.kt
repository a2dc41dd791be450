package encoding

/** Encodes text as Base64 (UTF-8, no line breaks), as used for Basic authorization values. */
class Base64Encoder {
    fun encode(text: String): String =
        java.util.Base64.getEncoder().encodeToString(text.toByteArray(Charsets.UTF_8))
}
