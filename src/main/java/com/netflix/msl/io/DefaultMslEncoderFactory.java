package com.netflix.msl.io;

import com.netflix.mediaclient.util.MslWriter;

import java.io.InputStream;
import java.util.Set;

/**
 * Default implementation of an MSL encoder factory.
 */
public final class DefaultMslEncoderFactory extends MslEncoderFactory {
    /**
     * @see com.netflix.msl.io.MslEncoderFactory#getPreferredFormat(java.util.Set)
     */
    @Override
    public EncoderFormat getPreferredFormat(final Set<EncoderFormat> formats) {
        // If nothing is specified, we use JSON-compatible Jackson format.
        if (formats == null)
            return EncoderFormat.JACKSON;
        
        // If native JSON format is available, use it.
        if (formats.contains(EncoderFormat.JSON))
            return EncoderFormat.JSON;
        
        // Otherwise use the JSON-compatible Jackson format.
        return EncoderFormat.JACKSON;
    }

    /**
     * @see com.netflix.msl.io.MslEncoderFactory#encode(com.netflix.msl.io.MslValue, com.netflix.msl.io.EncoderFormat)
     */
    @Override
    public byte[] encode(final MslValue value, final EncoderFormat format) throws MslEncoderException {
        // Only the JSON and Jackson formats are supported.
        if (!EncoderFormat.JACKSON.equals(format) && !EncoderFormat.JSON.equals(format))
            throw new MslEncoderException("Unsupported encoder format: " + format + ".");
        
        // By this point the format can only be Jackson or JSON.
        final MslWriter writer = new MslWriter(format, this);
        
        return writer.encode(value);
    }

    /**
     * @see com.netflix.msl.io.MslEncoderFactory#decode(byte[])
     */
    @Override
    public MslValue decode(final byte[] value) throws MslEncoderException {
        // Detect the format.
        final EncoderFormat format = detectFormat(value);
        final MslParser parser;
        // The format is detected from the bytes themselves, not chosen by the caller. Only Jackson
        // and JSON get a parser; any other detected format is rejected before parsing starts.
        if (EncoderFormat.JACKSON.equals(format))
            parser = new JacksonMslParser(value);
        else if (EncoderFormat.JSON.equals(format))
            parser = new JsonMslParser(value);
        else
            throw new MslEncoderException("Unsupported encoder format: " + format + ".");
        
        // Grab the first value.
        try (final MslTokenizer tokenizer = new MslTokenizer(null, parser)) {
            // Only the first value is returned and any later content is never read. Empty input
            // returns null rather than throwing. Try-with-resources closes the tokenizer on both
            // paths.
            return (tokenizer.hasNext()) ? tokenizer.nextValue() : null;
        }
    }

    /**
     * @see com.netflix.msl.io.MslEncoderFactory#createReader(java.io.InputStream, com.netflix.msl.io.EncoderFormat)
     */
    @Override
    protected MslReader createReader(final InputStream source, final EncoderFormat format) throws MslEncoderException {
        final MslParser parser;
        if (EncoderFormat.JACKSON.equals(format))
            parser = new JacksonMslParser(source);
        else if (EncoderFormat.JSON.equals(format))
            parser = new JsonMslParser(source);
        else
            throw new MslEncoderException("Unsupported encoder format: " + format + ".");
        // This passes a null context, as decode does; the reader builds its own tokenizer around
        // the parser.
        return new MslStreamReader(null, parser);
    }
}
