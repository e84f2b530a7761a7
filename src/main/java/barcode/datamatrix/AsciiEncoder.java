package barcode.datamatrix;

import app.friend.remove.RemoveFriendErrorListener;

import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

public final class AsciiEncoder extends RemoveFriendErrorListener {
    public AsciiEncoder() {
        super(4);
    }

    @Override
    public final void encode(EncoderContext encoderContext) {
        StringBuilder stringBuilder = new StringBuilder();
        while (encoderContext.hasMore()) {
            char currentChar = encoderContext.getCurrentChar();
            encoderContext.position++;
            encodeChar(currentChar, stringBuilder);
            if (stringBuilder.length() % 3 == 0) {
                RemoveFriendErrorListener.writeCodewords(encoderContext, stringBuilder);
                int newMode = HighLevelEncoder.lookAheadTest(encoderContext.message, encoderContext.position, 3);
                if (newMode != 3) {
                    encoderContext.encodingMode = 0;
                    break;
                }
            }
        }
        endEncoding(encoderContext, stringBuilder);
    }

    @Override
    public final int getEncodingMode() {
        return 3;
    }

    @Override
    public final int encodeChar(char c, StringBuilder stringBuilder) {
        if (c == '\r') {
            stringBuilder.append('\0');
        } else if (c == ' ') {
            stringBuilder.append('\u0003');
        } else if (c == '*') {
            stringBuilder.append('\u0001');
        } else if (c == '>') {
            stringBuilder.append('\u0002');
        } else if (c >= '0' && c <= '9') {
            stringBuilder.append((char) ((c - 48) + 4));
        } else if (c >= 'A' && c <= 'Z') {
            stringBuilder.append((char) ((c - 65) + 14));
        } else {
            HighLevelEncoder.illegalCharacter(c);
            throw null;
        }
        return 1;
    }

    @Override
    public final void endEncoding(EncoderContext encoderContext, StringBuilder stringBuilder) {
        encoderContext.updateSymbolInfo(encoderContext.getCodewordCount());
        int dataCapacity = encoderContext.symbolInfo.getDataCapacity() - encoderContext.getCodewordCount();
        int length = stringBuilder.length();
        encoderContext.position -= length;
        if (encoderContext.message.length() - encoderContext.skipCount - encoderContext.position > 1 || dataCapacity > 1 || encoderContext.message.length() - encoderContext.skipCount - encoderContext.position != dataCapacity) {
            encoderContext.writeCodeword('\u00fe');
        }
        if (encoderContext.encodingMode < 0) {
            encoderContext.encodingMode = 0;
        }
    }
}
