/*
 * Keeps the app's UI locale: an ordered list of supported locales, minus a persisted exclusion
 * set, is what requested language codes are matched against, exactly first and then by language.
 * The chosen locale lives in two static fields, currentLocale set by setLanguage and cachedLocale
 * read from shared preferences. It is saved under prefKeyLocale so getCurrentLocale can recover it
 * after a restart, falling back to the device locale. setExcludedLocales rebuilds the list and
 * resolves the current language again, and downloadAppLanguageResources asks the Play split
 * install service for the matched locales' resources. The instance comes from getInstance, and
 * every key, code and label string is set by initStrings when the class loads.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.netflix.cl.Logger;
import com.netflix.cl.model.context.DeviceLocale;
import com.netflix.cl.model.context.UiLocale;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.SharedPrefs;
import com.netflix.mediaclient.util.TextUtil;
import com.netflix.mediaclient.util.l10n.UserLocale;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * AppLanguageManager keeps the list of languages the app supports, resolves the user-set or device
 * language against that list, stores the chosen locale and requests the matching language resources.
 */
public final class AppLanguageManager {
    /**
     * Assigned in initStrings during class initialization, so it already holds its value before
     * any constructor or static method can log with it.
     */
    static String LOG_TAG;

    /**
     * The current locale for the app.
     */
    public static UserLocale currentLocale;
    /**
     * Locale read back from shared preferences; getCurrentLocale uses it only when currentLocale
     * is null. The constructor and getCurrentLocale fill it, and clear or setExcludedLocales can
     * reset it to null.
     */
    public static UserLocale cachedLocale;

    /**
     * Last code passed to setLanguage, or the empty string when that code was blank;
     * setExcludedLocales passes it to setLanguage again so the choice is re-checked against the
     * rebuilt list.
     */
    public String language;
    /**
     * Written as a side effect of every buildSupportedLocales call, which makes it the first
     * English entry; setLanguage falls back to it when nothing matches.
     */
    public UserLocale defaultLocale;
    /**
     * Must stay declared above supportedLocales: instance initializers run in textual order, and
     * buildSupportedLocales filters through this set, which would still be null if the two were
     * swapped.
     */
    public Set<String> excludedLocales = Collections.emptySet();
    /**
     * Built once during construction with the empty exclusion set, then rebuilt by
     * setExcludedLocales; list order decides which entry wins a language-only match in
     * findSupportedLocale.
     */
    public ArrayList<UserLocale> supportedLocales = buildSupportedLocales();
    /**
     * Overwritten in the constructor, which adds a fallback for a null tag.
     */
    public String deviceLanguage = getDeviceLocale().getLanguageTag();
    public final Context context;

    static {
        // Static initializers run in textual order, so the static fields declared below this block
        // must keep having no initializer, or their defaults would overwrite what initStrings has
        // just set.
        initStrings(false);
    }

    /**
     * @return The builtin UserLocale for the device's default Locale.
     */
    public static UserLocale getDeviceLocale() {
        // Reads the JVM default Locale each time it is called, so a device language change shows
        // up on the next call.
        final Locale deviceLocale = Locale.getDefault();
        return new UserLocale(deviceLocale.getLanguage(), deviceLocale.getCountry(), deviceLocale.getDisplayLanguage());
    }

    /**
     * Takes whatever context it is given; getInstance hands in the application context so the
     * singleton does not hold on to a shorter-lived one.
     */
    public AppLanguageManager(Context context) {
        this.context = context;
        Log.debugFormat(LOG_TAG, msgCreated, UserLocale.fromContext(context));
        String languageTag = getDeviceLocale().getLanguageTag();
        this.deviceLanguage = languageTag;
        // With no device language tag, English is recorded as the device language for the logging
        // context.
        if (languageTag == null) {
            this.deviceLanguage = Locale.ENGLISH.getLanguage();
        }

        // Adds the device language to the logging context once per manager; setLanguage adds the
        // UI language separately.
        Logger.INSTANCE.addContext(new DeviceLocale(this.deviceLanguage));

        // Reads the locale saved by setLanguage so cachedLocale is ready before getCurrentLocale
        // runs; a missing entry leaves any earlier static value in place.
        String prefValue = SharedPrefs.getString2(context, prefKeyLocale, null);
        if (prefValue != null) {
            cachedLocale = new UserLocale(prefValue);
        }

        // A stored exclusion set goes through setExcludedLocales, which writes it back to
        // preferences and rebuilds supportedLocales. language is still null at this point, so
        // setLanguage is not called.
        Set<String> excluded = SharedPrefs.getStringSet2(context);
        if (excluded != null) {
            setExcludedLocales(excluded);
        }
    }

