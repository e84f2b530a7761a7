/*
 * Strips the alignment borders from a Data Matrix symbol held in a ZXing BitMatrix and reads
 * codewords from the packed data bits. The constructor checks the height, looks up the Version and
 * copies each data region's interior into dataMatrix. readCodeword then builds a byte from eight
 * readModule calls. Each of those calls wraps coordinates that fall off the top or left edge and
 * records the module in readMarks. readMarks starts empty and only gains bits, so it holds every
 * module read so far.
 */
package app.dralevio.barcode;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.decoder.Version;

public final class DataRegionBitReader {
    /**
     * Data bits only, sized regionColumns*dataRegionSizeColumns wide by
     * regionRows*dataRegionSizeRows high. Coordinates given to readModule index this matrix, not
     * the original symbol.
     */
    public final BitMatrix dataMatrix;
    public final BitMatrix readMarks;
    public final Version version;

    public DataRegionBitReader(BitMatrix bitMatrix) throws FormatException {
        int height = bitMatrix.getHeight();
        // Only even heights from 8 through 144 pass. An odd or out-of-range height fails before
        // the version lookup.
        if (height < 8 || height > 144 || (height & 1) != 0) {
            throw FormatException.getFormatInstance();
        }
        // Throws FormatException when no Data Matrix version has these dimensions.
        this.version = Version.getVersionForDimensions(bitMatrix.getHeight(), bitMatrix.getWidth());
        int symbolSizeRows = this.version.getSymbolSizeRows();
        int symbolSizeColumns = this.version.getSymbolSizeColumns();
        if (bitMatrix.getHeight() != symbolSizeRows) {
            throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
        }
        int dataRegionSizeRows = this.version.getDataRegionSizeRows();
        int dataRegionSizeColumns = this.version.getDataRegionSizeColumns();
        int regionRows = symbolSizeRows / dataRegionSizeRows;
        int regionColumns = symbolSizeColumns / dataRegionSizeColumns;
        // Copies every data region without the one-module border around it.
        BitMatrix mappedMatrix = new BitMatrix(regionColumns * dataRegionSizeColumns, regionRows * dataRegionSizeRows);
        for (int regionRow = 0; regionRow < regionRows; ++regionRow) {
            int rowOffset = regionRow * dataRegionSizeRows;
            for (int regionColumn = 0; regionColumn < regionColumns; ++regionColumn) {
                int columnOffset = regionColumn * dataRegionSizeColumns;
                for (int i = 0; i < dataRegionSizeRows; ++i) {
                    // Each region sits inside a one-module frame, so the source row skips two
                    // border rows per region above it plus one for its own top edge. With 14-row
                    // regions, regionRow 1 and i 0 read row 16*1+1 = 17 and write row 14.
                    int readRow = (dataRegionSizeRows + 2) * regionRow + 1 + i;
                    int writeRow = rowOffset + i;
                    for (int j = 0; j < dataRegionSizeColumns; ++j) {
                        // The same offset applies to columns. BitMatrix.get takes (x, y), so the
                        // column comes first.
                        if (bitMatrix.get((dataRegionSizeColumns + 2) * regionColumn + 1 + j, readRow)) {
                            mappedMatrix.set(columnOffset + j, writeRow);
                        }
                    }
                }
            }
        }
        this.dataMatrix = mappedMatrix;
        this.readMarks = new BitMatrix(this.dataMatrix.getWidth(), this.dataMatrix.getHeight());
    }

    // Wraps negative coordinates around the symbol, marks the module as read and returns its value.
    public final boolean readModule(int row, int column, int numRows, int numColumns) {
        int newRow = row;
        int newColumn = column;
        if (row < 0) {
            newRow = row + numRows;
            // A row above the top moves down by numRows, and the column shifts by 4 - ((numRows +
            // 4) & 7). For numRows 12 the shift is 4 - 0 = +4. For numRows 10 it is 4 - 6 = -2.
            newColumn = column + 4 - ((numRows + 4 & 7) << 0);
        }
        column = newColumn;
        row = newRow;
        // Tested on the column already shifted above. A module off both edges therefore gets both
        // adjustments, row first.
        if (newColumn < 0) {
            column = newColumn + numColumns;
            row = newRow + 4 - ((numColumns + 4 & 7) << 0);
        }
        this.readMarks.set(column, row);
        return this.dataMatrix.get(column, row);
    }

    // Reads the eight modules ending at (row, column), most significant bit first.
    public final int readCodeword(int row, int column, int numRows, int numColumns) {
        // The eight modules form an L-shaped block: two in row-2 at columns c-2 and c-1, then
        // three in row-1 and three in row, at c-2 through c. Each step shifts the partial value
        // left, so the first module read ends up as bit 7. If only the top-left module is set, the
        // result is 128.
        int upperRow = row - 2;
        int leftColumn = column - 2;
        int codeword = (this.readModule(upperRow, leftColumn, numRows, numColumns) ? 1 : 0) << 1;
        int middleColumn = column - 1;
        codeword = (this.readModule(upperRow, middleColumn, numRows, numColumns) ? codeword | 1 : codeword) << 1;
        int middleRow = row - 1;
        codeword = (this.readModule(middleRow, leftColumn, numRows, numColumns) ? codeword | 1 : codeword) << 1;
        codeword = (this.readModule(middleRow, middleColumn, numRows, numColumns) ? codeword | 1 : codeword) << 1;
        codeword = (this.readModule(middleRow, column, numRows, numColumns) ? codeword | 1 : codeword) << 1;
        codeword = (this.readModule(row, leftColumn, numRows, numColumns) ? codeword | 1 : codeword) << 1;
        codeword = (this.readModule(row, middleColumn, numRows, numColumns) ? codeword | 1 : codeword) << 1;
        return this.readModule(row, column, numRows, numColumns) ? codeword | 1 : codeword;
    }
}
