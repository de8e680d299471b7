/*
 * Caps the read rate of wrapped streams at a bits-per-second limit by sleeping inside
 * read(byte[]). All counters are static and guarded by one lock, so every wrapped stream in the
 * process shares one budget, and a sleeping reader holds up the others. wrap returns the stream
 * unchanged while the limit is -1, so setLimit has to run before wrap for a stream to be
 * throttled. read(byte[]) is the only metered read; read(), read(byte[],int,int) and skip pass
 * straight through.
 */
package com.netflix.android.volley.toolbox;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public final class ThrottledInputStream extends InputStream {
    private static final Object CALCULATION_LOCK = new Object();
    // Bytes allowed per 25 ms slice at the current limit
    private static long threshold = -25 / TimeUnit.SECONDS.toMillis(1);
    /**
     * Start of the current one-second rate window; the initial 0 makes the first metered read
     * reset it.
     */
    private static long secondStart = 0;
    private static long bytesThisSecond = 0;
    /**
     * Bytes read since the last sleep check, compared against threshold on each metered read.
     */
    private static long bytesSinceCheck = 0;
    /**
     * Time of the first read after the last check, with 0 meaning not yet set.
     */
    private static long windowStart = 0;
    // Bytes per second, or -1 when throttling is off
    private static long limit = -1;
    private final InputStream wrapped;

    private ThrottledInputStream(InputStream inputStream) {
        this.wrapped = inputStream;
    }

    public static InputStream wrap(InputStream inputStream) {
        return limit == -1 ? inputStream : new ThrottledInputStream(inputStream);
    }

    @Override // java.io.InputStream
    public final int available() throws IOException {
        return this.wrapped.available();
    }

    @Override // java.io.InputStream
    public final void close() throws IOException {
        this.wrapped.close();
    }

    @Override // java.io.InputStream
    public final synchronized void mark(int readLimit) {
        this.wrapped.mark(readLimit);
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return this.wrapped.markSupported();
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        return this.wrapped.read();
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer) throws IOException {
        int read = this.wrapped.read(buffer);
        // End of stream (-1) is not counted, and streams wrapped earlier stop metering once
        // setLimit(-1) runs.
        if (read >= 0 && limit != -1) {
            synchronized (CALCULATION_LOCK) {
                long currentTimeMillis = System.currentTimeMillis();
                bytesThisSecond += read;
                bytesSinceCheck += read;
                if (windowStart == 0) {
                    windowStart = currentTimeMillis;
                }
                if (bytesSinceCheck > threshold) {
                    // Sleep for the time these bytes should have taken at the limit,
                    // unless the rate in the current second is already within it
                    long currentTimeMillis2 = System.currentTimeMillis();
                    long windowElapsed = currentTimeMillis2 - windowStart;
                    // Example: setLimit(800000) gives 100000 bytes/s and threshold 2500; 5000
                    // bytes over 10 ms gives 25*5000/2500 - 10 = 40 ms of sleep.
                    long sleepMillis = ((25 * bytesSinceCheck) / threshold) - windowElapsed;
                    long secondElapsed = currentTimeMillis2 - secondStart;
                    // The secondElapsed > 0 check keeps the per-second rate division from dividing by zero.
                    if (secondElapsed > 0 && bytesThisSecond > 0 && ((bytesThisSecond * 1000) / secondElapsed) <= limit) {
                        sleepMillis = 0;
                    }
                    if (sleepMillis > 0) {
                        try {
                            // Sleeps while holding the lock, so metered reads on every throttled
                            // stream wait too.
                            Thread.sleep(sleepMillis);
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag; the read still returns its byte count
                            // normally.
                            Thread.currentThread().interrupt();
                        }
                    }
                    bytesSinceCheck = 0L;
                    windowStart = 0L;
                }
                long currentTimeMillis3 = System.currentTimeMillis();
                // bytesThisSecond restarts once a full second has passed since secondStart.
                if (currentTimeMillis3 - secondStart >= 1000) {
                    secondStart = currentTimeMillis3;
                    bytesThisSecond = 0L;
                }
            }
        }
        return read;
    }

    public static void setLimit(long bitsPerSecond) {
        if (bitsPerSecond == -1) {
            // Disabling leaves threshold at its old value; only limit is reset.
            limit = -1L;
            return;
        }
        // Example: 8000000 bits/s is 1000000 bytes/s and a threshold of 25000 bytes per 25 ms
        // slice.
        long bytesPerSecond = bitsPerSecond / 8;
        limit = bytesPerSecond;
        threshold = (25 * bytesPerSecond) / TimeUnit.SECONDS.toMillis(1);
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        return this.wrapped.read(buffer, offset, length);
    }

    @Override // java.io.InputStream
    public final synchronized void reset() throws IOException {
        this.wrapped.reset();
    }

    @Override // java.io.InputStream
    public final long skip(long count) throws IOException {
        return this.wrapped.skip(count);
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.wrapped.toString();
    }
}
