package app.cbor;

public final class Utf8Lengths {
    // Number of continuation bytes that follow each UTF-8 lead byte; -1 if the byte cannot start a sequence
    public static final int[] LENGTHS = new int[256];

    static {
        // Bytes 0-127 are single-byte ASCII and keep the default 0. For example, 0xC3 maps to 1
        // and 0xE2 maps to 2.
        for (int i = 128; i < 256; i++) {
            int value;

            // 2-byte UTF-8 start: 110xxxxx
            if ((i & 0xE0) == 0xC0) {
                value = 1;

            } else
                // 3-byte UTF-8 start: 1110xxxx
                if ((i & 0xF0) == 0xE0) {
                    value = 2;

                } else
                    // 4-byte UTF-8 start: 11110xxx
                    if ((i & 0xF8) == 0xF0) {
                        value = 3;
                    } else {
                        // Continuation byte (10xxxxxx) or invalid lead byte (11111xxx)
                        value = -1;
                    }

            LENGTHS[i] = value;
        }
    }
}
