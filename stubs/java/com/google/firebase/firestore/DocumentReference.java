// Stand-in for Firebase Firestore DocumentReference: get() reads the JSON
// file named by system property "firestore.data" (default stubs/data/firestore.json).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

public class DocumentReference {
    private final String collection;
    private final String id;

    DocumentReference(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        String path = System.getProperty("firestore.data", "stubs/data/firestore.json");
        try (Reader in = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            Map<String, Map<String, Map<String, Object>>> all = new GsonBuilder()
                    .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                    .fromJson(in, new TypeToken<Map<String, Map<String, Map<String, Object>>>>() {}.getType());
            Map<String, Map<String, Object>> docs = all == null ? null : all.get(collection);
            return Tasks.forResult(new DocumentSnapshot(docs == null ? null : docs.get(id)));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
