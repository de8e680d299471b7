package com.e.e;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DecryptInputStream extends FilterInputStream {

    /**
     * Round constant, also used to derive key offsets.
     */
    private static final short DELTA = (short) ((Math.sqrt(5) - 1) * Math.pow(2, 15));

    /**
     * Next byte to be read, or <code>Integer.MAX_VALUE</code> if none cached.
     */
    private int nextByte = Integer.MAX_VALUE;

    /**
     * Number of decoded bytes in current block.
     */
    private int blockLen;

    /**
     * Next index into decoded block.
     */
    private int blockPos;

    /**
     * Current decoded block.
     */
    private byte[] block;

    /**
     * Chaining block for chained reading.
     */
    private byte[] chain;

    /**
     * Copy of the current ciphertext block for chained reading.
     */
    private byte[] cipherCopy;

    /**
     * Position of the current block within the decryption interval cycle.
     */
    private int blockCounter = 1;

    /**
     * The rounds
     */
    private int rounds;

    // block chaining is used when this is 3
    private int mode;

    // key offsets
    private int k0, k1, k2, k3;

    // number of blocks decrypted in each cycle of maxInterval blocks
    private final int interval;
    private final int maxInterval;

    /**
     * Creates a new <code>DecryptInputStream</code> with the given
     * <code>InputStream</code> source, <code>key</code>, block cipher
     * <code>mode</code> and <code>rounds</code>.
     *
     * @param in     source input stream
     * @param key    cipher key
     * @param frame  key offset multiplier, <code>0</code> for the default offsets
     * @param iv     initial chaining block, used when <code>mode</code> is <code>3</code>
     * @param rounds cipher rounds, clamped to 5..16
     * @param mode   cipher block mode: <code>3</code> for chained blocks
     */
    private DecryptInputStream(InputStream in, int[] key, int frame, byte[] iv, int rounds, int mode, byte unused) throws IOException {
        super(new BufferedInputStream(in, 4096));

        block = new byte[8];
        blockPos = 8;
        blockLen = 8;
        chain = new byte[8];
        cipherCopy = new byte[8];
        this.rounds = Math.min(Math.max(rounds, 5), 16);
        this.mode = mode;

        if (mode == 3) {
            System.arraycopy(iv, 0, this.chain, 0, this.chain.length);
        }

        long combined = (key[0] & 0xFFFFFFFFL) << 32 | (key[1] & 0xFFFFFFFFL);

        if (frame == 0) {
            k0 = (int) combined;
            long shifted = combined >> 3;
            k1 = (int) ((shifted * DELTA) >> 32);
            k2 = (int) (combined >> 32);
            k3 = (int) (shifted + DELTA);
        } else {
            k0 = (int) combined;
            k1 = (int) combined * frame;
            k2 = (int) combined ^ frame;
            k3 = (int) (combined >> 32);
        }

        interval = 100;
        maxInterval = 100;
    }

    public DecryptInputStream(InputStream in, int[] key, int frame, byte[] iv, int rounds, int mode) throws IOException {
        this(in, key, frame, iv, rounds, mode, (byte) 0);
    }

    // --------------------------------------------------
    // -- InputStream methods for reading bytes. --
    // --------------------------------------------------

    @Override
    public final int read() throws IOException {
        loadBlock();
        if (blockPos >= blockLen) return -1;
        return block[blockPos++] & 0xFF;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        for (int i = off; i < off + len; i++) {
            loadBlock();
            if (blockPos >= blockLen) return (i == off) ? -1 : len - (off + len - i);
            b[i] = block[blockPos++];
        }
        return len;
    }

    @Override
    public final long skip(long n) throws IOException {
        long i;
        for (i = 0; i < n && read() != -1; i++) { };
        return i;
    }

    @Override
    public final int available() throws IOException {
        loadBlock();
        return blockLen - blockPos;
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    /**
     * Decrypts a <code>block</code> of data in place, using <code>key</code>,
     * block cipher <code>mode</code> and <code>rounds</code>.
     */
    private void decryptBlock() {

        byte[] b = block;

        // save chained ciphertext
        if (mode == 3) {
            System.arraycopy(block, 0, cipherCopy, 0, block.length);
        }
        // build (big-endian) integers from block data
        int y = ((b[0] << 24) & 0xFF000000) + ((b[1] << 16) & 0x00FF0000) + ((b[2] << 8) & 0x0000FF00) + ((b[3]) & 0x000000FF);
        int z = ((b[4] << 24) & 0xFF000000) + ((b[5] << 16) & 0x00FF0000) + ((b[6] << 8) & 0x0000FF00) + ((b[7]) & 0x000000FF);

        for (int i = 0; i < rounds; i++) {
            z -= (y << 4) + k2 ^ y + (rounds - i) * DELTA ^ (y >>> 5) + k3;
            y -= (z << 4) + k0 ^ z + (rounds - i) * DELTA ^ (z >>> 5) + k1;
        }

        // write integers to block data
        b[0] = (byte) (y >> 24);
        b[1] = (byte) (y >> 16);
        b[2] = (byte) (y >> 8);
        b[3] = (byte) (y);
        b[4] = (byte) (z >> 24);
        b[5] = (byte) (z >> 16);
        b[6] = (byte) (z >> 8);
        b[7] = (byte) (z);

        // chaining
        if (mode == 3) {
            // un-XOR old chaining block
            for (int i = 0; i < block.length; i++) {
                block[i] ^= chain[i];
            }
            // save ciphertext (copy) to chaining block
            System.arraycopy(cipherCopy, 0, chain, 0, cipherCopy.length);
        }
    }

    /**
     * Loads the next block of data from the cipher-text.
     *
     * @return the number of decoded bytes in the current block
     */
    private int loadBlock() throws IOException {
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }

        if (blockPos == 8) {
            block[0] = (byte) nextByte;
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int i = 1;
            while (true) {
                int j = in.read(block, i, 8 - i);
                if (j <= 0) break;
                i += j;
                if (i >= 8) break;
            }
            if (i < 8) {
                throw new IllegalStateException("unexpected block size");
            }

            if (interval == maxInterval) {
                decryptBlock();
            } else {
                if (blockCounter <= interval) {
                    decryptBlock();
                }

                if (blockCounter < maxInterval) {
                    blockCounter++;
                } else {
                    blockCounter = 1;
                }
            }

            nextByte = in.read();
            blockPos = 0;
            // the last byte of the final block holds the padding length
            blockLen = (nextByte < 0) ? 8 - (block[8 - 1] & 0xFF) : 8;
        }
        return blockLen;
    }
}
