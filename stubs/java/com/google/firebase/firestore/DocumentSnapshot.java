// Stand-in for Firebase Firestore DocumentSnapshot.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    /** Fields of the document, or null when it does not exist. */
    public Map<String, Object> getData() {
        return data;
    }
}
