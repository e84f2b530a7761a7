/*
 * Writes a run of input bytes as an Aztec binary shift: the shift code, a length field, then each
 * byte as 8 bits, taken from text starting at start.
 */
package app.aztec;

import com.google.zxing.common.BitArray;

/** Block holding a run of bytes written in binary shift mode. */
public final class BinaryShiftBlock extends Block {

  public final short start;
  public final short length;

  public BinaryShiftBlock(Block previous, int start, int length) {
    super(previous);
    this.start = (short) start;
    this.length = (short) length;
  }

  @Override
  public final void appendTo(BitArray bitArray, byte[] text) {
    for (int i = 0; i < length; ++i) {
      // Example: length 40 writes shift and 31 before byte 0, then shift and 9 before byte 31;
      // length 100 writes one shift and a 16-bit field of 69 before byte 0 only.
      if (i == 0 || (i == 31 && length <= 62)) {
        bitArray.appendBits(31, 5); // BINARY_SHIFT
        if (length > 62) {
          bitArray.appendBits(length - 31, 16);
        } else {
          if (i == 0) {
            bitArray.appendBits(Math.min(length, 31), 5);
          } else {
            bitArray.appendBits(length - 31, 5);
          }
        }
      }
      bitArray.appendBits(text[start + i], 8);
    }
  }

  @Override
  public final String toString() {
    return "<" + start + "::" + (start + length - 1) + '>';
  }
}
