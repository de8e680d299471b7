/*
 * Collects configuration values through chained setters and turns them into a PendingDeleteSyncer
 * in build(). putKeyValues and putHeaders store their entries as pairs of parallel lists. build()
 * folds each pair into an unmodifiable map that keeps insertion order, and passes the other
 * settings straight to the constructor. The static label strings are filled when the class loads,
 * by initStrings through ResponseBuilder.xorDecode, and only toString and the null checks read
 * them.
 */
package app.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

import app.crypto.CryptoBase;
import data.DataFilter;
import data.DataRule;
import headers.HeaderKey;
import headers.HeaderValue;
import policy.ClientPolicy;
import policy.PolicyKey;
import policy.PolicyValue;
import session.SessionListener;
import timing.ClientClock;

public class ClientConfigBuilder {
	private Random random;
	private CryptoBase store;
	private SessionListener listener;
	/**
	 * Parallel to headerKeys in the same way, and created in the same step in putHeaders.
	 */
	private ArrayList<HeaderValue> headerValues;
	private ArrayList<HeaderKey> headerKeys;
	private ReportSheetLayout dispatcher;
	private ClientPolicy policy;
	/**
	 * Parallel to keys: the value at index i belongs to the key at index i. Both lists are created
	 * together in putKeyValues and stay null until its first call.
	 */
	private ArrayList<PolicyValue> values;
	private ArrayList<PolicyKey> keys;
	private ClientClock clock;
	private ClientHandler handler;
	private DataFilter filter;
	private ClientLogger logger;
	private Set<DataRule> rules;
	/**
	 * These labels are the separators that toString places between field values, and two of them
	 * are the null-check messages. initStrings assigns them before any instance can exist.
	 */
	static String labelO;
	static String labelP;
	static String labelQ;
	static String labelR;
	static String labelS;
	static String labelT;
	static String labelU;
	static String labelV;
	static String labelW;
	static String labelX;
	static String labelY;
	static String labelZ;
	static String labelAa;
	static String labelBb;
	static String labelCc;
	static String labelDd;

	static {
		// Runs once at class load, so every label is set before toString or the null checks in
		// putKeyValues and putHeaders read it.
		initStrings(false);
	}

	/**
	 * Can be called more than once. Each call builds fresh maps from the current lists, so entries
	 * added later appear only in later results.
	 */
	public PendingDeleteSyncer build() {
		int keyCount;
		// A builder that never received putKeyValues still yields an empty map rather than null.
		if (this.keys == null) {
			keyCount = 0;
		} else {
			keyCount = this.keys.size();
		}
		Map keyValueMap;
		switch (keyCount) {
			case 0:
				keyValueMap = Collections.emptyMap();
				break;
			case 1:
				// A single entry uses the compact immutable singleton map instead of allocating a
				// LinkedHashMap.
				keyValueMap = Collections.singletonMap(this.keys.get(0),
						this.values.get(0));
				break;
			default:
				// initial capacity large enough to hold every entry without rehashing
				int keyCapacity;
				// From 2^30 entries upward the capacity is pinned at Integer.MAX_VALUE instead of
				// using the formula.
				if (this.keys.size() < 1073741824) {
					// Example: 6 keys give 1 + 6 + (6 - 3) / 3 = 8. With 2 keys, the integer
					// division of -1 by 3 is 0, giving 3.
					keyCapacity = 1 + this.keys.size() + (-3 + this.keys.size()) / 3;
				} else {
					keyCapacity = 2147483647;
				}
				LinkedHashMap keyLinkedMap = new LinkedHashMap(keyCapacity);
				int i = 0;
				while (i < this.keys.size()) {
					// A key that occurs twice in the list keeps its first position but takes the
					// later value, so the map can hold fewer entries than the list.
					keyLinkedMap.put(this.keys.get(i), this.values.get(i));
					i += 1;
				}
				// The wrapper stops holders of the built object from changing the map.
				keyValueMap = Collections.unmodifiableMap(keyLinkedMap);
		}
		int headerCount;
		if (this.headerKeys == null) {
			headerCount = 0;
		} else {
			headerCount = this.headerKeys.size();
		}
		Map headerMap;
		// Applies the same empty, singleton or linked-map choice as the key/value map, this time
		// to the header lists.
		switch (headerCount) {
			case 0:
				headerMap = Collections.emptyMap();
				break;
			case 1:
				headerMap = Collections.singletonMap(this.headerKeys.get(0),
						this.headerValues.get(0));
				break;
			default:
				int headerCapacity;
				if (this.headerKeys.size() < 1073741824) {
					headerCapacity = 1 + this.headerKeys.size() + (-3 + this.headerKeys.size()) / 3;
				} else {
					headerCapacity = 2147483647;
				}
				LinkedHashMap headerLinkedMap = new LinkedHashMap(headerCapacity);
				int i = 0;
				while (i < this.headerKeys.size()) {
					headerLinkedMap.put(this.headerKeys.get(i), this.headerValues.get(i));
					i += 1;
				}
				headerMap = Collections.unmodifiableMap(headerLinkedMap);
		}
		// All values except the two maps are handed over as they stand, including null for
		// anything never set.
		return new PendingDeleteSyncer(this.dispatcher, this.random, this.store,
				this.listener, this.policy, keyValueMap, headerMap, this.clock, this.filter, this.rules);
	}

