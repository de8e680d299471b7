/*
 * Wraps an input stream and keeps a running count of the bytes that read calls actually return,
 * exposed through the static getBytesRead.
 */
package diskcache;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

class CountingInputStream extends FilterInputStream {

    /**
     * Bytes passed over by skip are not counted, and the int count wraps past Integer.MAX_VALUE.
     */
    private int bytesRead = 0;

    private CountingInputStream(InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public int read() throws IOException {
        int result = super.read();
        // End of stream (-1) adds nothing to the count.
        if (result != -1) {
            ++bytesRead;
        }
        return result;
    }

    /**
     * The comparator argument is not used.
     */
    public CountingInputStream(InputStream inputStream, SizeComparator comparator) {
        this(inputStream);
    }

    @Override
    public int read(@NonNull byte[] buffer, int offset, int length) throws IOException {
        int result = super.read(buffer, offset, length);
        if (result != -1) {
            bytesRead += result;
        }
        return result;
    }

    public static int getBytesRead(CountingInputStream counter) {
        return counter.bytesRead;
    }
}
