/*
 * Stand-in for the cloud store that the sync entry and the refresh action write to: a sign-in
 * service, not rebuilt here. It keeps records by table and sync id in one small JSON file on this
 * device and sends nothing anywhere. Sync ids are unique across the tables.
 */
package cloudstore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

public class CloudStore {
    private final File file;
    /** {"nextId": n, "tables": {table: {syncId: record}}} */
    private final JsonObject data;

    public CloudStore(File file) throws IOException {
        this.file = file;
        if (file.exists()) {
            data = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } else {
            data = new JsonObject();
            data.addProperty("nextId", 1L);
            data.add("tables", new JsonObject());
        }
    }

    public long newId() {
        long id = data.get("nextId").getAsLong();
        data.addProperty("nextId", id + 1);
        return id;
    }

    public void put(String table, long syncId, JsonObject record) {
        JsonObject tables = data.getAsJsonObject("tables");
        if (!tables.has(table)) {
            tables.add(table, new JsonObject());
        }
        tables.getAsJsonObject(table).add(String.valueOf(syncId), record);
    }

    /** The record stored under the sync id, or null. */
    public JsonObject get(String table, long syncId) {
        JsonObject records = data.getAsJsonObject("tables").getAsJsonObject(table);
        return records == null ? null : records.getAsJsonObject(String.valueOf(syncId));
    }

    public void remove(long syncId) {
        for (Map.Entry<String, JsonElement> table : data.getAsJsonObject("tables").entrySet()) {
            table.getValue().getAsJsonObject().remove(String.valueOf(syncId));
        }
    }

    public void save() throws IOException {
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
    }
}
