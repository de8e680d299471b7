/*
 * Wraps a Jackson JsonParser, created from the shared factory in set, over either a byte array or
 * an input stream. It exposes that parser to the StatefulSystemMetricsCollector base through
 * set(). Both constructors allow single-quoted names and strings, and they turn an IOException
 * from parser creation into an INTERNAL MslEncoderParseException. CompositeMetrics() wraps the
 * text of the parser's current token in a SystemMetricsLogger.
 */
package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.io.InputStream;

public final class toString extends StatefulSystemMetricsCollector {

	/**
	 * Create a new JSON reader over the provided data.
	 */
	public toString(final byte[] data) throws MslEncoderParseException {
		final JsonParser parser;
		
		try {
			parser = set.set_2.factory.createParser(data);
			// Allow single-quoted names and strings in the JSON.
			parser.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);

			this.CompositeMetrics_3 = parser;
		} catch (final IOException e) {
			throw new MslEncoderParseException(MslEncoderParseException.CompositeMetrics.INTERNAL, "Could not create Jackson JsonParser", e);
		}
	}
	
	/**
	 * Create a new JSON reader over the provided input stream.
	 */
	public toString(final InputStream source) throws MslEncoderParseException {
		final JsonParser parser;
		
		try {
			parser = set.set_2.factory.createParser(source);
			// Allow single-quoted names and strings in the JSON.
			parser.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
			
			this.CompositeMetrics_3 = parser;
		} catch (final IOException e) {
			throw new MslEncoderParseException(MslEncoderParseException.CompositeMetrics.INTERNAL, "Could not create Jackson JsonParser", e);
		}
	}
	
	@Override
	protected final JsonParser set() {
		return CompositeMetrics_3;
	}
	
	@Override
	protected final Object CompositeMetrics() throws IOException {
		// getText gives the text of the current token, so the result depends on where the parser
		// was last moved. With no current token it is null.
		final String value = CompositeMetrics_3.getText();
		return new SystemMetricsLogger(value);
	}
	
	private final JsonParser CompositeMetrics_3;
}
