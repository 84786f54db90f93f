// Stand-in for the host platform's Elasticsearch service, written from this project's callers (ESClient over the 6.8 REST client).
package stubs.es;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * A small in-process HTTP server on 127.0.0.1 that holds indexes in memory and answers the endpoints
 * the 6.8 REST client calls: index exists (HEAD), create index, put mapping, index a document and
 * bulk, in the JSON that client parses. Start it on a free port and point the setting
 * {@code elasticsearch.server.audit} at it ({@link #auditSetting()}); read back what it holds with
 * {@link #getSettings}, {@link #getMapping}, {@link #getDocuments}.
 */
public class EsStandInServer implements AutoCloseable {

    private static final ObjectMapper JSON = new ObjectMapper();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, IndexData> indexes = new LinkedHashMap<>();

    private static final class IndexData {
        final Map<String, String> settings = new LinkedHashMap<>();
        String type;
        final Map<String, Object> properties = new LinkedHashMap<>();
        final Map<String, Object> mappingMeta = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> docs = new LinkedHashMap<>();
        final Map<String, Long> versions = new HashMap<>();
        long seqNo;
    }

    private static final class EsError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String type;
        final String index;

        EsError(int status, String type, String reason, String index) {
            super(reason);
            this.status = status;
            this.type = type;
            this.index = index;
        }
    }

    private EsStandInServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    /** Starts a server on 127.0.0.1 and a free port. */
    public static EsStandInServer start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            ExecutorService executor = Executors.newFixedThreadPool(2, r -> {
                Thread t = new Thread(r, "es-stand-in");
                t.setDaemon(true);
                return t;
            });
            EsStandInServer es = new EsStandInServer(http, executor);
            http.createContext("/", es::handle);
            http.setExecutor(executor);
            http.start();
            return es;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the Elasticsearch stand-in", e);
        }
    }

    public String getHost() {
        return server.getAddress().getAddress().getHostAddress();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The value of the setting {@code elasticsearch.server.audit} (properties text) that points at this server. */
    public String auditSetting() {
        return "ip=" + getHost() + "\nport=" + getPort() + "\n";
    }

    /** The index settings, flat, with the "index." prefix as the server normalises them. */
    public synchronized Map<String, String> getSettings(String index) {
        IndexData data = indexes.get(index);
        return data == null ? null : new LinkedHashMap<>(data.settings);
    }

    /** The mapping of the index: {type: {properties: ...}}, or null for a missing index. */
    public synchronized Map<String, Object> getMapping(String index) {
        IndexData data = indexes.get(index);
        return data == null ? null : mappingOf(data);
    }

    /** The sources of the documents of the index, in the order they were first indexed. */
    public synchronized List<Map<String, Object>> getDocuments(String index) {
        IndexData data = indexes.get(index);
        return data == null ? Collections.emptyList() : new ArrayList<>(data.docs.values());
    }

    public synchronized Map<String, Object> getDocument(String index, String id) {
        IndexData data = indexes.get(index);
        return data == null ? null : data.docs.get(id);
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            URI uri = ex.getRequestURI();
            List<String> path = new ArrayList<>();
            for (String s : uri.getPath().split("/")) {
                if (!s.isEmpty()) {
                    path.add(java.net.URLDecoder.decode(s, "UTF-8"));
                }
            }
            String body = readBody(ex.getRequestBody());
            Object[] answer;
            synchronized (this) {
                answer = route(method, path, body);
            }
            int status = (Integer) answer[0];
            if ("HEAD".equals(method) || answer[1] == null) {
                ex.sendResponseHeaders(status, -1);
            } else {
                send(ex, status, answer[1]);
            }
        } catch (EsError e) {
            if ("HEAD".equals(ex.getRequestMethod())) {
                ex.sendResponseHeaders(e.status, -1);
            } else {
                send(ex, e.status, errorBody(e));
            }
        } catch (Exception e) {
            send(ex, 500, errorBody(new EsError(500, "exception", String.valueOf(e), null)));
        } finally {
            ex.close();
        }
    }

    /**
     * Only the query string is ignored here, so parameters such as op_type=create, refresh or
     * routing change nothing, where Elasticsearch 6.8 honours them (op_type=create on an existing
     * id gives 409 there). Only the endpoints below are answered; requests Elasticsearch serves,
     * such as GET or DELETE of an index, GET of a document or _search, get 400 "no handler found"
     * here.
     */
    private Object[] route(String method, List<String> path, String body) throws IOException {
        int n = path.size();
        if (n > 0 && n <= 3 && "_bulk".equals(path.get(n - 1)) && ("POST".equals(method) || "PUT".equals(method))) {
            return bulk(n > 1 ? path.get(0) : null, n > 2 ? path.get(1) : null, body);
        } else if (n == 1) {
            String index = path.get(0);
            if ("HEAD".equals(method)) {
                return answer(indexes.containsKey(index) ? 200 : 404, null);
            }
            if ("PUT".equals(method)) {
                return createIndex(index, body);
            }
        } else if ((n == 2 || n == 3) && ("_mapping".equals(path.get(1)) || (n == 3 && "_mapping".equals(path.get(2))))) {
            String index = path.get(0);
            String type = n == 2 ? null : ("_mapping".equals(path.get(1)) ? path.get(2) : path.get(1));
            if ("PUT".equals(method) || "POST".equals(method)) {
                putMapping(existing(index), index, type, parse(body));
                return answer(200, Collections.singletonMap("acknowledged", true));
            }
        } else if (n == 2 && "POST".equals(method)) {
            return answer(0, indexDoc(path.get(0), path.get(1), null, parse(body)));
        } else if (n == 3 && ("PUT".equals(method) || "POST".equals(method))) {
            return answer(0, indexDoc(path.get(0), path.get(1), path.get(2), parse(body)));
        }
        throw new EsError(400, "illegal_argument_exception",
                "no handler found for uri [/" + String.join("/", path) + "] and method [" + method + "]", null);
    }

    private static Object[] answer(int status, Object body) {
        if (status == 0 && body instanceof Map) {
            Object s = ((Map<?, ?>) body).remove("status");
            return new Object[] {s, body};
        }
        return new Object[] {status, body};
    }

    private IndexData existing(String index) {
        IndexData data = indexes.get(index);
        if (data == null) {
            throw new EsError(404, "index_not_found_exception", "no such index", index);
        }
        return data;
    }

    /**
     * A name containing ':' is rejected here, while Elasticsearch 6.8 only deprecates it with a
     * warning. The 255-byte length limit Elasticsearch puts on index names is not checked.
     */
    private static void checkIndexName(String index) {
        String bad = null;
        if (!index.toLowerCase(java.util.Locale.ROOT).equals(index)) {
            bad = "must be lowercase";
        } else if (index.startsWith("_") || index.startsWith("-") || index.startsWith("+")) {
            bad = "must not start with '_', '-', or '+'";
        } else if (".".equals(index) || "..".equals(index)) {
            bad = "must not be '.' or '..'";
        } else {
            for (char c : "\\/*?\"<>| ,#:".toCharArray()) {
                if (index.indexOf(c) >= 0) {
                    bad = "must not contain '" + c + "'";
                }
            }
        }
        if (bad != null) {
            throw new EsError(400, "invalid_index_name_exception", "Invalid index name [" + index + "], " + bad, index);
        }
    }

    /** A new index with the default settings (not yet added). */
    private static IndexData newIndex(String index) {
        checkIndexName(index);
        IndexData data = new IndexData();
        data.settings.put("index.number_of_shards", "5");
        data.settings.put("index.number_of_replicas", "1");
        return data;
    }

    @SuppressWarnings("unchecked")
    private Object[] createIndex(String index, String body) throws IOException {
        if (indexes.containsKey(index)) {
            throw new EsError(400, "resource_already_exists_exception", "index [" + index + "/stand-in] already exists", index);
        }
        Map<String, Object> request = parse(body);
        IndexData data = newIndex(index);
        Object settings = request.get("settings");
        if (settings instanceof Map) {
            flattenSettings("", (Map<String, Object>) settings, data.settings);
        }
        Object mappings = request.get("mappings");
        if (mappings instanceof Map && !((Map<?, ?>) mappings).isEmpty()) {
            Map<String, Object> m = (Map<String, Object>) mappings;
            if (m.containsKey("properties") || m.containsKey("dynamic") || m.size() != 1
                    || !(m.values().iterator().next() instanceof Map)) {
                putMapping(data, index, "_doc", m);
            } else {
                Map.Entry<String, Object> e = m.entrySet().iterator().next();
                putMapping(data, index, e.getKey(), (Map<String, Object>) e.getValue());
            }
        }
        indexes.put(index, data);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("acknowledged", true);
        res.put("shards_acknowledged", true);
        res.put("index", index);
        return answer(200, res);
    }

    @SuppressWarnings("unchecked")
    private static void flattenSettings(String prefix, Map<String, Object> in, Map<String, String> out) {
        for (Map.Entry<String, Object> e : in.entrySet()) {
            String key = prefix.isEmpty() ? e.getKey() : prefix + "." + e.getKey();
            if (e.getValue() instanceof Map) {
                flattenSettings(key, (Map<String, Object>) e.getValue(), out);
            } else {
                out.put(key.startsWith("index.") ? key : "index." + key, String.valueOf(e.getValue()));
            }
        }
    }

    /**
     * Incoming properties are merged with putAll, so a field already mapped is silently replaced
     * by its new definition. Elasticsearch instead rejects a mapping update that changes an
     * existing field's type with 400 illegal_argument_exception.
     */
    @SuppressWarnings("unchecked")
    private static void putMapping(IndexData data, String index, String type, Map<String, Object> source) {
        Map<String, Object> mapping = source;
        if (type != null && source.size() == 1 && source.get(type) instanceof Map) {
            mapping = (Map<String, Object>) source.get(type);
        }
        if (type == null) {
            type = data.type == null ? "_doc" : data.type;
        }
        checkType(data, index, type);
        data.type = type;
        for (Map.Entry<String, Object> e : mapping.entrySet()) {
            if ("properties".equals(e.getKey()) && e.getValue() instanceof Map) {
                data.properties.putAll((Map<String, Object>) e.getValue());
            } else {
                data.mappingMeta.put(e.getKey(), e.getValue());
            }
        }
    }

    private static void checkType(IndexData data, String index, String type) {
        if (data.type != null && !data.type.equals(type)) {
            throw new EsError(400, "illegal_argument_exception", "Rejecting mapping update to [" + index
                    + "] as the final mapping would have more than 1 type: [" + data.type + ", " + type + "]", index);
        }
    }

    private static Map<String, Object> mappingOf(IndexData data) {
        Map<String, Object> mapping = new LinkedHashMap<>(data.mappingMeta);
        mapping.put("properties", new LinkedHashMap<>(data.properties));
        Map<String, Object> result = new LinkedHashMap<>();
        if (data.type != null) {
            result.put(data.type, mapping);
        }
        return result;
    }

    /** Indexes one document; the answer carries its HTTP status under "status". */
    private Map<String, Object> indexDoc(String index, String type, String id, Map<String, Object> source) {
        IndexData data = indexes.get(index);
        if (data == null) {
            data = newIndex(index);
            indexes.put(index, data);
        }
        if (!"_doc".equals(type) && type.startsWith("_")) {
            throw new EsError(400, "invalid_type_name_exception", "Document mapping type name can't start with '_', found: [" + type + "]", index);
        }
        checkType(data, index, type);
        // Only "strict" is enforced, and only on the top-level keys of the source; Elasticsearch
        // also checks inner objects. Under the default dynamic mapping, Elasticsearch adds unseen
        // fields to the mapping, but here properties never grow from documents, so getMapping
        // shows only fields that were mapped explicitly.
        if ("strict".equals(String.valueOf(data.mappingMeta.get("dynamic")))) {
            for (String field : source.keySet()) {
                if (!data.properties.containsKey(field)) {
                    throw new EsError(400, "strict_dynamic_mapping_exception",
                            "mapping set to strict, dynamic introduction of [" + field + "] within [" + type + "] is not allowed", index);
                }
            }
        }
        data.type = type;
        if (id == null) {
            // An omitted id becomes the first 20 hex digits of a random UUID, while Elasticsearch
            // generates 20-character URL-safe base64 ids.
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        }
        boolean created = !data.docs.containsKey(id);
        long version = data.versions.getOrDefault(id, 0L) + 1;
        data.versions.put(id, version);
        data.docs.put(id, source);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("_index", index);
        res.put("_type", type);
        res.put("_id", id);
        res.put("_version", version);
        res.put("result", created ? "created" : "updated");
        res.put("_shards", shards());
        res.put("_seq_no", data.seqNo++);
        res.put("_primary_term", 1);
        res.put("status", created ? 201 : 200);
        return res;
    }

    @SuppressWarnings("unchecked")
    private Object[] bulk(String defaultIndex, String defaultType, String body) throws IOException {
        long start = System.nanoTime();
        List<Object> items = new ArrayList<>();
        boolean errors = false;
        // A body whose last line lacks the trailing newline is accepted here. Elasticsearch 6.8
        // rejects the whole request with "The bulk request must be terminated by a newline"; this
        // code only raises that error when an index or create line has no source line after it.
        String[] lines = body.split("\n");
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].trim().isEmpty()) {
                continue;
            }
            Map<String, Object> action = parse(lines[i]);
            if (action.size() != 1) {
                throw new EsError(400, "illegal_argument_exception", "Malformed action/metadata line [" + (i + 1) + "]", null);
            }
            String op = action.keySet().iterator().next();
            Map<String, Object> meta = (Map<String, Object>) action.get(op);
            String index = meta.get("_index") == null ? defaultIndex : String.valueOf(meta.get("_index"));
            String type = meta.get("_type") == null ? defaultType : String.valueOf(meta.get("_type"));
            String id = meta.get("_id") == null ? null : String.valueOf(meta.get("_id"));
            Map<String, Object> result;
            if ("index".equals(op) || "create".equals(op)) {
                if (i + 1 >= lines.length) {
                    throw new EsError(400, "illegal_argument_exception", "The bulk request must be terminated by a newline [\\n]", null);
                }
                Map<String, Object> source = parse(lines[++i]);
                try {
                    if (index == null || type == null) {
                        throw new EsError(400, "action_request_validation_exception",
                                "Validation Failed: 1: index is missing;2: type is missing;", null);
                    }
                    IndexData data = indexes.get(index);
                    if ("create".equals(op) && id != null && data != null && data.docs.containsKey(id)) {
                        throw new EsError(409, "version_conflict_engine_exception",
                                "[" + type + "][" + id + "]: version conflict, document already exists", index);
                    }
                    result = indexDoc(index, type, id, source);
                } catch (EsError e) {
                    errors = true;
                    result = failedItem(index, type, id, e);
                }
            } else {
                // Elasticsearch supports update and delete in a bulk request, but here every such
                // item fails with 400 while the rest of the batch still runs. The i++ skips the
                // source line that follows an update; a delete has no source line, so nothing is
                // skipped for it.
                if ("update".equals(op)) {
                    i++;
                }
                errors = true;
                result = failedItem(index, type, id, new EsError(400, "illegal_argument_exception",
                        "the stand-in server does not support bulk [" + op + "]", index));
            }
            items.add(Collections.singletonMap(op, result));
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("took", (System.nanoTime() - start) / 1000000L);
        res.put("errors", errors);
        res.put("items", items);
        return answer(200, res);
    }

    private static Map<String, Object> failedItem(String index, String type, String id, EsError e) {
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("_index", index);
        res.put("_type", type);
        res.put("_id", id);
        res.put("status", e.status);
        res.put("error", errorCause(e));
        return res;
    }

    private static Map<String, Object> shards() {
        Map<String, Object> shards = new LinkedHashMap<>();
        shards.put("total", 2);
        shards.put("successful", 1);
        shards.put("failed", 0);
        return shards;
    }

    private static Map<String, Object> errorCause(EsError e) {
        Map<String, Object> cause = new LinkedHashMap<>();
        cause.put("type", e.type);
        cause.put("reason", e.getMessage());
        if (e.index != null) {
            cause.put("index_uuid", "stand-in");
            cause.put("index", e.index);
        }
        return cause;
    }

    private static Map<String, Object> errorBody(EsError e) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("root_cause", Collections.singletonList(errorCause(e)));
        error.putAll(errorCause(e));
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("error", error);
        res.put("status", e.status);
        return res;
    }

    private static Map<String, Object> parse(String body) throws IOException {
        if (body == null || body.trim().isEmpty()) {
            return new LinkedHashMap<>();
        }
        try {
            return JSON.readValue(body, new TypeReference<LinkedHashMap<String, Object>>() { });
        } catch (IOException e) {
            throw new EsError(400, "mapper_parsing_exception", "failed to parse: " + e.getMessage(), null);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int r;
        while ((r = in.read(buf)) > 0) {
            out.write(buf, 0, r);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = JSON.writeValueAsBytes(body);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
