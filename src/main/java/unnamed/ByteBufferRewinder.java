/*
 * Hands out one ByteBuffer, rewound to its start on each request; the nested Factory creates one
 * rewinder per buffer and reports ByteBuffer as its data class.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.nio.ByteBuffer;

/**
 * A {@link DataFetcher} that rewinds a {@link ByteBuffer}.
 */
public class ByteBufferRewinder implements DataFetcher<ByteBuffer> {
  private final ByteBuffer buffer;

  /**
   * Factory class for creating {@code ByteBufferRewinder} objects.
   */
  public static class Factory implements DataFetcher.Factory<ByteBuffer> {

    @NonNull
    @Override
    public DataFetcher<ByteBuffer> build(ByteBuffer data) {
      return new ByteBufferRewinder(data);
    }

    @NonNull
    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }
  }

  public ByteBufferRewinder(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  @SuppressWarnings("WeakerAccess")
  @NonNull
  @Override
  public ByteBuffer getBuffer() {
    // Resets only the position, not the limit or mark, so every caller starts reading at index 0
    // of the same shared buffer.
    buffer.position(0);
    return buffer;
  }

  @SuppressWarnings("WeakerAccess")
  @Override
  public void recycle() {
    // Do nothing.
  }
}
