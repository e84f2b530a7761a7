/*
 * Reads a ZIP stream one entry at a time. readNextEntry parses the next local file header through
 * a ZipHeaderBuffer, and the read and skip overrides then give out only that entry's data by
 * counting down remaining. If readNextEntry is called before the current entry is used up, the
 * rest of that entry is read and thrown away first. After end of input or an end-of-entries
 * header, later calls return a placeholder header with -1 and null fields.
 */
package oblanex.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class LocalHeaderInputStream extends FilterInputStream {
    /**
     * Bytes of the current entry's data not yet given out. readNextEntry sets it from the parsed
     * size, and read and skip never go past it.
     */
    public long remaining;
    public final ZipHeaderBuffer headerReader = new ZipHeaderBuffer();
    /**
     * Scratch space for header bytes and for discarding entry data. It starts at 4096 bytes and
     * doubles when a header's variable part needs more.
     */
    public byte[] buffer = new byte[4096];
    /**
     * Set when the underlying stream comes up short. After that, read returns -1, skip returns 0
     * and readNextEntry returns the placeholder.
     */
    public boolean eof = false;
    /**
     * Set once a header reports endOfEntries, so no further headers are parsed.
     */
    public boolean lastEntryReached = false;

    public LocalHeaderInputStream(InputStream inputStream) {
        super(inputStream);
    }

    public final ZipLocalHeader readNextEntry() throws IOException {
        // Skip whatever is left of the current entry's data.
        if (this.remaining > 0) {
            // Loops until read returns -1, which happens once remaining reaches 0 or eof is set.
            // The leftover data is consumed through the same capped read path.
            byte[] skipBuffer;
            do {
                skipBuffer = this.buffer;
            } while (read(skipBuffer, 0, skipBuffer.length) != -1);
        }
        if (!this.eof && !this.lastEntryReached) {
            // 30 bytes is the fixed part of a local file header.
            if (!fillBuffer(30)) {
                // When the header is short, parseHeader is still called on the partial bytes fed
                // so far.
                this.eof = true;
                return this.headerReader.parseHeader();
            }
            ZipLocalHeader header = this.headerReader.parseHeader();
            if (header.endOfEntries) {
                this.lastEntryReached = true;
                return header;
            } else if (header.size == 4294967295L) {
                throw new ZipFormatException("Files bigger than 4GiB are not supported.");
            } else {
                // Variable part of the header that follows the fixed 30 bytes.
                int bufferLen = this.headerReader.headerLength - 30;
                // Example: a 10000-byte variable part with a 4096-byte buffer grows the buffer to
                // 8192, then 16384; copyOf keeps the existing bytes.
                if (bufferLen > this.buffer.length) {
                    byte[] oldBuffer = this.buffer;
                    int length = oldBuffer.length + oldBuffer.length;
                    while (length < bufferLen) {
                        length += length;
                    }
                    this.buffer = Arrays.copyOf(this.buffer, length);
                }
                if (!fillBuffer(bufferLen)) {
                    this.eof = true;
                    return this.headerReader.parseHeader();
                }
                // Parsing again after the variable part is fed gives the full header, and its size
                // becomes the budget that read counts down.
                ZipLocalHeader fullHeader = this.headerReader.parseHeader();
                this.remaining = fullHeader.size;
                return fullHeader;
            }
        } else {
            return new ZipLocalHeader(-1, -1L, null, false, false, null);
        }
    }

    /**
     * Tries to put exactly length bytes at the start of buffer using at most two reads of the
     * underlying stream, then feeds them to headerReader. A negative read counts as 0. Example:
     * for 30 bytes, a first read of 20 leads to a second read of 10. If the total still falls
     * short, only the first read's bytes are fed and false is returned.
     */
    public final boolean fillBuffer(int length) throws IOException {
        int max = Math.max(0, this.in.read(this.buffer, 0, length));
        if (max != length) {
            int missing = length - max;
            if (Math.max(0, this.in.read(this.buffer, max, missing)) != missing) {
                this.headerReader.feed(0, max, this.buffer);
                return false;
            }
        }
        this.headerReader.feed(0, length, this.buffer);
        return true;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] data, int offset, int length) throws IOException {
        long left = this.remaining;
        long toRead;
        if (left > 0 && !this.eof) {
            toRead = Math.min(left, length);
            int max = Math.max(0, this.in.read(data, offset, (int) toRead));
            this.remaining -= (long) max;
            if (max == 0) {
                this.eof = true;
                return max;
            }
            return max;
        }
        return -1;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] data) throws IOException {
        return read(data, 0, data.length);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        byte[] one = new byte[1];
        int n = read(one, 0, 1);
        return n == 1 ? one[0] & 0xFF : -1;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final long skip(long n) throws IOException {
        if (n <= 0 || this.eof) {
            return 0;
        }
        long toSkip = Math.min(this.remaining, n);
        long skipped = Math.max(0, this.in.skip(toSkip));
        this.remaining -= skipped;
        return skipped;
    }
}