    /**
     * Builds the list of locales the app supports, without the excluded ones.
     * The first entry becomes the default locale.
     *
     * @return the list of supported locales.
     */
    public final ArrayList<UserLocale> buildSupportedLocales() {
        // Entries with a null country stand for the whole language; each is placed ahead of its
        // regional variants, so it is the first one a language-only match can reach.
        final UserLocale langEn = new UserLocale(Locale.ENGLISH.getLanguage(), null, displayName1);
        this.defaultLocale = langEn;

        // Order matters: findSupportedLocale keeps the earliest partial match, so for example a
        // French code that matches no entry exactly resolves to the French entry at the head of
        // its group, not the Canadian one.
        final ArrayList<UserLocale> locales = new ArrayList<>();
        locales.add(langEn);
        locales.add(new UserLocale(Locale.US.getLanguage(), Locale.US.getCountry(), displayName2));
        locales.add(new UserLocale(Locale.UK.getLanguage(), Locale.UK.getCountry(), displayName3));
        locales.add(new UserLocale(Locale.ENGLISH.getLanguage(), countryCode7, displayName4));
        locales.add(new UserLocale(Locale.ENGLISH.getLanguage(), countryCode3, displayName5));
        locales.add(new UserLocale(Locale.ENGLISH.getLanguage(), countryCode11, displayName6));
        locales.add(new UserLocale(Locale.ENGLISH.getLanguage(), countryCode4, displayName7));

        locales.add(new UserLocale(Locale.FRENCH.getLanguage(), null, displayName8));
        locales.add(new UserLocale(Locale.FRENCH.getLanguage(), Locale.CANADA.getCountry(), displayName9));

        locales.add(new UserLocale(langCode16, null, displayName10));
        locales.add(new UserLocale(langCode16, countryCode14, displayName11));
        locales.add(new UserLocale(langCode16, countryCode1, displayName12));

        locales.add(new UserLocale(langCode21, null, displayName13));
        locales.add(new UserLocale(langCode21, countryCode8, displayName14));
        locales.add(new UserLocale(langCode21, countryCode12, displayName15));

        // The simplified and traditional Chinese groups reuse two shared display labels across
        // several country entries, so they differ only by language tag.
        locales.add(new UserLocale(Locale.CHINESE.getLanguage(), null, displayName16));
        locales.add(new UserLocale(Locale.SIMPLIFIED_CHINESE.getLanguage(), Locale.SIMPLIFIED_CHINESE.getCountry(), displayName16));
        locales.add(new UserLocale(Locale.TRADITIONAL_CHINESE.getLanguage(), Locale.TRADITIONAL_CHINESE.getCountry(), displayName17));
        locales.add(new UserLocale(Locale.SIMPLIFIED_CHINESE.getLanguage(), countryCode13, displayName16));
        locales.add(new UserLocale(Locale.TRADITIONAL_CHINESE.getLanguage(), countryCode6, displayName17));
        locales.add(new UserLocale(Locale.TRADITIONAL_CHINESE.getLanguage(), countryCode9, displayName17));
        locales.add(new UserLocale(Locale.SIMPLIFIED_CHINESE.getLanguage(), countryCode5, displayName16));
        locales.add(new UserLocale(Locale.TRADITIONAL_CHINESE.getLanguage(), countryCode10, displayName17));

        locales.add(new UserLocale(langCode13, null, displayName18));
        locales.add(new UserLocale(langCode9, null, displayName19));
        locales.add(new UserLocale(langCode4, null, displayName20));
        locales.add(new UserLocale(langCode24, null, displayName21));
        locales.add(new UserLocale(langCode14, null, displayName22));
        locales.add(new UserLocale(Locale.GERMAN.getLanguage(), null, displayName23));
        locales.add(new UserLocale(Locale.JAPAN.getLanguage(), null, displayName24));
        locales.add(new UserLocale(Locale.ITALY.getLanguage(), null, displayName25));
        locales.add(new UserLocale(langCode15, null, displayName26));
        locales.add(new UserLocale(Locale.KOREAN.getLanguage(), null, displayName27));
        locales.add(new UserLocale(langCode10, null, displayName28));

        locales.add(new UserLocale(langCode12, null, displayName29));
        locales.add(new UserLocale(langCode23, null, displayName30));
        locales.add(new UserLocale(langCode5, null, displayName31));
        locales.add(new UserLocale(langCode1, null, displayName32));
        locales.add(new UserLocale(langCode19, null, displayName33));
        locales.add(new UserLocale(langCode20, null, displayName34));
        locales.add(new UserLocale(langCode17, null, displayName35));
        locales.add(new UserLocale(langCode11, null, displayName36));
        locales.add(new UserLocale(langCode2, null, displayName37));
        locales.add(new UserLocale(langCode7, null, displayName38));
        locales.add(new UserLocale(langCode6, null, displayName39));
        locales.add(new UserLocale(langCode3, null, displayName40));
        locales.add(new UserLocale(langCode18, null, displayName41));
        locales.add(new UserLocale(langCode22, null, displayName42));
        locales.add(new UserLocale(langCode8, null, displayName43));

        // Exclusion is by exact language tag, so excluding a regional tag leaves the language-only
        // entry and the other regions of that language in the list.
        locales.removeIf((Predicate<UserLocale>) (userLocale) -> excludedLocales.contains(userLocale.getLanguageTag()));

        return locales;
    }

