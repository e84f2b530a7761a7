/*
 * Turns a ZXing bit array into text with three encodings: a numeric mode packing two digits per
 * 7-bit value, and two character modes using 5- to 8-bit codes. decodeSegments calls decodeSegment
 * until one call consumes no bits. decodeSegment clears the shared text buffer and runs the
 * decoder picked by state.mode until a field ends or the cursor stops moving. The decoders advance
 * the shared cursor themselves and change mode by writing state.mode, and a lone digit ending a
 * numeric field opens the next segment's text.
 */
package app.bitstream;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

public final class BitStreamParser {

  public final BitArray bits;
  /**
   * Reused for every segment: decodeSegment clears it on entry, and each result receives a
   * separate String from toString().
   */
  public final StringBuilder text;
  /**
   * Cursor and mode shared by all decoders; decodeSegment resets only the position, so each
   * segment starts in the mode the previous one left.
   */
  public final ParseState state;

  public BitStreamParser(BitArray bits) {
    this.text = new StringBuilder();
    this.state = new ParseState();
    this.bits = bits;
  }

  /**
   * Reads length bits from position as an unsigned number, first bit most significant: bits 1, 0,
   * 1 give 5. It checks no bounds, so callers make sure position + length fits in the array.
   */
  public static int readBitsFrom(int position, int length, BitArray bits) {
    int res = 0;
    for (int i = 0; i < length; i++) {
      boolean b = bits.get(position + i);
      if (b) {
        res |= 1 << (length - i - 1);
      }
    }
    return res;
  }

  /**
   * Appends each segment's text to result, after TextMapper.map and only when that is not null,
   * and returns all of result. A leftover digit, 9 giving "9", opens the next segment's text; the
   * loop ends on a segment that moved no bits.
   */
  public final String decodeSegments(StringBuilder result, int start) throws NotFoundException, FormatException {

    String remainingData = null;
    while (true) {

      DecodeResult decodeResult = decodeSegment(start, remainingData);
      int end = decodeResult.newPosition;
      String parts = TextMapper.map(decodeResult.text);
      if (parts != null) {
        result.append(parts);
      }

      // Without a leftover digit the carry is cleared, so an earlier digit is not prepended twice.
      boolean appendedToRemainingData = decodeResult.hasRemainingValue;
      if (appendedToRemainingData) {
        remainingData = String.valueOf(decodeResult.remainingValue);
      } else {
        remainingData = null;
      }

      if (start == end) {
        break;
      }
      start = end;
    }
    return result.toString();
  }

  /**
   * Runs the character decoders in modes 2 and 3 and the numeric one for any other mode. A decoder
   * that only switches mode returns unfinished with the cursor moved, so the loop goes on in the
   * new mode.
   */
  public final DecodeResult decodeSegment(int position, String remainingData) throws FormatException {

    text.setLength(0);
    if (remainingData != null) {
      text.append(remainingData);
    }
    state.position = position;

    int prevEnd;
    ModeResult result;
    do {
      prevEnd = state.position;
      int mode = state.mode;
      if (mode == 2) {
        result = decodeAlphaUpper();
      } else if (mode == 3) {
        result = decodeAlphaLower();
      } else {
        result = decodeBaseMode();
      }
      // stop once a block is finished or no bits were consumed
    } while (prevEnd != state.position && !result.finished);

    DecodeResult last = result.decodeResult;
    if (last != null && last.hasRemainingValue) {
      return new DecodeResult(state.position, text.toString(), last.remainingValue);
    }
    return new DecodeResult(state.position, text.toString());
  }

  // checks for the 5-bit pattern 00100, which may be cut short at the end of the data
  public final boolean isModeSwitchAt(final int pos) {
    // No bit at pos gives false, but bits past the end count as matching: two remaining bits 0, 0
    // return true.
    if (pos + 1 > bits.getSize()) {
      return false;
    }

    for (int i = 0; i < 5; i++) {
      if (pos + i >= bits.getSize()) {
        break;
      }
      if (i == 2) {
        if (!bits.get(pos + 2)) {
          return false;
        }
      } else if (bits.get(pos + i)) {
        return false;
      }
    }
    return true;
  }

