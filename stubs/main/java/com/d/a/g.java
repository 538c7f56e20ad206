/*
 * Stand-in for an obfuscated key-value store: each value is serialized to a file of its own under
 * the folder that Bootstrap gives, so that it survives a restart.
 */
package com.d.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class g {

    static File folder;

    public static synchronized void a(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalStateException("cannot store " + key, e);
        }
    }

    public static synchronized Object a(String key) {
        File file = new File(folder, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("cannot read " + key, e);
        }
    }
}
