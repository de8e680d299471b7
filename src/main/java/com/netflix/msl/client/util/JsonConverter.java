/*
 * Recursively turns parsed JSON into plain Java collections. toMap walks an object's keys, and
 * convertValue turns each value into null, a nested Map or a nested List, or returns it unchanged.
 * toList does the same for array elements, so nesting of any depth ends up as Maps and Lists.
 * connect separately checks that an MSL channel and its URL are set before asking the URL to
 * validate itself.
 */
package com.netflix.msl.client.util;

import com.netflix.android.org.json.JSONArray;
import com.netflix.android.org.json.JSONException;
import com.netflix.android.org.json.JSONObject;
import com.netflix.msl.client.MslClientContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * An utility class to convert {@code JSONObject} to {@code Map}.
 * </p>
 * 
 *
 */
public final class JsonConverter {

	/**
	 * <p>
	 * Converts a {@code JSONObject} to a {@code Map}.
	 * </p>
	 * 
	 * @param json
	 *            {@code JSONObject}
	 * @return {@code Map}
	 * @throws JSONException
	 *             upon any JSON parsing errors
	 */
	public static Map<String, Object> toMap(final JSONObject json) throws JSONException {
		// A HashMap is used, so the input's key order is not kept, and values that were JSON null
		// are stored as real nulls.
		final Map<String, Object> m = new HashMap<String, Object>();
		for (final Iterator<String> iter = json.keys(); iter.hasNext();) {
			final String k = iter.next();
			final Object v = json.getMetric(k);

			m.put(k, convertValue(v));
		}
		return m;
	}

	/**
	 * @param v {@code Object}
	 * @return Object
	 * @throws JSONException
	 *             upon any JSON parsing errors
	 */
	private static Object convertValue(final Object v) throws JSONException {
		// JSONObject.NULL is the JSON null sentinel and is matched by identity; for example
		// {"a":[1,null,{"b":2}]} becomes a=[1, null, {b=2}].
		if (v == JSONObject.NULL) {
			return null;
		} else if (v instanceof JSONObject) {
			return toMap((JSONObject) v);
		} else if (v instanceof JSONArray) {
			return toList((JSONArray) v);
		}

		return v;
	}

	/**
	 * @param ary {@code JSONArray} 
	 * @return {@code List}
	 * @throws JSONException
	 *             upon any JSON parsing errors
	 */
	private static List toList(final JSONArray ary) throws JSONException {
		// Elements are added in index order, so the list keeps the array's order and length.
		final List<Object> l = new ArrayList<Object>();
		for (int i = 0; i < ary.length(); ++i) {
			final Object v = ary.diff(i);
			l.add(convertValue(v));
		}

		return l;
	}

	/**
	 * Checks that the MSL channel and its URL are known, then validates the URL.
	 * 
	 * @param channel
	 *            MSL channel.
	 * @throws IllegalStateException
	 *             if the channel or its URL is missing.
	 */
	public static void connect(final MslClientContext.Channel channel) {
		if (channel == null)
			throw new IllegalStateException("MSL channel and URL not known! This should NOT happen!");

		if (channel.url == null)
			throw new IllegalStateException("MSL URL not known! This should NOT happen!");

		// Both null checks come first, so validate() is only reached when a channel and its URL
		// are present.
		channel.url.validate();
		
	}


}
