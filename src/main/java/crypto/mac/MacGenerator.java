/*
 * Produces one output block of an HMAC-based expansion with 20-byte blocks. doFinal feeds the
 * previous block (from the second block on), then the pending input, then a one-byte block
 * counter, into the HMAC. It writes the result over previousBlock, so each call's output chains
 * into the next. The caller sets blockCount, pendingBlock and previousBlock before each call.
 */
package crypto.mac;

import digest.BlockHash;
import digest.HashFunction;

import hmac.HmacEngine;

import org.bouncycastle.crypto.DataLengthException;

public final class MacGenerator {
    public static char[] decodeTable;
    static String lengthErrorMessage;
    /**
     * Output bytes per block. It fixes both how many bytes of previousBlock are chained in and how
     * blockCount maps to a block number.
     */
    public final int blockSize;
    /**
     * Counts output bytes already produced; blockCount / blockSize gives the index of the block
     * being made.
     */
    public int blockCount;
    public final HmacEngine cipher;
    /**
     * Input mixed into every block after the chained value. All of its bytes are used.
     */
    public byte[] pendingBlock;
    /**
     * Holds the last block produced. doFinal reads its first blockSize bytes and then overwrites
     * it with the new block.
     */
    public byte[] previousBlock;

    static {
        initStrings(false);
    }

    // Decodes an obfuscated string with a lazily generated XOR table.
    public static String decodeString(String input) {
        // The table is built once, on the first call, and reused. Its recurrence step here is 25,
        // so its entries differ from those of the other decoders. Every entry lies between 0 and
        // 62.
        char[] table = decodeTable;
        int key = 3;
        if (table == null) {
            table = new char[32767];
            for (int i = 0; i < 32767; i++) {
                key = (key + (key ^ i) + 25) % 63;
                table[i] = (char) key;
            }
            decodeTable = table;
        }
        char[] buffer = new char[input.length()];
        char[] chars = input.toCharArray();
        int length = input.length();
        int i = 0;
        while (i < length) {
            // Output starts zeroed, so each char becomes input XOR table at the same index. Inputs
            // longer than 32767 chars throw.
            buffer[i] = (char) (buffer[i] + (chars[i] ^ table[i]));
            i++;
        }
        return new String(buffer);
    }

    public static void initStrings(boolean reset) {
        if (reset) {
            initStrings(false);
        }
        lengthErrorMessage = decodeString("");
    }

    public MacGenerator(HashFunction base) {
        this.cipher = new HmacEngine(base);
        this.blockSize = 20;
    }

    public final void doFinal() {
        // Example: blockCount 0 gives blockStep 0 and blockNumber 1, while blockCount 40 gives 40
        // / 20 = 2 and blockNumber 3.
        int blockStep = this.blockCount / this.blockSize;
        int blockNumber = blockStep + 1;
        // At most 255 blocks can be produced.
        if (blockNumber >= 256) {
            throw new DataLengthException(lengthErrorMessage);
        }
        // The first block has nothing to chain from, so previousBlock is only hashed when
        // blockCount is non-zero.
        if (this.blockCount != 0) {
            HmacEngine hmac = this.cipher;
            byte[] previous = this.previousBlock;
            int i = this.blockSize;
            BlockHash hash = (BlockHash) hmac.hash;
            hash.update(previous, 0, i);
        }
        HmacEngine hmac2 = this.cipher;
        byte[] pending = this.pendingBlock;
        int length = pending.length;
        BlockHash hash2 = (BlockHash) hmac2.hash;
        hash2.update(pending, 0, length);
        ((BlockHash) this.cipher.hash).update((byte) blockNumber);
        // Completes the HMAC into previousBlock, which then serves as both the output and the
        // chain value for the next call.
        this.cipher.finish(this.previousBlock);
    }
}
