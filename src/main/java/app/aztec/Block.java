package app.aztec;

import com.google.zxing.common.BitArray;

/** Encoded piece of output; each block links to the block written before it. */
public abstract class Block {

  /**
   * Shared start of every chain: it has no previous block and writes zero bits.
   */
  public static final SimpleBitsBlock EMPTY_TOKEN = new SimpleBitsBlock(null, 0, 0);

  public final Block previous;

  public Block(Block previous) {
    this.previous = previous;
  }

  public abstract void appendTo(BitArray bitArray, byte[] text);
}
