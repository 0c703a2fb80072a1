/*
 * Serves HTTP on localhost and answers each call from an in-memory store. handle takes the last
 * two path segments as the service and method names, reads the JSON body as the call's arguments,
 * and passes them to answer. answer keeps one map of files per service, keyed by guid, and reduces
 * the method name to an operation such as getX or findX. For the listing, count and bulk-delete
 * calls it relies on select, which filters the files with compareValues and holds and sorts them
 * by the ordering. An IllegalArgumentException from any of these steps becomes a 400 response that
 * carries its message.
 */
package com.pelmetor.stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelmetor.rf.config.Config;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for the remote file web service, which these machines lack: not the real service. It
 * answers the calls of the service proxies (POST /ServiceInterfaceName/methodName with the
 * arguments as a JSON object) for every file service, keeping the files in memory as JSON maps.
 * A call whose OAuth header does not carry the consumer key it was started with is refused (401);
 * signatures are not checked. Filter, params, values, ordering, unique, offset, count and the
 * forward cursor are applied; grouping and aggregate are passed through and not applied.
 */
public class FileWebServiceStandIn implements HttpHandler {

    private static final Logger log = Logger.getLogger(FileWebServiceStandIn.class.getName());
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final Pattern CONSUMER_KEY = Pattern.compile("oauth_consumer_key=\"([^\"]*)\"");
    private static final Pattern COMPARISON = Pattern.compile("\\s*(\\w+)\\s*(==|!=|<=|>=|<|>)\\s*(.*?)\\s*");

    private final String consumerKey;
    private final HttpServer server;
    // The files of each service, by guid.
    private final Map<String, Map<String, Map<String, Object>>> files = new HashMap<String, Map<String, Map<String, Object>>>();

