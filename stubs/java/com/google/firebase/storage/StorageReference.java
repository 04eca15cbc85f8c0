/*
 * Stand-in for Firebase Cloud Storage's StorageReference (com.google.firebase:firebase-storage),
 * which no package registry here serves: an object in a bucket, kept as a file under the local
 * folder that FirebaseStorage names.
 */
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {
    private final String bucket;
    private final String path;
    private final File root;

    StorageReference(String bucket, String path, File root) {
        this.bucket = bucket;
        this.path = path;
        this.root = root;
    }

    public String getBucket() {
        return bucket;
    }

    public String getPath() {
        return path;
    }

    /** The stand-in's copy of the object's bytes. */
    public File getLocalFile() {
        return new File(new File(root, bucket), path);
    }

    @Override
    public String toString() {
        return "gs://" + bucket + path;
    }
}
