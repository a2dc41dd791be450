package app.torrenix.mapper2

import app.choice.Kind

/**
 * The protection types in the order the Guard events histogram builds its series: online protection,
 * content access, ad blocking, advanced IoT, then remote access (the kinds as
 * ProtectionTypeToNavigationArgumentMapper names them).
 */
object MiroNexApiToDataMapper {
    val orderedProtection: List<Kind> = listOf(
        Kind.Epsilon.INSTANCE,
        Kind.Delta.INSTANCE,
        Kind.Alpha.INSTANCE,
        Kind.Beta.INSTANCE,
        Kind.Zeta.INSTANCE
    )
}