    /**
     * Starts the stand-in on a port of localhost; port 0 takes a free one.
     */
    public FileWebServiceStandIn(int port, String consumerKey) throws IOException {
        this.consumerKey = consumerKey;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this);
        server.start();
    }

    /**
     * Takes the port and the consumer key, defaulting to the base URL's port and the consumer key
     * in config.properties.
     */
    public static void main(String[] args) throws IOException {
        Config config = Config.getInstance();
        int port = args.length > 0 ? Integer.parseInt(args[0]) : new URL(config.getString("filestoaweb.service.baseurl", "")).getPort();
        String key = args.length > 1 ? args[1] : config.getString("filestoaweb.oauth.consumerkey", "");
        log.info("The stand-in for the file web service listens on port " + new FileWebServiceStandIn(port, key).getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @SuppressWarnings("unchecked")
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        try {
            Matcher key = CONSUMER_KEY.matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
            if (!key.find() || !URLDecoder.decode(key.group(1), "UTF-8").equals(consumerKey)) {
                status = 401;
                body = "Unknown OAuth consumer".getBytes("UTF-8");
            } else {
                String[] path = exchange.getRequestURI().getPath().split("/");
                Map<String, Object> call = MAPPER.readValue(exchange.getRequestBody(), Map.class);
                body = MAPPER.writeValueAsBytes(answer(path[path.length - 2], path[path.length - 1], call));
            }
        } catch (IllegalArgumentException e) {
            status = 400;
            body = String.valueOf(e.getMessage()).getBytes("UTF-8");
        }
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    @SuppressWarnings("unchecked")
    private synchronized Map<String, Object> answer(String service, String method, Map<String, Object> call) {
        Map<String, Map<String, Object>> store = files.get(service);
        if (store == null) {
            store = new LinkedHashMap<String, Map<String, Object>>();
            files.put(service, store);
        }
        // ScriptFileService/getAllScriptFileKeys is the operation getAllXKeys on ScriptFile, whose
        // bean argument is called scriptFile.
        String entity = service.replace("Service", "");
        String beanName = Character.toLowerCase(entity.charAt(0)) + entity.substring(1);
        String operation = method.replace(entity, "X");
        Map<String, Object> file = call.containsKey(beanName) ? (Map<String, Object>) call.get(beanName) : call;
        String guid = file == null ? null : (String) file.get("guid");
        Long now = System.currentTimeMillis();
        Object result;
        String cursor = null;
        if (operation.equals("getX")) {
            Map<String, Object> found = store.get(guid);
            result = !call.containsKey("field") ? found : found == null ? null : found.get(call.get("field"));
        } else if (operation.equals("getXs")) {
            List<Object> found = new ArrayList<Object>();
            for (Object each : (List<Object>) call.get("guids")) {
                found.add(store.get(each));
            }
            result = found;
        } else if (operation.equals("getCount")) {
            result = select(store, call).size();
        } else if (operation.startsWith("getAllX") || operation.startsWith("findX")) {
            List<Map<String, Object>> selected = select(store, call);
            int from = call.get("forwardCursor") == null ? 0 : Integer.parseInt((String) call.get("forwardCursor"));
            from = Math.min(selected.size(), from + (call.get("offset") == null ? 0 : ((Number) call.get("offset")).intValue()));
            int to = call.get("count") == null ? selected.size() : from + ((Number) call.get("count")).intValue();
            if (Boolean.TRUE.equals(call.get("unique"))) {
                to = Math.min(to, from + 1);
            }
            List<Map<String, Object>> page = selected.subList(from, Math.min(to, selected.size()));
            cursor = String.valueOf(from + page.size());
            List<Object> keys = new ArrayList<Object>();
            for (Map<String, Object> each : page) {
                keys.add(each.get("guid"));
            }
            result = operation.endsWith("Keys") ? keys : page;
        } else if (operation.equals("createX") || operation.equals("constructX")) {
            Map<String, Object> stored = new LinkedHashMap<String, Object>(file);
            stored.put("guid", guid == null ? UUID.randomUUID().toString() : guid);
            stored.put("createdTime", now);
            stored.put("modifiedTime", now);
            store.put((String) stored.get("guid"), stored);
            result = operation.equals("createX") ? stored.get("guid") : stored;
        } else if (operation.equals("updateX") || operation.equals("refreshX")) {
            Map<String, Object> stored = store.get(guid);
            if (stored != null) {
                Object createdTime = stored.get("createdTime");
                stored.putAll(file);
                stored.put("createdTime", createdTime);
                stored.put("modifiedTime", now);
            }
            result = operation.equals("updateX") ? (Object) (stored != null) : stored;
        } else if (operation.equals("deleteX")) {
            result = store.remove(guid) != null;
        } else if (operation.equals("deleteXs")) {
            List<Map<String, Object>> selected = select(store, call);
            for (Map<String, Object> each : selected) {
                store.remove(each.get("guid"));
            }
            result = selected.size();
        } else {
            throw new IllegalArgumentException("Unknown call " + service + "/" + method);
        }
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("result", result);
        answer.put("cursor", cursor);
        return answer;
    }

    /**
     * The files that match the call's filter, in the call's ordering.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> select(Map<String, Map<String, Object>> store, Map<String, Object> call) {
        Map<String, Object> named = new HashMap<String, Object>();
        String params = (String) call.get("params");
        if (params != null && !params.trim().isEmpty()) {
            String[] declared = params.split(",");
            List<String> values = (List<String>) call.get("values");
            for (int i = 0; i < declared.length; i++) {
                String[] typeAndName = declared[i].trim().split("\\s+");
                String value = values.get(i);
                named.put(typeAndName[1], value == null || typeAndName[0].equals("String") ? value
                        : typeAndName[0].equals("Boolean") ? (Object) Boolean.valueOf(value) : Double.valueOf(value));
            }
        }
        List<Object[]> comparisons = new ArrayList<Object[]>();
        String filter = (String) call.get("filter");
        if (filter != null && !filter.trim().isEmpty()) {
            for (String part : filter.split("&&")) {
                Matcher comparison = COMPARISON.matcher(part);
                if (!comparison.matches()) {
                    throw new IllegalArgumentException("Cannot read the filter: " + filter);
                }
                comparisons.add(new Object[] {comparison.group(1), comparison.group(2), operand(comparison.group(3), named)});
            }
        }
        List<Map<String, Object>> selected = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> file : store.values()) {
            boolean matches = true;
            for (Object[] comparison : comparisons) {
                matches &= holds(compareValues(file.get(comparison[0]), comparison[2]), (String) comparison[1]);
            }
            if (matches) {
                selected.add(file);
            }
        }
        final String ordering = (String) call.get("ordering");
        if (ordering != null && !ordering.trim().isEmpty()) {
            Collections.sort(selected, new Comparator<Map<String, Object>>() {
                public int compare(Map<String, Object> a, Map<String, Object> b) {
                    for (String key : ordering.split(",")) {
                        String[] fieldAndDirection = key.trim().split("\\s+");
                        int order = compareValues(a.get(fieldAndDirection[0]), b.get(fieldAndDirection[0]));
                        if (order != 0) {
                            return fieldAndDirection.length > 1 && fieldAndDirection[1].equalsIgnoreCase("desc") ? -order : order;
                        }
                    }
                    return 0;
                }
            });
        }
        return selected;
    }

    private static Object operand(String text, Map<String, Object> named) {
        if (text.matches("'[^']*'|\"[^\"]*\"")) {
            return text.substring(1, text.length() - 1);
        } else if (text.matches("-?\\d+(\\.\\d+)?")) {
            return Double.valueOf(text);
        } else if (text.equals("true") || text.equals("false")) {
            return Boolean.valueOf(text);
        } else if (text.equals("null")) {
            return null;
        } else if (named.containsKey(text)) {
            return named.get(text);
        }
        throw new IllegalArgumentException("Cannot read the operand " + text);
    }

    /**
     * Null first, numbers by value, anything else by its text.
     */
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        } else if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a.toString().compareTo(b.toString());
    }

    private static boolean holds(int order, String op) {
        if (op.equals("==")) {
            return order == 0;
        } else if (op.equals("!=")) {
            return order != 0;
        } else if (op.equals("<")) {
            return order < 0;
        } else if (op.equals("<=")) {
            return order <= 0;
        } else if (op.equals(">")) {
            return order > 0;
        }
        return order >= 0;
    }

}
