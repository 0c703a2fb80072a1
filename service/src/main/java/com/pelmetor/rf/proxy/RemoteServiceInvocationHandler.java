/*
 * invoke packs a proxy call into a JSON object, post sends it and checks the HTTP status, and
 * readMessage supplies the error text. The handler keeps no fields of its own, so
 * ServiceProxyFactory can share one instance between its proxies. The base URL and the consumer
 * credentials are looked up again on every call.
 */
package com.pelmetor.rf.proxy;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.pelmetor.af.bean.GaeAppStructBean;
import com.pelmetor.af.bean.ScriptFileBean;
import com.pelmetor.af.bean.StyleFileBean;
import com.pelmetor.rf.auth.ConsumerRegistry;
import com.pelmetor.rf.config.Config;
import com.pelmetor.ws.BaseException;
import com.pelmetor.ws.GaeAppStruct;
import com.pelmetor.ws.ScriptFile;
import com.pelmetor.ws.StyleFile;
import com.pelmetor.ws.core.StringCursor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.logging.Logger;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.basic.DefaultOAuthConsumer;
import oauth.signpost.exception.OAuthException;

/**
 * Calls the remote file web service for a service interface's proxy. Each call is an HTTP POST to
 * baseurl/ServiceInterfaceName/methodName whose body is a JSON object of the arguments by
 * parameter name, signed with OAuth with the default consumer of ConsumerRegistry. The answer
 * {"result": ..., "cursor": ...} gives the return value, and its cursor moves the StringCursor
 * passed in. Failures on the way become a BaseException.
 */
public class RemoteServiceInvocationHandler implements InvocationHandler {

    private static final Logger log = Logger.getLogger(RemoteServiceInvocationHandler.class.getName());
    private static final String CONFIG_KEY_SERVICE_BASE_URL = "filestoaweb.service.baseurl";

    /**
     * The abstract type mappings let the mapper build ScriptFileBean, StyleFileBean and
     * GaeAppStructBean where a return type names only the interface; without them, Jackson cannot
     * build the interface types.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper().registerModule(new SimpleModule()
            .addAbstractTypeMapping(ScriptFile.class, ScriptFileBean.class)
            .addAbstractTypeMapping(StyleFile.class, StyleFileBean.class)
            .addAbstractTypeMapping(GaeAppStruct.class, GaeAppStructBean.class));

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Map<String, Object> call = new LinkedHashMap<String, Object>();
        StringCursor forwardCursor = null;
        // The keys are reflected parameter names, which are the declared names only when the
        // interfaces are compiled with -parameters; otherwise they are arg0, arg1 and so on.
        // Looping over the parameters rather than over args also covers methods with no
        // parameters, for which the proxy passes a null args array.
        Parameter[] parameters = method.getParameters();
        for (int i = 0; i < parameters.length; i++) {
            Object arg = args[i];
            if (arg instanceof StringCursor) {
                forwardCursor = (StringCursor) arg;
                // A cursor goes out as its web-safe string and is remembered, so that the answer's
                // cursor can be written back into the same object the caller holds.
                arg = forwardCursor.getWebSafeString();
            }
            call.put(parameters[i].getName(), arg);
        }
        // Read on each call, so a system property set later still points the proxies elsewhere.
        String url = Config.getInstance().getString(CONFIG_KEY_SERVICE_BASE_URL, "")
                + "/" + method.getDeclaringClass().getSimpleName() + "/" + method.getName();
        JsonNode answer = post(url, MAPPER.writeValueAsBytes(call));
        if (forwardCursor != null) {
            // path() yields a missing node rather than null when the answer has no cursor, so
            // textValue() gives null and the cursor is cleared instead of an exception being
            // thrown.
            forwardCursor.setWebSafeString(answer.path("cursor").textValue());
        }
        // The generic return type keeps the element type, so a List<ScriptFile> result becomes a
        // list of ScriptFileBean; a missing result gives null.
        return MAPPER.convertValue(answer.get("result"), MAPPER.constructType(method.getGenericReturnType()));
    }

    private static JsonNode post(String url, byte[] body) throws BaseException {
        log.fine("POST " + url);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            // The consumer signs the connection by adding a header, so it must run before
            // getOutputStream opens the connection, after which the request headers can no longer
            // change.
            OAuthConsumer consumer = new DefaultOAuthConsumer(ConsumerRegistry.getInstance().getDefaultConsumerKey(),
                    ConsumerRegistry.getInstance().getDefaultConsumerSecret());
            consumer.sign(connection);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            int status = connection.getResponseCode();
            // Any status outside 200 to 299 is an error; for example, a 404 surfaces as a
            // BaseException whose message starts with "404 " followed by the error body.
            if (status < 200 || status >= 300) {
                throw new BaseException(status + " " + readMessage(connection), null);
            }
            return MAPPER.readTree(connection.getInputStream());
        } catch (IOException e) {
            throw new BaseException("Cannot call " + url + ": " + e.getMessage(), e);
        } catch (OAuthException e) {
            throw new BaseException("Cannot sign the call to " + url + ": " + e.getMessage(), e);
        }
    }

    private static String readMessage(HttpURLConnection connection) throws IOException {
        InputStream error = connection.getErrorStream();
        if (error == null) {
            return connection.getResponseMessage();
        }
        // The \A delimiter matches only at the start of the input, so next() returns the whole
        // error body; an empty body falls back to the status line's message.
        Scanner scanner = new Scanner(error, "UTF-8").useDelimiter("\\A");
        String message = scanner.hasNext() ? scanner.next() : connection.getResponseMessage();
        scanner.close();
        return message;
    }

}
