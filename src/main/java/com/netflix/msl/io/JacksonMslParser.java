package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * MSL parser for Jackson using the Jackson parser.
 * 
 *
 */
public final class JacksonMslParser extends MslParser {
    /** Jackson parser. */
    private final JsonParser parser;
    
    /**
     * Create a new MSL streaming parser seeded with the provided input stream
     * content stored in Jackson-compatible JSON format. Single quotes are
     * accepted.
     * 
     * @param source the Jackson-compatible JSON-encoded MSL data.
     * @throws MslEncoderParseException if there is a problem creating the
     *         Jackson parser.
     */
    public JacksonMslParser(final InputStream source) throws MslEncoderParseException {
        try {
            this.parser = MslJackson.INSTANCE.jsonFactory.createParser(source);
            // Jackson rejects single-quoted names and strings by default. This is set right after
            // creation, before any token is read.
            this.parser.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
        } catch (final IOException e) {
            // This wraps Jackson's IOException so callers see only MSL exceptions, and keeps the
            // cause.
            throw new MslEncoderParseException("Could not create Jackson JsonParser", e);
        }
    }
    
    /**
     * Create a new MSL streaming parser seeded with the provided byte array
     * content stored in Jackson-compatible JSON format. Single quotes are
     * accepted.
     * 
     * @param source the Jackson-compatible JSON-encoded MSL data.
     * @throws MslEncoderParseException if there is a problem creating the
     *         Jackson parser.
     */
    public JacksonMslParser(final byte[] source) throws MslEncoderParseException {
        try {
            this.parser = MslJackson.INSTANCE.jsonFactory.createParser(source);
            // This matches the stream constructor, so both inputs parse the same syntax; keep the
            // two in step.
            this.parser.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
        } catch (final IOException e) {
            throw new MslEncoderParseException("Could not create Jackson JsonParser", e);
        }
    }
    
    /** @see com.netflix.msl.io.MslParser#getParser() */
    @Override
    protected JsonParser getParser() {
        return parser;
    }

    /** @see com.netflix.msl.io.MslParser#readValue() */
    @Override
    protected Object readValue() throws IOException {
        // Return the current token's text as a text value.
        final String text = parser.getText();
        // The token is returned as its text whatever its JSON type, so numbers and booleans also
        // come back as TextValue.
        return new TextValue(text);
    }
}
