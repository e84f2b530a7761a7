/*
 * Leaf block that writes the low bitCount bits of value; toString shows them as fixed-width
 * binary.
 */
package app.aztec;

import com.google.zxing.common.BitArray;

/** Block holding a fixed value written with a given number of bits. */
public final class SimpleBitsBlock extends Block {

  public final short value;
  public final short bitCount;

  public SimpleBitsBlock(Block previous, int value, int bitCount) {
    super(previous);
    this.value = (short) value;
    this.bitCount = (short) bitCount;
  }

  @Override
  public final String toString() {
    // The extra top bit keeps leading zeros and substring(1) drops it: value 5 in 5 bits gives
    // 100101, printed as <00101>.
    int value = this.value & ((1 << bitCount) - 1);
    value |= 1 << bitCount;
    return '<' + Integer.toBinaryString(value | (1 << bitCount)).substring(1) + '>';
  }

  @Override
  public final void appendTo(BitArray bitArray, byte[] text) {
    bitArray.appendBits(value, bitCount);
  }
}
