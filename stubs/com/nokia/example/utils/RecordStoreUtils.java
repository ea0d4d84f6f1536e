/*
 * Stand-in for the outside record store helper, which can't be had here: one byte array a
 * store, kept in its first record through javax.microedition.rms.
 */
package com.nokia.example.utils;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class RecordStoreUtils {

    /** The bytes saved under name, or null where there is no such store. */
    public static byte[] load(String name) {
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore(name, false);
            return store.getNumRecords() == 0 ? null : store.getRecord(1);
        } catch (RecordStoreNotFoundException e) {
            return null;
        } catch (RecordStoreException e) {
            System.out.println("RecordStoreUtils.load " + name + ": " + e);
            return null;
        } finally {
            close(store);
        }
    }

    /** Stores data under name, replacing what was there. */
    public static void save(String name, byte[] data) {
        RecordStore store = null;
        try {
            store = RecordStore.openRecordStore(name, true);
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
        } catch (RecordStoreException e) {
            System.out.println("RecordStoreUtils.save " + name + ": " + e);
        } finally {
            close(store);
        }
    }

    private static void close(RecordStore store) {
        if (store != null) {
            try {
                store.closeRecordStore();
            } catch (RecordStoreException e) {
            }
        }
    }
}