    /**
     * Resolves the locale in a fixed order: currentLocale, then cachedLocale, then the saved
     * preference, then the device locale. A preference hit is copied into cachedLocale so later
     * calls skip the preferences read.
     */
    public final UserLocale getCurrentLocale() {
        final Context context = this.context;
        UserLocale userLocale;

        // currentLocale is static, so a choice made by setLanguage on any instance takes priority
        // here.
        if (currentLocale != null) {
            Log.debug(LOG_TAG, msgUsingGlobal);
            userLocale = currentLocale;
        } else {
            final UserLocale cached = cachedLocale;
            if (cached != null) {
                Log.debug(LOG_TAG, msgCachedLocale);
                userLocale = cached;
            } else {
                Log.debug(LOG_TAG, msgLookupPref);
                String prefValue = SharedPrefs.getString2(context, prefKeyLocale, null);
                if (Log.enabled) {
                    Log.debug(LOG_TAG, msgPrefValue + prefValue);
                }

                if (prefValue != null) {
                    Log.debug(LOG_TAG, msgLoadedLocale);
                    final UserLocale storedLocale = new UserLocale(prefValue);
                    cachedLocale = storedLocale;
                    userLocale = storedLocale;
                } else {
                    Log.debug(LOG_TAG, msgNoLocaleFound);
                    // No value is stored here, so the device locale is read again on every call
                    // until something is saved.
                    userLocale = getDeviceLocale();
                }
            }
        }

        // A stored language and country override the locale found above
        final String userSetLanguage = SharedPrefs.getString2(this.context, prefKeyLanguage, null);
        final String userSetCountry = SharedPrefs.getString2(this.context, prefKeyCountry, null);
        // Both the language and the country must be non-blank; a stored language with no country
        // leaves the locale found above unchanged.
        if (!TextUtil.isBlank(userSetCountry) && !TextUtil.isBlank(userSetLanguage)) {
            Log.debugFormat(LOG_TAG, msgLocaleArgs, userSetLanguage, userSetCountry);
            // The override has an empty display name and is neither cached nor checked against
            // supportedLocales.
            userLocale = new UserLocale(userSetLanguage, userSetCountry, "");
        }

        return userLocale;
    }