	public ClientConfigBuilder setRules(Set<DataRule> rules) {
		this.rules = rules;
		return this;
	}

	public ClientConfigBuilder setPolicy(ClientPolicy clientPolicy) {
		this.policy = clientPolicy;
		return this;
	}

	public ClientConfigBuilder putKeyValues(Map<? extends PolicyKey, ? extends PolicyValue> source) {
		// A null map fails at once with NullPointerException, using labelU as its message, before
		// any list is created.
		Objects.requireNonNull(source, labelU);
		// The lists are created on first use and then appended to, so repeated calls add to the
		// existing entries instead of replacing them.
		if (this.keys == null) {
			this.keys = new ArrayList<>();
			this.values = new ArrayList<>();
		}
		Iterator<? extends Map.Entry<? extends PolicyKey, ? extends PolicyValue>> iterator = source.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<? extends PolicyKey, ? extends PolicyValue> entry = iterator.next();
			this.keys.add(entry.getKey());
			this.values.add(entry.getValue());
		}
		return this;
	}

	public ClientConfigBuilder setFilter(DataFilter chatMessageService) {
		this.filter = chatMessageService;
		return this;
	}

	public ClientConfigBuilder setClock(ClientClock streamLogger) {
		this.clock = streamLogger;
		return this;
	}

	/**
	 * When block is true, the method first runs itself with false and then assigns every label
	 * again, so both paths end with the same values.
	 */
	public static void initStrings(boolean block) {
		if (block) {
			initStrings(false);
		}
		labelO = ResponseBuilder.xorDecode("");
		labelP = ResponseBuilder.xorDecode("");
		labelQ = ResponseBuilder.xorDecode("");
		labelR = ResponseBuilder.xorDecode("");
		labelS = ResponseBuilder.xorDecode("");
		labelT = ResponseBuilder.xorDecode("");
		labelU = ResponseBuilder.xorDecode("");
		labelV = ResponseBuilder.xorDecode("");
		labelW = ResponseBuilder.xorDecode("");
		labelX = ResponseBuilder.xorDecode("");
		labelY = ResponseBuilder.xorDecode("");
		labelZ = ResponseBuilder.xorDecode("");
		labelAa = ResponseBuilder.xorDecode("");
		labelBb = ResponseBuilder.xorDecode("");
		labelCc = ResponseBuilder.xorDecode("");
		labelDd = ResponseBuilder.xorDecode("");
	}

	public ClientConfigBuilder putHeaders(Map<? extends HeaderKey, ? extends HeaderValue> source) {
		// labelZ is the NullPointerException message for a null header map. Entries are then
		// appended the same way as in putKeyValues.
		Objects.requireNonNull(source, labelZ);
		if (this.headerKeys == null) {
			this.headerKeys = new ArrayList<>();
			this.headerValues = new ArrayList<>();
		}
		Iterator<? extends Map.Entry<? extends HeaderKey, ? extends HeaderValue>> iterator = source.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<? extends HeaderKey, ? extends HeaderValue> entry = iterator.next();
			this.headerKeys.add(entry.getKey());
			this.headerValues.add(entry.getValue());
		}
		return this;
	}

	@Override
	public String toString() {
		// The lists print through their own toString, so keys and values appear as two separate
		// lists in matching order.
		return labelT + this.dispatcher + labelV + this.random + labelX + this.store
				+ labelW + this.listener + labelQ + this.policy + labelAa + this.keys
				+ labelO + this.values + labelY + this.headerKeys + labelBb
				+ this.headerValues + labelCc + this.clock + labelS + this.handler + labelP
				+ this.logger + labelR + this.filter + labelDd + this.rules + "";
	}
}
