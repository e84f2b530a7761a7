/*
 * Describes to SymbolInfo a fixed Data Matrix symbol with 1558 data and 620 error-correction
 * codewords.
 */
package barcode.datamatrix;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

public final class DataMatrixLargeSymbolInfo extends SymbolInfo {
    public DataMatrixLargeSymbolInfo() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override
    public final int getDataLengthForInterleavedBlock(int i) {
        // Blocks are numbered from 1, so blocks 1 to 8 hold 156 codewords and blocks 9 and 10 hold
        // 155: 8×156 + 2×155 = 1558.
        return i <= 8 ? 156 : 155;
    }

    @Override
    public final int getInterleavedBlockCount() {
        return 10;
    }
}
