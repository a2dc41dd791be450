/*
 * Orientation probe for a_2.b that reads from a file descriptor. Each call wraps a FileInputStream
 * over the descriptor from a.a() in a RecyclableBufferedInputStream backed by pool b. It passes
 * that stream, together with the same pool, to one parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

import r4.m_2;

public final class d_2 implements a_2.c_2 {

  public final m_2 a;
  public final ArrayPool b;

  public d_2(m_2 descriptorSource, ArrayPool arrayPool) {
    this.a = descriptorSource;
    this.b = arrayPool;
  }

  @Override
  public final int a(ImageHeaderParser parser) throws IOException {
    RecyclableBufferedInputStream is = null;
    try {
      is = new RecyclableBufferedInputStream(
          new FileInputStream(a.a().getFileDescriptor()), b);
      return parser.getOrientation(is, b);
    } finally {
      // is stays null only if opening failed. Close errors are ignored.
      if (is != null) {
        try {
          is.close();
        } catch (IOException ignored) {
          // Ignored.
        }
      }
      a.a();
    }
  }
}
