/*
 * Wraps a stream so that after mark(n) at most n bytes can be read or skipped before it reports
 * end of stream. Every read and skip first clamps its request to the remaining limit, then
 * subtracts what was consumed, and reset lifts the limit again.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream wrapper that does not read past the read limit given to {@link #mark(int)}.
 */

public class LimitedInputStream extends FilterInputStream {
  private static final int UNSET = Integer.MIN_VALUE;
  private static final int EOF = -1;
  /**
   * UNSET means no mark is active, so nothing is clamped.
   */
  private int limit = UNSET;

  public LimitedInputStream(@NonNull InputStream in) {
    super(in);
  }

  @Override
  public synchronized void mark(int readlimit) {
    super.mark(readlimit);
    limit = readlimit;
  }

  @Override
  public int available() throws IOException {
    if (limit == UNSET) {
      return super.available();
    } else {
      return Math.min(limit, super.available());
    }
  }

  @Override
  public int read() throws IOException {
    // Trace: mark(10) followed by read(buf, 0, 15) reads at most 10 bytes; once the limit reaches
    // 0 this returns -1 even if the wrapped stream has more data.
    if (clampToLimit(1) == EOF) {
      return EOF;
    } else {
      int result = super.read();
      updateLimit(1);
      return result;
    }
  }

  @Override
  public synchronized void reset() throws IOException {
    super.reset();
    limit = UNSET;
  }

  @Override
  public long skip(long n) throws IOException {
    long clamped = clampToLimit(n);
    if (clamped == EOF) {
      return 0;
    } else {
      long skipped = super.skip(clamped);
      updateLimit(skipped);
      return skipped;
    }
  }

  @Override
  public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
    int read = (int) clampToLimit(byteCount);
    if (read == EOF) {
      return EOF;
    } else {
      int result = super.read(buffer, byteOffset, read);
      updateLimit(result);
      return result;
    }
  }

  private long clampToLimit(long toRead) {
    if (limit == 0) {
      // A remaining limit of zero turns any request into EOF, which skip maps to 0 and both reads
      // return as -1.
      toRead = EOF;
    } else if (limit != UNSET && toRead > limit) {
      toRead = limit;
    }
    return toRead;
  }

  private void updateLimit(long read) {
    if (limit != UNSET && read != EOF) {
      limit -= read;
    }
  }
}
