/*
 * Immutable candidate state for Aztec high-level encoding: each method returns a new state whose
 * token links back to earlier blocks, so many candidates share one chain. bitCount is the running
 * cost that isBetterThan compares. Pending binary bytes are charged as they arrive but become a
 * BinaryShiftBlock only when endBinaryShift gets the index just past the run.
 */
package app.aztec;

import com.google.zxing.aztec.encoder.HighLevelEncoder;

/**
 * Encoding state: the last written block, the current mode, the number of pending binary shift
 * bytes and the total bit count.
 */
public final class EncoderState {

  public static final EncoderState INITIAL_STATE = new EncoderState(Block.EMPTY_TOKEN, 0, 0, 0);

  public final Block token;
  public final int mode;
  public final int binaryShiftBytes;
  public final int bitCount;

  public EncoderState(Block token, int mode, int binaryBytes, int bitCount) {
    this.token = token;
    this.mode = mode;
    this.binaryShiftBytes = binaryBytes;
    this.bitCount = bitCount;
  }

  public final EncoderState addCharacter(int value) {
    Block token = this.token;
    int mode = this.mode;
    int bitCount = this.bitCount;

    if (mode == 4 || mode == 2) {
      int lower = HighLevelEncoder.LATCH_TABLE[mode][0];
      int upper = lower >> 16;
      token = new SimpleBitsBlock(token, lower & 0xffff, upper);
      mode = 0;
      bitCount += upper;
    }

    int bytes = this.binaryShiftBytes;
    // Byte costs: 18 for the first byte (5-bit shift, 5-bit length, 8-bit byte) and again at 31
    // when a second shift starts; at 62 only one more bit, because 63 bytes use one shift with a
    // 16-bit field (21 bits) instead of two 10-bit headers.
    if (bytes == 0 || bytes == 31) {
      bitCount += 18;
    } else if (bytes == 62) {
      bitCount += 9;
    } else {
      bitCount += 8;
    }

    EncoderState state = new EncoderState(token, mode, ++bytes, bitCount);
    // At 2078 bytes the run is closed so the next byte starts a new block; value + 1 is the index
    // past this byte.
    return bytes == 2078 ? state.endBinaryShift(value + 1) : state;
  }

  public final EncoderState endBinaryShift(int index) {
    int bytes = binaryShiftBytes;
    if (bytes == 0) {
      return this;
    }

    Block token = this.token;
    // Example: index 10 with 3 pending bytes yields a block over bytes 7 to 9; bitCount stays,
    // since addCharacter already charged them.
    token = new BinaryShiftBlock(token, index - bytes, bytes);
    return new EncoderState(token, mode, 0, bitCount);
  }

  public final boolean isBetterThan(EncoderState other) {
    int size = bitCount + (HighLevelEncoder.LATCH_TABLE[mode][other.mode] >> 16);
    int otherShiftBytes = other.binaryShiftBytes;
    if (otherShiftBytes > 0 &&
        (binaryShiftBytes == 0 || binaryShiftBytes > otherShiftBytes)) {
      size += 10; // Cost of entering Binary Shift mode.
    }
    // A tie counts as better.
    return size <= other.bitCount;
  }

  public final EncoderState shiftTo(int mode, int value) {
    Block token = this.token;
    int bitCount = this.bitCount;

    if (mode != this.mode) {
      int lower = HighLevelEncoder.LATCH_TABLE[this.mode][mode];
      int upper = lower >> 16;
      token = new SimpleBitsBlock(token, lower & 0xffff, upper);
      bitCount += upper;
    }

    int maxCount = mode == 2 ? 4 : 5; // Mode 2 uses 4-bit codes.
    token = new SimpleBitsBlock(token, value, maxCount);

    return new EncoderState(token, mode, 0, bitCount + maxCount);
  }

  public final EncoderState addShiftCharacter(int mode, int value) {
    Block token = this.token;
    int maxCount = this.mode == 2 ? 4 : 5;
    token = new SimpleBitsBlock(token, HighLevelEncoder.SHIFT_TABLE[this.mode][mode], maxCount);
    token = new SimpleBitsBlock(token, value, 5);
    return new EncoderState(token, this.mode, 0, bitCount + 5 + maxCount);
  }

  @Override
  public final String toString() {
    return String.format("%s bits=%d bytes=%d",
        HighLevelEncoder.MODE_NAMES[mode],
        bitCount,
        binaryShiftBytes);
  }
}
