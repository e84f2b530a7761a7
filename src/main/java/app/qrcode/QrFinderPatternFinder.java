/*
 * Subclass of ZXing's QR finder-pattern finder that only forwards the bit matrix and point
 * callback to the parent constructor. It adds a shared empty result array and a size-based
 * comparator for FinderPattern objects.
 */
package app.qrcode;

import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.detector.FinderPattern;
import com.google.zxing.qrcode.detector.FinderPatternFinder;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

import java.io.Serializable;
import java.util.Comparator;

public final class QrFinderPatternFinder extends FinderPatternFinder {
    /**
     * A zero-length array that can be returned wherever no pattern sets are found, instead of
     * allocating a new empty one.
     */
    public static final FinderPatternInfo[] EMPTY_PATTERNS = new FinderPatternInfo[0];

    public QrFinderPatternFinder(BitMatrix bitMatrix, ResultPointCallback resultPointCallback) {
        super(bitMatrix, resultPointCallback);
    }

    // Orders finder patterns by estimated module size, largest first.
    public static final class PatternSizeComparator implements Serializable, Comparator {
        @Override
        public final int compare(Object obj, Object obj2) {
            // Subtracts the first size from the second, so a larger first pattern gives a negative
            // difference and sorts earlier. For example, sizes 3.0 and 2.0 give −1.0, which
            // returns −1. Testing the sign, rather than casting the difference to int, keeps a
            // small gap such as 0.4 from collapsing to 0.
            double estimatedModuleSize = ((FinderPattern) obj2).getEstimatedModuleSize() - ((FinderPattern) obj).getEstimatedModuleSize();
            if (estimatedModuleSize < 0.0d) {
                return -1;
            }
            return estimatedModuleSize > 0.0d ? 1 : 0;
        }
    }
}
