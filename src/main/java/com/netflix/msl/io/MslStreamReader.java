package com.netflix.msl.io;

/**
 * MSL stream reader.
 * 
 *
 */
public final class MslStreamReader extends MslReader {
    /**
     * Create a new MSL stream reader.
     * 
     * @param context the tokenizer context; may be null.
     * @param parser the MSL streaming parser.
     * @throws MslEncoderException if there is a problem parsing the data.
     */
    public MslStreamReader(final MslContext context, final MslParser parser) throws MslEncoderException {
        // The context may be null and is passed to the tokenizer as is.
        tokenizer = new MslTokenizer(context, parser);
    }

    /** @see com.netflix.msl.io.MslReader#read() */
    @Override
    protected MslValue read() throws MslEncoderException {
        // If there is no tokenizer then just return.
        if (tokenizer == null)
            return null;
        
        // Grab the next value and prepare for the next.
        if (!tokenizer.hasNext())
            return null;
        final MslValue value = tokenizer.nextValue();
        // This closes the value just read before returning, so the next read starts at the
        // following value. At end of input, read returns null rather than throwing.
        tokenizer.endValue();
        return value;
    }
    
    /**
     * Tokenizer.
     */
    private MslTokenizer tokenizer;
}
