package barcode.datamatrix;

/**
 * Steps share state only through the context's position and codewords.
 */
public interface EncodingStep {
    void encode(EncoderContext encoderContext);
}
