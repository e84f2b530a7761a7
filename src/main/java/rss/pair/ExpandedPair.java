/*
 * Value type grouping two data characters with a finder pattern, as used in ZXing's expanded RSS
 * decoding. Any of the three may be null, and equality, hashing and printing all handle that.
 */
package rss.pair;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

/**
 * Holds two DataCharacters and a FinderPattern.
 */
public final class ExpandedPair {

    public final DataCharacter leftChar;
    public final DataCharacter rightChar;
    public final FinderPattern finderPattern;

    public ExpandedPair(DataCharacter left, DataCharacter right, FinderPattern finderPattern) {
        this.leftChar = left;
        this.rightChar = right;
        this.finderPattern = finderPattern;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ExpandedPair)) {
            return false;
        }
        ExpandedPair that = (ExpandedPair) o;
        // Two pairs are equal only when all three parts are equal, with null matching only null.
        return
            equalsNullable(leftChar, that.leftChar) &&
            equalsNullable(rightChar, that.rightChar) &&
            equalsNullable(finderPattern, that.finderPattern);
    }

    private static boolean equalsNullable(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static int hashNotNull(Object o) {
        return o == null ? 0 : o.hashCode();
    }

    @Override
    public final int hashCode() {
        // XOR of the parts' hashes, with null counting as 0, keeps equal pairs at equal hashes.
        // Swapping left and right gives the same hash.
        return hashNotNull(leftChar) ^
               hashNotNull(rightChar) ^
               hashNotNull(finderPattern);
    }

    @Override
    public final String toString() {
        // Only the finder pattern's value is printed, or null when the pattern is absent.
        return "[ " + leftChar + " , " + rightChar + " : " +
                (finderPattern == null ? "null" : finderPattern.getValue()) + " ]";
    }
}
