/*
 * Holds the mutable state of one Data Matrix encode: the message as ISO-8859-1 characters, a read
 * position, the codewords written so far, the current encoding mode, and the symbol size chosen to
 * fit them. Encoders advance position, append codewords through writeCodeword, and pass the
 * codeword count to updateSymbolInfo.
 */
package barcode.datamatrix;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

public final class EncoderContext {
    public int encodingMode;
    public final String message;
    public Dimension minSize;
    public int position;
    public int skipCount;
    public SymbolInfo symbolInfo;
    public SymbolShapeHint shapeHint;
    public Dimension maxSize;
    public final StringBuilder codewords;

    public EncoderContext(String dataString) {
        byte[] bytes = dataString.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(bytes.length);
        int length = bytes.length;
        for (int i = 0; i < length; i += 1) {
            char c = (char) (bytes[i] & 0xff);
            // ISO-8859-1 uses one byte per character, so byte i matches charAt(i). A '?' byte
            // where the input had a different character means Java replaced a character it could
            // not map, so the message is rejected.
            if (c == '?' && dataString.charAt(i) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(c);
        }
        this.message = sb.toString();
        this.shapeHint = SymbolShapeHint.FORCE_NONE;
        this.codewords = new StringBuilder(dataString.length());
        // Starts at -1. AsciiEncoder.endEncoding changes any negative mode to 0.
        this.encodingMode = -1;
    }

    public final boolean hasMore() {
        // The last skipCount characters of the message are never offered for encoding.
        return this.position < this.message.length() - this.skipCount;
    }

    public final void updateSymbolInfo(int length) {
        SymbolInfo symbolInfo = this.symbolInfo;
        // The symbol only grows: a new lookup happens when no symbol is chosen yet or when the
        // length exceeds the current capacity, so a smaller count keeps the larger symbol.
        if (symbolInfo == null || length > symbolInfo.getDataCapacity()) {
            this.symbolInfo = SymbolInfo.lookup(length, this.shapeHint, this.minSize, this.maxSize, true);
        }
    }

    public final int getCodewordCount() {
        return this.codewords.length();
    }

    public final char getCurrentChar() {
        return this.message.charAt(this.position);
    }

    public final void writeCodeword(char c) {
        this.codewords.append(c);
    }
}