    /**
     * Requests installation of the language resources for the supported locales matching the given codes.
     */
    public final void downloadAppLanguageResources(final Set<String> languageCodes) {
        // An empty set returns at once, so no SplitInstallManager is created and nothing is
        // logged.
        if (languageCodes.isEmpty()) {
            return;
        }
        try {
            // Codes that findSupportedLocale cannot match are dropped; codes that match partially
            // are replaced by the supported entry's tag, so two codes can yield the same tag.
            final List<String> languageTags = languageCodes.stream()
                    .map(this::findSupportedLocale)
                    .filter(Objects::nonNull)
                    .map(UserLocale::getLanguageTag)
                    .collect(Collectors.toList());

            final SplitInstallRequest.Builder builder = SplitInstallRequest.newBuilder();
            languageTags.forEach(tag -> builder.addLanguage(Locale.forLanguageTag(tag)));
            final String joinedTags = String.join(separator, languageTags);
            // startInstall is asynchronous: the listeners run later, and any failure reported
            // through them never reaches the catch below.
            final SplitInstallManager manager = SplitInstallManagerFactory.create(this.context);

            // The success listener logs the session id together with the joined tags, which are
            // captured before the request is sent.
            manager.startInstall(builder.build())
                    .addOnSuccessListener(sessionId -> {
                        Log.debug(LOG_TAG, msgInstallPrefix + joinedTags + msgInstallSuffix + sessionId);
                    })
                    .addOnFailureListener(e -> {
                        Log.errorFormat(LOG_TAG, msgInstallFailedRes, e);
                    });
        } catch (Throwable th) {
            Log.errorFormat(LOG_TAG, msgInstallFailed, th);
        }
    }

    /**
     * Returns an exact match as soon as one is found; otherwise the first supported entry whose
     * language matches, scanning specs in order and supportedLocales in list order, or null when
     * nothing matches.
     */
    public final UserLocale findSupportedLocale(final String languageSpec) {
        // An empty delimiter set means the spec is never split: a non-empty spec gives one token
        // holding the whole string, and an empty spec gives none.
        StringTokenizer tokenizer = new StringTokenizer(languageSpec, "");
        final UserLocale[] tokens;
        // Zero tokens happen for an empty spec; setLanguage hits this case when its code is blank.
        if (tokenizer.countTokens() < 1) {
            tokens = new UserLocale[0];
        } else {
            tokens = new UserLocale[tokenizer.countTokens()];
            int count = 0;
            while (tokenizer.hasMoreTokens()) {
                // Each token is parsed through the same UserLocale string constructor that reads
                // saved preference values.
                final UserLocale userLocale = new UserLocale(tokenizer.nextToken());
                int i = count + 1;
                tokens[count] = userLocale;
                if (Log.enabled) {
                    Log.debug(LOG_TAG, msgTokenIndex + i + "" + userLocale);
                }
                count = i;
            }
        }

        UserLocale bestMatch = null;
        // With no tokens, the method warns and returns null straight away instead of running the
        // match loops.
        if (tokens.length < 1) {
            Log.warn(LOG_TAG, msgNoLocales);
            return bestMatch;
        }

        for (int i = 0; i < tokens.length; i++) {
            if (Log.enabled) {
                Log.debug(LOG_TAG, msgIndexPrefix + i + msgKvSeparator + tokens[i]);
            }

            for (int j = 0; j < this.supportedLocales.size(); j++) {
                UserLocale supportedLocale = this.supportedLocales.get(j);
                if (Log.enabled) {
                    Log.debug(LOG_TAG, msgSupportedIndex + j + msgKvSeparator + supportedLocale);
                }

                // The outer loop is over specs, so an exact match for a later spec still beats a
                // partial match already found for an earlier one.
                if (tokens[i] != null && (tokens[i].equals(supportedLocale) || tokens[i].matchesLanguage(supportedLocale))) {
                    if (Log.enabled) {
                        Log.debug(LOG_TAG, msgPartialMatch + j + msgKvSeparator + supportedLocale);
                    }

                    if (tokens[i].equals(supportedLocale)) {
                        // The locales are an exact match
                        if (Log.enabled) {
                            Log.debug(LOG_TAG, msgExactMatch + j + msgKvSeparator + supportedLocale);
                        }
                        return supportedLocale;
                    }

                    // Only the first partial match is kept, so later entries of the same language
                    // never replace it.
                    if (bestMatch == null) {
                        bestMatch = supportedLocale;
                    }
                }
            }
        }

        if (Log.enabled) {
            Log.debug(LOG_TAG, msgNoMatch + bestMatch);
        }

        return bestMatch;
    }