  // numeric mode: each 7-bit value holds two digits, the value 10 standing for "no digit"
  private ModeResult decodeBaseMode() {
    while (true) {

      int pos = state.position;

      boolean isNumeric;

      // The first four bits weigh 64, 32, 16 and 8 in the 7-bit value, so one being set keeps
      // value - 8 below non-negative; with under 7 bits left, any 4 remaining bits form a short
      // final value.
      if (pos + 7 <= bits.getSize()) {
        isNumeric = false;
        for (int i = pos; i < pos + 3; i++) {
          if (bits.get(i)) {
            isNumeric = true;
            break;
          }
        }
        if (!isNumeric) {
          isNumeric = bits.get(pos + 3);
        }
      } else {
        isNumeric = pos + 4 <= bits.getSize();
      }

      if (!isNumeric) {
        // four clear bits (or the end of the data) switch to mode 2
        boolean latch = false;
        // With under four bits left, only those remaining must be clear; the cursor may then pass
        // the end, and the next decoder finds nothing to read.
        if (pos + 1 <= bits.getSize()) {
          latch = true;
          for (int i = 0; i < 4 && pos + i < bits.getSize(); i++) {
            if (bits.get(pos + i)) {
              latch = false;
              break;
            }
          }
        }
        if (latch) {
          state.mode = 2;
          state.position += 4;
        }
        return new ModeResult(null, false);
      }

      int end = pos + 7;
      CountResult decodeResult;
      if (end > bits.getSize()) {

        // A short value v gives the digit v - 1 (10 again meaning none), or no digit when v is 0,
        // and ends the field at the end of the data: 0101 = 5 yields 4.
        int value = readBits(pos, 4);
        if (value == 0) {
          decodeResult = new CountResult(bits.getSize(), 10, 10);
        } else {
          decodeResult = new CountResult(bits.getSize(), value - 1, 10);
        }

      } else {

        // Two base-11 digits where 10 means none: 0010000 = 16 gives 8, so a = 0 and b = 8; the
        // top value 127 gives 119 = 10 * 11 + 9, a lone digit 9.
        int value = readBits(pos, 7) - 8;

        int a = value / 11;
        int b = value % 11;
        decodeResult = new CountResult(end, a, b);
      }

      state.position = decodeResult.newPosition;
      // No first digit ends the field; a second digit still present is returned as the remaining
      // value for the next segment.
      if (decodeResult.firstDigit == 10) {
        DecodeResult result = decodeResult.secondDigit == 10
                ? new DecodeResult(decodeResult.newPosition, text.toString())
                : new DecodeResult(decodeResult.newPosition, text.toString(), decodeResult.secondDigit);
        return new ModeResult(result, true);
      }

      text.append(decodeResult.firstDigit);

      if (decodeResult.secondDigit == 10) {
        return new ModeResult(new DecodeResult(state.position, text.toString()), true);
      }
      text.append(decodeResult.secondDigit);
    }
  }

  // mode 3: digits, letters and punctuation in 5, 7 or 8 bits; '$' ends the field
  private ModeResult decodeAlphaLower() throws FormatException {
    while (true) {

      int pos = state.position;
      boolean isChar;

      // Characters are 5-bit values 5 to 15, 7-bit values 64 to 115 or 8-bit values 232 to 252;
      // anything else, or too few bits for the next width, stops character decoding.
      if (pos + 5 <= bits.getSize()) {
        int d = readBits(pos, 5);
        if (d >= 5 && d < 16) {
          isChar = true;
        } else if (pos + 7 > bits.getSize()) {
          isChar = false;
        } else {
          int d7 = readBits(pos, 7);
          if (d7 >= 64 && d7 < 116) {
            isChar = true;
          } else if (pos + 8 > bits.getSize()) {
            isChar = false;
          } else {
            int d8 = readBits(pos, 8);
            isChar = d8 >= 232 && d8 < 253;
          }
        }
      } else {
        isChar = false;
      }

      if (!isChar) {
        // three clear bits switch to numeric mode
        boolean numericLatch = false;
        // A 5-bit value below 4 has three clear bits and moves to numeric mode; the value 4,
        // 00100, switches to mode 2. Otherwise the cursor stays put, which ends the segment.
        if (pos + 3 <= bits.getSize()) {
          numericLatch = true;
          for (int i = pos; i < pos + 3; i++) {
            if (bits.get(i)) {
              numericLatch = false;
              break;
            }
          }
        }
        if (numericLatch) {
          state.position += 3;
          state.mode = 1;
        } else if (isModeSwitchAt(state.position)) {
          if (state.position + 5 < bits.getSize()) {
            state.position += 5;
          } else {
            state.position = bits.getSize();
          }
          state.mode = 2;
        }
        return new ModeResult(null, false);
      }

      int d = readBits(pos, 5);
      CharResult result;
      if (d == 15) {
        result = new CharResult('$', pos + 5);
      } else if (d >= 5 && d < 15) {
        // 5 + 48 - 5 = 48, so 5 to 14 map to '0' to '9'.
        d += 48;
        d -= 5;
        result = new CharResult((char) d, pos + 5);
      } else {
        d = readBits(pos, 7);
        // 64 to 89 plus 1 give 65 to 90, 'A' to 'Z'; 90 to 115 plus 7 give 97 to 122, 'a' to 'z'.
        if (d >= 64 && d < 90) {
          d += 1;
          result = new CharResult((char) d, pos + 7);
        } else if (d >= 90 && d < 116) {
          d += 7;
          result = new CharResult((char) d, pos + 7);
        } else {
          d = readBits(pos, 8);
          switch (d) {
            case 232:
              d = 33;
              break;
            case 233:
              d = 34;
              break;
            case 234:
              d = 37;
              break;
            case 235:
              d = 38;
              break;
            case 236:
              d = 39;
              break;
            case 237:
              d = 40;
              break;
            case 238:
              d = 41;
              break;
            case 239:
              d = 42;
              break;
            case 240:
              d = 43;
              break;
            case 241:
              d = 44;
              break;
            case 242:
              d = 45;
              break;
            case 243:
              d = 46;
              break;
            case 244:
              d = 47;
              break;
            case 245:
              d = 58;
              break;
            case 246:
              d = 59;
              break;
            case 247:
              d = 60;
              break;
            case 248:
              d = 61;
              break;
            case 249:
              d = 62;
              break;
            case 250:
              d = 63;
              break;
            case 251:
              d = 95;
              break;
            case 252:
              d = 32;
              break;
            default:
              throw FormatException.getFormatInstance();
          }
          result = new CharResult((char) d, pos + 8);
        }
      }

      state.position = result.newPosition;
      char c = result.value;
      if (c == '$') {
        return new ModeResult(new DecodeResult(state.position, text.toString()), true);
      }
      text.append(c);
    }
  }

