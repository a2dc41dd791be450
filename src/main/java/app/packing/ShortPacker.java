package app.packing;

import kotlin.jvm.JvmInline;

@JvmInline
public final class ShortPacker {
    // First value goes into the high 16 bits, second into the low 16 bits.
    public static int pack(short a, short b) {
        // Masking with 0xFFFF stops sign extension, so a negative short does not flood the high
        // bits; for example pack(1, -1) gives 0x0001FFFF.
        return ((a & 0xFFFF) << 16) | (b & 0xFFFF);
    }
}
