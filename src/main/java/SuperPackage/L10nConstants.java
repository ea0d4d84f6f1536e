/*
 * Groups string constants for localization: locales holds the locale code, and keys holds the keys
 * for the app name, commands, the rate-me dialogs and example labels.
 */
package SuperPackage;

public class L10nConstants {


    public class locales {

        /**
         * Language-only code, with no region part.
         */
        public static final String EN_US = "en";

    }

    public class keys {

        /**
         * Uygulama Adı anahtarı
         */
        public static final String APP_NAME = "ExtremeAlliesWar";
        /**
         * Çıkış komutu anahtarı
         */
        public static final String EXIT = "CMD_EXIT";
        /**
         * Test amaçlı kullanacağımız komut anahtarıdır
         */
        public static final String TEST = "CMD_TEST";
        /**
         * Keys for the rate-me prompt's title, message and three choices, then its error dialog.
         */
        public static final String RATE_ME_TITLE = "RATE_ME_TITLE";
        public static final String RATE_ME_MESSAGE = "RATE_ME_MESSAGE";
        public static final String RATE_ME_NOW = "RATE_ME_NOW";
        public static final String RATE_ME_LATER = "RATE_ME_LATER";
        public static final String RATE_ME_CANCEL = "RATE_ME_CANCEL";
        public static final String RATE_ERROR_TITLE = "RATE_ERROR_TITLE";
        public static final String RATE_ERROR_MESSAGE = "RATE_ERROR_MESSAGE";
        public static final String EXAMPLE_LABEL = "LABEL";
        public static final String EXAMPLE_CONTENT = "CONTENT";
    }

}
