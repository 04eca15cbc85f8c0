/*
 * Stand-in for Firebase Cloud Storage (com.google.firebase:firebase-storage), which no package
 * registry here serves: a small working replacement for the storage server. A gs://bucket/path
 * reference names an object, and its bytes are the file bucket/path under a local folder that
 * stands for the buckets: the system property firebase.storage.dir, by default stubs/storage.
 */
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

public class FirebaseStorage {
    public static final String ROOT_PROPERTY = "firebase.storage.dir";
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReferenceFromUrl(String fullUrl) {
        Uri uri = Uri.parse(fullUrl);
        if (!"gs".equals(uri.getScheme()) || uri.getAuthority() == null) {
            throw new IllegalArgumentException("Not a gs:// storage URL: " + fullUrl);
        }
        File root = new File(System.getProperty(ROOT_PROPERTY, "stubs/storage"));
        return new StorageReference(uri.getAuthority(), uri.getPath(), root);
    }
}
