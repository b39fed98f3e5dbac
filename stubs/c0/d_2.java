package c0;

import android.media.Image;
import java.nio.ByteBuffer;

/** Camera stand-in: media image of one luminance plane. */
final class d_2 extends Image {
  private final ByteBuffer bytes;
  private final int width;
  private final int height;

  d_2(byte[] luminance, int width, int height) {
    bytes = ByteBuffer.wrap(luminance);
    this.width = width;
    this.height = height;
    mIsImageValid = true;
  }

  @Override
  public int getFormat() {
    return 35;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public int getHeight() {
    return height;
  }

  @Override
  public long getTimestamp() {
    return 0;
  }

  @Override
  public int getTransform() {
    return 0;
  }

  @Override
  public int getScalingMode() {
    return 0;
  }

  @Override
  public Plane[] getPlanes() {
    return new Plane[] {new Plane() {
      @Override
      public int getRowStride() {
        return width;
      }

      @Override
      public int getPixelStride() {
        return 1;
      }

      @Override
      public ByteBuffer getBuffer() {
        return bytes.duplicate();
      }
    }};
  }

  /**
   * Closing does nothing here and leaves mIsImageValid set, unlike Android's ImageReader images,
   * which become invalid on close.
   */
  @Override
  public void close() {
  }
}
