/*
 * Stand-in for the outside localisation helper, which can't be had here: it reads the plain
 * key=value text resource /l10n/<locale>.txt shipped with the game.
 */
package com.nokia.example.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

public class L10nResources {

    /** The game's default locale, L10nConstants.locales.EN_US. */
    private static final String DEFAULT_LOCALE = "en";

    private final Hashtable strings = new Hashtable();

    private L10nResources(String locale) {
        InputStream in = L10nResources.class.getResourceAsStream("/l10n/" + locale + ".txt");
        if (in == null) {
            return;
        }
        try {
            InputStreamReader reader = new InputStreamReader(in, "UTF-8");
            StringBuffer line = new StringBuffer();
            int c;
            while ((c = reader.read()) != -1) {
                if (c == '\n') {
                    put(line.toString());
                    line.setLength(0);
                } else if (c != '\r') {
                    line.append((char) c);
                }
            }
            put(line.toString());
            reader.close();
        } catch (IOException e) {
            System.out.println("L10nResources: " + e);
        }
    }

    private void put(String line) {
        int eq = line.indexOf('=');
        if (eq > 0 && !line.startsWith("#")) {
            strings.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
        }
    }

    /** The texts of the given locale; null means the default locale. */
    public static L10nResources getL10nResources(String locale) {
        return new L10nResources(locale == null ? DEFAULT_LOCALE : locale);
    }

    /** The text stored under key, or the key itself where the locale has none. */
    public String getString(String key) {
        String value = (String) strings.get(key);
        return value == null ? key : value;
    }
}