    /**
     * The set is stored as given and written to preferences before the list is rebuilt; later
     * changes to the caller's set would affect the filter on the next rebuild.
     */
    public final void setExcludedLocales(final Set<String> excluded) {
        this.excludedLocales = excluded;
        SharedPrefs.putStringSet(context, excluded);

        // Rebuilding also resets defaultLocale to the first English entry.
        this.supportedLocales = buildSupportedLocales();

        // The cached locale is dropped only when its exact tag is excluded; currentLocale is left
        // alone here and is replaced by the setLanguage call below.
        final UserLocale avoidedLocale = cachedLocale;
        if (avoidedLocale != null && excluded.contains(avoidedLocale.getLanguageTag())) {
            cachedLocale = null;
        }

        // Runs the last requested language through the new list, so an excluded choice falls back
        // to a partial match or to defaultLocale and is saved again.
        if (this.language != null) {
            setLanguage(this.language);
        }
    }

    /** The one manager of the app, made on first use. */
    public static synchronized AppLanguageManager getInstance(final Context context) {
        // Synchronized, so concurrent first calls still build a single manager.
        if (instance == null) {
            instance = new AppLanguageManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Declared without an initializer, so it keeps the default null until getInstance assigns it,
     * whatever the order of static initialization.
     */
    private static AppLanguageManager instance;

    /** Forgets the chosen locale, so the device's locale applies until a language is set again. */
    public final void clear() {
        currentLocale = null;
        cachedLocale = null;
        // Only the locale key is removed; the separate language and country preferences stay, so
        // getCurrentLocale still applies them if both are set.
        SharedPrefs.remove(this.context, prefKeyLocale);
    }

    /**
     * Resolves the code against supportedLocales, falling back to defaultLocale, then makes the
     * result the global currentLocale, saves it and reports it to the logging context.
     */
    public final void setLanguage(final String languageCode) {
        Log.debugFormat(LOG_TAG, msgSetLanguage, languageCode);

        // A null or blank code becomes the empty string; findSupportedLocale finds no tokens in
        // it, returns null, and the method ends up on defaultLocale.
        if (languageCode == null || "".equals(languageCode.trim())) {
            Log.error(LOG_TAG, msgEmptyLanguage);
            this.language = "";
        } else {
            this.language = languageCode;
        }

        UserLocale supportedLocale = findSupportedLocale(this.language);
        if (supportedLocale == null) {
            Log.warn(LOG_TAG, msgNotFoundPrefix + this.language + msgCurrentFallback + this.defaultLocale);
            supportedLocale = this.defaultLocale;
        }

        // Both branches only log; the locale is saved and reported again even when it is
        // unchanged.
        if (currentLocale != null && currentLocale.equals(supportedLocale)) {
            if (Log.enabled) {
                Log.debug(LOG_TAG, msgSameLocale + currentLocale.localeString);
            }
        } else if (Log.enabled) {
            Log.debug(LOG_TAG, msgPrevLocale + currentLocale + msgSetLanguageSep + supportedLocale);
        }

        currentLocale = supportedLocale;
        if (supportedLocale != null) {
            // Saves localeString, the form that the UserLocale string constructor reads back in
            // the constructor and in getCurrentLocale.
            SharedPrefs.putString(context, prefKeyLocale, supportedLocale.localeString);
            Logger.INSTANCE.addContext(new UiLocale(supportedLocale.getLanguageTag()));
        } else {
            SharedPrefs.remove(this.context, prefKeyLocale);
        }
    }

    /**
     * Preference keys read by getCurrentLocale for a language and country that override every
     * other source.
     */
    static String prefKeyCountry;
    static String prefKeyLanguage;

    static String countryCode1, countryCode3, countryCode4, countryCode5;
    static String countryCode6, countryCode7, countryCode8, countryCode9, countryCode10, countryCode11;
    static String countryCode12, countryCode13, countryCode14;
    static String langCode1, langCode2, langCode3, langCode4, langCode5, langCode6, langCode7, langCode8;
    static String langCode9, langCode10, langCode11, langCode12, langCode13, langCode14, langCode15;
    static String langCode16, langCode17, langCode18, langCode19, langCode20, langCode21, langCode22;
    static String langCode23, langCode24;

    static String displayName1, displayName2, displayName3, displayName4, displayName5, displayName6;
    static String displayName7, displayName8, displayName9, displayName10, displayName11, displayName12;
    static String displayName13, displayName14, displayName15, displayName16, displayName17, displayName18;
    static String displayName19, displayName20, displayName21, displayName22, displayName23, displayName24;
    static String displayName25, displayName26, displayName27, displayName28, displayName29, displayName30;
    static String displayName31, displayName32, displayName33, displayName34, displayName35, displayName36;
    static String displayName37, displayName38, displayName39, displayName40, displayName41, displayName42;
    static String displayName43;

    /**
     * Preference key under which setLanguage saves the chosen locale and clear removes it.
     */
    static String prefKeyLocale;

    static String separator, msgInstallSuffix, msgInstallPrefix, msgKvSeparator;
    static String msgEmptyLanguage, msgNotFoundPrefix, msgCurrentFallback;
    static String msgSetLanguageSep, msgSetLanguage;

    static String msgSameLocale, msgPrevLocale;
    static String msgCachedLocale, msgLoadedLocale, msgUsingGlobal;
    static String msgPrefValue, msgLookupPref, msgNoLocaleFound, msgLocaleArgs;

    static String msgIndexPrefix, msgSupportedIndex, msgTokenIndex;
    static String msgNoLocales, msgPartialMatch, msgExactMatch, msgNoMatch;
    static String msgInstallFailedRes, msgInstallFailed, msgCreated;

    /**
     * Assigns every static string field used by this class; the static block calls it with false.
     */
    public static void initStrings(boolean reinitialize) {
        // With true, the recursive call does one complete pass and the assignments below then run
        // a second time.
        if (reinitialize) {
            initStrings(false);
        }

        // Each assignment stands alone, so their order, which differs from declaration order, does
        // not matter.
        langCode23 = SsoTokenManager.decodeString("");
        separator = SsoTokenManager.decodeString("");
        msgKvSeparator = SsoTokenManager.decodeString("");
        displayName11 = SsoTokenManager.decodeString("");
        msgEmptyLanguage = SsoTokenManager.decodeString("");
        displayName7 = SsoTokenManager.decodeString("");
        displayName9 = SsoTokenManager.decodeString("");
        displayName18 = SsoTokenManager.decodeString("");
        displayName28 = SsoTokenManager.decodeString("");
        msgNoLocaleFound = SsoTokenManager.decodeString("");
        langCode5 = SsoTokenManager.decodeString("");
        langCode1 = SsoTokenManager.decodeString("");
        langCode2 = SsoTokenManager.decodeString("");
        displayName16 = SsoTokenManager.decodeString("");
        displayName29 = SsoTokenManager.decodeString("");
        msgIndexPrefix = SsoTokenManager.decodeString("");
        displayName12 = SsoTokenManager.decodeString("");
        displayName20 = SsoTokenManager.decodeString("");
        langCode10 = SsoTokenManager.decodeString("");
        msgExactMatch = SsoTokenManager.decodeString("");
        displayName35 = SsoTokenManager.decodeString("");
        msgInstallFailedRes = SsoTokenManager.decodeString("");
        msgInstallSuffix = SsoTokenManager.decodeString("");
        msgSameLocale = SsoTokenManager.decodeString("");
        displayName32 = SsoTokenManager.decodeString("");
        displayName2 = SsoTokenManager.decodeString("");
        msgCreated = SsoTokenManager.decodeString("");
        countryCode7 = SsoTokenManager.decodeString("");
        countryCode14 = SsoTokenManager.decodeString("");
        langCode12 = SsoTokenManager.decodeString("");
        countryCode11 = SsoTokenManager.decodeString("");
        msgNoLocales = SsoTokenManager.decodeString("");
        langCode16 = SsoTokenManager.decodeString("");
        langCode13 = SsoTokenManager.decodeString("");
        displayName6 = SsoTokenManager.decodeString("");
        displayName27 = SsoTokenManager.decodeString("");
        displayName30 = SsoTokenManager.decodeString("");
        displayName3 = SsoTokenManager.decodeString("");
        langCode19 = SsoTokenManager.decodeString("");
        msgLocaleArgs = SsoTokenManager.decodeString("");
        countryCode3 = SsoTokenManager.decodeString("");
        msgTokenIndex = SsoTokenManager.decodeString("");
        displayName38 = SsoTokenManager.decodeString("");
        langCode4 = SsoTokenManager.decodeString("");
        msgNotFoundPrefix = SsoTokenManager.decodeString("");
        langCode14 = SsoTokenManager.decodeString("");
        msgInstallPrefix = SsoTokenManager.decodeString("");
        msgCachedLocale = SsoTokenManager.decodeString("");
        displayName39 = SsoTokenManager.decodeString("");
        prefKeyLocale = SsoTokenManager.decodeString("");
        displayName8 = SsoTokenManager.decodeString("");
        msgPrevLocale = SsoTokenManager.decodeString("");
        msgInstallFailed = SsoTokenManager.decodeString("");
        langCode21 = SsoTokenManager.decodeString("");
        langCode18 = SsoTokenManager.decodeString("");
        langCode8 = SsoTokenManager.decodeString("");
        displayName4 = SsoTokenManager.decodeString("");
        displayName13 = SsoTokenManager.decodeString("");
        displayName43 = SsoTokenManager.decodeString("");
        displayName33 = SsoTokenManager.decodeString("");
        countryCode9 = SsoTokenManager.decodeString("");
        displayName37 = SsoTokenManager.decodeString("");
        countryCode8 = SsoTokenManager.decodeString("");
        langCode17 = SsoTokenManager.decodeString("");
        langCode3 = SsoTokenManager.decodeString("");
        displayName10 = SsoTokenManager.decodeString("");
        msgPrefValue = SsoTokenManager.decodeString("");
        displayName21 = SsoTokenManager.decodeString("");
        msgLookupPref = SsoTokenManager.decodeString("");
        countryCode6 = SsoTokenManager.decodeString("");
        msgLoadedLocale = SsoTokenManager.decodeString("");
        prefKeyCountry = SsoTokenManager.decodeString("");
        countryCode4 = SsoTokenManager.decodeString("");
        displayName24 = SsoTokenManager.decodeString("");
        langCode6 = SsoTokenManager.decodeString("");
        displayName14 = SsoTokenManager.decodeString("");
        displayName34 = SsoTokenManager.decodeString("");
        msgUsingGlobal = SsoTokenManager.decodeString("");
        displayName36 = SsoTokenManager.decodeString("");
        displayName26 = SsoTokenManager.decodeString("");
        msgCurrentFallback = SsoTokenManager.decodeString("");
        displayName17 = SsoTokenManager.decodeString("");
        countryCode13 = SsoTokenManager.decodeString("");
        displayName23 = SsoTokenManager.decodeString("");
        msgSupportedIndex = SsoTokenManager.decodeString("");
        displayName1 = SsoTokenManager.decodeString("");
        prefKeyLanguage = SsoTokenManager.decodeString("");
        msgSetLanguageSep = SsoTokenManager.decodeString("");
        displayName5 = SsoTokenManager.decodeString("");
        langCode15 = SsoTokenManager.decodeString("");
        msgSetLanguage = SsoTokenManager.decodeString("");
        msgNoMatch = SsoTokenManager.decodeString("");
        LOG_TAG = SsoTokenManager.decodeString("");
        displayName25 = SsoTokenManager.decodeString("");
        countryCode5 = SsoTokenManager.decodeString("");
        langCode7 = SsoTokenManager.decodeString("");
        displayName41 = SsoTokenManager.decodeString("");
        langCode9 = SsoTokenManager.decodeString("");
        countryCode1 = SsoTokenManager.decodeString("");
        displayName42 = SsoTokenManager.decodeString("");
        msgPartialMatch = SsoTokenManager.decodeString("");
        displayName19 = SsoTokenManager.decodeString("");
        langCode22 = SsoTokenManager.decodeString("");
        countryCode12 = SsoTokenManager.decodeString("");
        displayName40 = SsoTokenManager.decodeString("");
        langCode24 = SsoTokenManager.decodeString("");
        displayName15 = SsoTokenManager.decodeString("");
        displayName22 = SsoTokenManager.decodeString("");
        countryCode10 = SsoTokenManager.decodeString("");
        langCode20 = SsoTokenManager.decodeString("");
        langCode11 = SsoTokenManager.decodeString("");
        displayName31 = SsoTokenManager.decodeString("");
    }
}
