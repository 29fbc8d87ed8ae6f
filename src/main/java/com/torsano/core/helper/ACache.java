/*
 * Stores and loads Java-serialised objects as one file per key in a folder under the app's cache
 * dir. put writes an object, a null value deletes the key's file instead, getAsObject reads it
 * back and remove deletes it.
 */
package com.torsano.core.helper;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Small file cache: one serialised object per key under the app's cache dir ("ACache").
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // mkdirs runs on every get, so the folder exists before the first write; its result is not
        // checked.
        dir.mkdirs();
    }

    public static ACache get(Context ctx) {
        return new ACache(new File(ctx.getCacheDir(), "ACache"));
    }

    public void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        // The key is used directly as the file name inside dir, so every key has to be a valid
        // file name.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object getAsObject(String key) {
        File f = new File(dir, key);
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (Exception e) {
            // Any read failure, such as a corrupt file or a class that no longer matches the
            // stored bytes, gives null, the same as a missing key.
            return null;
        }
    }

    public boolean remove(String key) {
        return new File(dir, key).delete();
    }
}
