/*
 * Thread-local whose value on each thread comes from Utf8Old.a(), computed on that thread's first
 * get().
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.Utf8Old;

public final class Utf8BufferThreadLocal extends ThreadLocal {
   @Override
   public final Object initialValue() {
      return Utf8Old.a();
   }
}
