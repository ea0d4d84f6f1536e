package SuperPackage;

import com.nokia.example.utils.RecordStoreUtils;

/**
 * String values kept in RMS, one record store a key, so they survive a restart.
 */
public class rms_counter {

    /**
     * An empty string for a key never stored.
     */
    public static String Get(String key) {
        byte[] data = RecordStoreUtils.load(key);
        if (data == null) {
            return "";
        }
        return new String(data);
    }

    public static void Set(String key, String value) {
        RecordStoreUtils.save(key, value.getBytes());
    }
}
