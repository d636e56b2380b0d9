package unnamed;

import android.support.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that inserts an exif orientation header for use with
 * {@link android.media.ExifInterface#getAttributeInt(String, int)}
 * with {@link android.media.ExifInterface#TAG_ORIENTATION} after the first two bytes
 * of the wrapped input stream.
 */
public final class ExifOrientationStream extends FilterInputStream {
  /**
   * These bytes are served at stream positions 2 and up. The last byte is the high byte of the
   * orientation short, and the low byte is the orientation itself.
   */
  private static final byte[] EXIF_HEADER = new byte[] {
      (byte) 0xFF, (byte) 0xE1, 0x00, 0x1C // exif segment header.
      , 0x45, 0x78, 0x69, 0x66, 0x00, 0x00 // exif segment identifier.
      , 0x4d, 0x4d // big endian identifier.
      , 0x00, 0x00, 0x00, 0x00 // 4 bytes for image file directory offset, not used.
      , 0x00, 0x08 // image file directory position in bytes from the start.
      , 0x00, 0x01 // number of directory entries.
      , 0x01, 0x12 // exif orientation tag.
      , 0x00, 0x02 // type of output data, in this case shorts, two byte integers.
      , 0x00, 0x00, 0x00, 0x01 // number of components, integers in this case so just one.
      , 0x00 // high byte of the orientation value.
  };

  /**
   * The header is 29 bytes, so positions 2..30 serve header indexes 0..28, position 31 serves the
   * orientation, and position 32 onward reads the wrapped stream again.
   */
  private static final int ORIENTATION_POSITION = EXIF_HEADER.length;
  private static final int HEADER_OFFSET = 2;
  private static final int ORIENTATION_END = ORIENTATION_POSITION + 2;

  private final byte orientation;
  private int position;

  /**
   * @param orientation The exif TAG_ORIENTATION value, from -1 to 8.
   */
  public ExifOrientationStream(InputStream in, int orientation) {
    super(in);
    // The range check runs before the byte cast, so no value outside -1..8 is narrowed.
    if (orientation < -1 || orientation > 8) {
      throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
    }
    this.orientation = (byte) orientation;
  }

  @Override
  public void mark(int readLimit) {
    // Mark and reset are unsupported because position counts the inserted bytes and could not be
    // restored.
    throw new UnsupportedOperationException();
  }

  @Override
  public int read() throws IOException {
    final int value;
    if (position < HEADER_OFFSET || position > ORIENTATION_END) {
      value = super.read();
    } else if (position == ORIENTATION_END) {
      value = orientation;
    } else {
      value = EXIF_HEADER[position - HEADER_OFFSET] & 0xFF; // Mask to treat this byte as unsigned.
    }

    // End of stream does not advance position, so repeated reads at the end keep returning -1.
    if (value != -1) {
      ++position;
    }

    return value;
  }

  @Override
  public void reset() throws IOException {
    throw new UnsupportedOperationException();
  }

  @Override
  public long skip(long byteCount) throws IOException {
    long skipped = super.skip(byteCount);
    if (skipped > 0) {
      position += skipped;
    }
    return skipped;
  }

  @Override
  public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
    final int numRead;
    if (position > ORIENTATION_END) {
      numRead = super.read(buffer, byteOffset, byteCount);
    } else if (position == ORIENTATION_END) {
      buffer[byteOffset] = orientation;
      numRead = 1;
    } else if (position < HEADER_OFFSET) {
      // Before the header, reads stop at byte 2, so the header always starts exactly at offset 2.
      numRead = super.read(buffer, byteOffset, HEADER_OFFSET - position);
    } else {
      int orientationHeaderOffset = position - HEADER_OFFSET;
      // Header copies stop before the orientation byte, which comes from its own call. At position
      // 2 with byteCount 100, 29 bytes are copied.
      numRead = Math.min(ORIENTATION_END - position, byteCount);
      System.arraycopy(EXIF_HEADER, orientationHeaderOffset, buffer, byteOffset, numRead);
    }

    if (numRead > 0) {
      position += numRead;
    }

    return numRead;
  }

  @Override
  public boolean markSupported() {
    return false;
  }
}