  // mode 2: digits, upper-case letters and a few punctuation marks in 5 or 6 bits; '$' ends the field
  private ModeResult decodeAlphaUpper() {
    while (true) {

      int pos = state.position;
      boolean isAlpha;

      // Characters are 5-bit values 5 to 15 or else 6-bit values below 63; since the 5-bit test
      // already failed, only 6-bit values 32 to 62 get through.
      if (pos + 5 <= bits.getSize()) {
        int d = readBits(pos, 5);
        if (d >= 5 && d < 16) {
          isAlpha = true;
        } else if (pos + 6 > bits.getSize()) {
          isAlpha = false;
        } else {
          int d6 = readBits(pos, 6);
          isAlpha = d6 >= 16 && d6 < 63;
        }
      } else {
        isAlpha = false;
      }

      if (!isAlpha) {
        // three clear bits switch to numeric mode
        boolean numericLatch = false;
        if (pos + 3 <= bits.getSize()) {
          numericLatch = true;
          for (int i = pos; i < pos + 3; i++) {
            if (bits.get(i)) {
              numericLatch = false;
              break;
            }
          }
        }
        // These switches mirror mode 3, but the 00100 pattern leads to mode 3 here, so the two
        // character modes toggle into each other.
        if (numericLatch) {
          state.position += 3;
          state.mode = 1;
        } else if (isModeSwitchAt(state.position)) {
          if (state.position + 5 < bits.getSize()) {
            state.position += 5;
          } else {
            state.position = bits.getSize();
          }
          state.mode = 3;
        }
        return new ModeResult(null, false);
      }

      int d = readBits(pos, 5);
      CharResult result;
      if (d == 15) {
        result = new CharResult('$', pos + 5);
      } else if (d >= 5 && d < 15) {
        d += 48;
        d -= 5;
        result = new CharResult((char) d, pos + 5);
      } else {
        d = readBits(pos, 6);
        if (d >= 32 && d < 58) { // letters A-Z
          d += 33;
          result = new CharResult((char) d, pos + 6);
        } else { // special chars
          // Unknown values throw IllegalStateException, not the FormatException used in mode 3.
          switch (d) {
            case 58:
              d = 42;
              break;
            case 59:
              d = 44;
              break;
            case 60:
              d = 45;
              break;
            case 61:
              d = 46;
              break;
            case 62:
              d = 47;
              break;
            default:
              throw new IllegalStateException("Decoding invalid alphanumeric value: " + d);
          }
          result = new CharResult((char) d, pos + 6);
        }
      }

      state.position = result.newPosition;
      char c = result.value;
      if (c != '$') {
        text.append(c);
        continue;
      }
      return new ModeResult(new DecodeResult(state.position, text.toString()), true);
    }
  }

  public final int readBits(final int start, final int bitCnt) {
    return readBitsFrom(start, bitCnt, bits);
  }

}
