/*
 * Rotates the bits of a byte or short left or right, so bits shifted out of one end come back in
 * at the other.
 */
package app.melreza;

import kotlin.ExperimentalStdlibApi;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;

public class BitRotationKt extends KotlinBitsBase {
   @SinceKotlin(
           version = "1.6"
   )
   @WasExperimental(markerClass = ExperimentalStdlibApi.class)
   public static final byte rotateLeft(byte value, int bitCount) {
      // Masking with 7 keeps the count in 0..7, so -1 becomes 7. For 0x81 rotated left by 1: the
      // shift is 7, value << 1 gives 0x...FF02 after sign extension, and (0x81 & 255) >>> 7 gives
      // 1. ORing them gives 0x...FF03, which narrows to 0x03.
      int count = bitCount & 7;
      int shift = 8 - count;
      // Masking first stops the sign-extended high bits of a negative byte from being shifted down
      // into the result.
      int mask = 255;
      return (byte)(value << count | (value & mask) >>> shift);
   }

   @SinceKotlin(
           version = "1.6"
   )
   @WasExperimental(markerClass = ExperimentalStdlibApi.class)
   public static final short rotateLeft(short value, int bitCount) {
      // If the count is 0, the shift is 16 and the unsigned half becomes 0, so the value comes
      // back unchanged.
      int count = bitCount & 15;
      int shift = 16 - count;
      return (short)(value << count | (value & '\uffff') >>> shift);
   }

   @SinceKotlin(
           version = "1.6"
   )
   @WasExperimental(markerClass = ExperimentalStdlibApi.class)
   public static final byte rotateRight(byte value, int bitCount) {
      int count = bitCount & 7;
      int shift = 8 - count;
      int mask = 255;
      // Right rotation swaps the roles of count and shift used in rotateLeft.
      return (byte)(value << shift | (value & mask) >>> count);
   }

   @SinceKotlin(
           version = "1.6"
   )
   @WasExperimental(markerClass = ExperimentalStdlibApi.class)
   public static final short rotateRight(short value, int bitCount) {
      int count = bitCount & 15;
      int shift = 16 - count;
      return (short)(value << shift | (value & '\uffff') >>> count);
   }
}
