/*
 * Security level enum with only the L3 constant, carrying a prefix and level number.
 */
package com.netflix.mediaclient.service.deviceauth.widevine;

import com.netflix.mediaclient.util.StringUtils;

public enum DrmSecurityLevel {
	WIDEVINE_L3("L3-");

	private String prefix;
	private int level;

	DrmSecurityLevel(String s) {
		prefix = s;
		level = 3;
	}

	/**
	 * Matches the trimmed text against the constant name, not the prefix: " WIDEVINE_L3 " gives
	 * WIDEVINE_L3, while "L3-", null or empty give null.
	 */
	public static DrmSecurityLevel fromString(String s) {
		if (StringUtils.isEmpty(s))
			return null;
		s = s.trim();
		DrmSecurityLevel drmsecuritylevel = WIDEVINE_L3;
		if (drmsecuritylevel.name().equals(s))
			return drmsecuritylevel;
		else
			return null;
	}
}
