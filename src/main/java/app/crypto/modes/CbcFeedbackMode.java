/*
 * Chains blocks as in CBC over a 16-byte block cipher. On encryption, each plaintext block is
 * XORed into the feedback buffer, which is enciphered into out, and the ciphertext becomes the
 * next feedback. On decryption, the ciphertext is saved in scratch, deciphered and XORed with the
 * previous feedback, and then scratch and feedback swap so the saved ciphertext chains into the
 * next block. reset puts iv back into feedback and clears scratch, and init calls reset before
 * keying the wrapped cipher.
 */
package app.crypto.modes;

import org.bouncycastle.crypto.DataLengthException;

import cipher.BlockCipher;
import engines.BlockCipherCore;
import params.CipherParameters;

import java.util.Arrays;

public final class CbcFeedbackMode implements BlockCipher {
    public final BlockCipher cipher;
    public final int blockSize;
    public final byte[] iv;
    /**
     * The chaining value: iv after reset, then the last ciphertext block.
     */
    public byte[] feedback;
    /**
     * Holds the incoming ciphertext during decryption; swapping it with feedback avoids a second
     * copy.
     */
    public byte[] scratch;
    public boolean encrypting;

    @Override
    public final int getBlockSize() {
        return this.cipher.getBlockSize();
    }

    @Override
    public final void reset() {
        System.arraycopy(this.iv, 0, this.feedback, 0, this.iv.length);
        Arrays.fill(this.scratch, 0, this.scratch.length, (byte) 0);
        this.cipher.reset();
    }

    @Override
    public final void init(CipherParameters parameters) {
        this.encrypting = true;
        // Chaining state is reset before the wrapped cipher is keyed.
        this.reset();
        this.cipher.init(parameters);
    }

    @Override
    public final int processBlock(int offset, byte[] in, byte[] out) {
        int n;
        if (this.encrypting) {
            // A full 16-byte block must be available from offset; a short tail is rejected, not
            // padded.
            if (this.blockSize + offset > in.length) {
                throw new DataLengthException("input buffer too short");
            }
            for (int i = 0; i < this.blockSize; ++i) {
                final byte[] feedback = this.feedback;
                final int n2 = i;
                feedback[n2] ^= in[offset + i];
            }
            // The XORed feedback buffer itself is the cipher input, read from position 0, and the
            // ciphertext is written to out from position 0.
            n = this.cipher.processBlock(0, this.feedback, out);
            // Copying the ciphertext back makes the next block chain on it.
            System.arraycopy(out, 0, this.feedback, 0, this.feedback.length);
        } else {
            if (this.blockSize + offset > in.length) {
                throw new DataLengthException("input buffer too short");
            }
            // The ciphertext is saved first because it becomes the next chaining value.
            System.arraycopy(in, offset, this.scratch, 0, this.blockSize);
            n = this.cipher.processBlock(offset, in, out);
            for (int j = 0; j < this.blockSize; ++j) {
                final int n3 = j;
                // XOR with the previous ciphertext, or with iv for the first block, recovers the
                // plaintext.
                out[n3] ^= this.feedback[n3];
            }
            final byte[] feedback2 = this.feedback;
            // After the swap, feedback holds this block's ciphertext and the old buffer becomes
            // scratch for the next call.
            this.feedback = this.scratch;
            this.scratch = feedback2;
        }
        return n;
    }

    public CbcFeedbackMode(BlockCipherCore cipher) {
        this.cipher = cipher;
        // The block size is fixed at 16 rather than read from the wrapped cipher.
        this.blockSize = 16;
        this.iv = new byte[16];
        this.feedback = new byte[16];
        this.scratch = new byte[16];
    }

    public static char[] keyTable;

    // Decodes an encoded string constant with a lazily built XOR key table
    public static String decryptString(final String s) {
        char[] keyTable = CbcFeedbackMode.keyTable;
        int seed = 3;
        if (keyTable == null) {
            // Built once on the first call and reused by later calls.
            CbcFeedbackMode.keyTable = new char[32767];
            for (int i = 0; i < CbcFeedbackMode.keyTable.length; ++i) {
                seed = (seed + (seed ^ i) + 65) % 63;
                CbcFeedbackMode.keyTable[i] = (char) seed;
            }
        }
        char[] result = new char[s.length()];
        char[] input = s.toCharArray();
        for (int i2 = 0; i2 < s.length(); ++i2) {
            // result starts zero-filled, so adding to it gives the XOR value unchanged.
            result[i2] = (char)(result[i2] + (char)(input[i2] ^ CbcFeedbackMode.keyTable[i2]));
        }
        return new String(result);
    }
}
