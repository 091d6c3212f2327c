/*
 * Stand-in for the app's backend server, which can't be had here. An HTTP server on loopback that
 * speaks the app's wire protocol (JulunRequestHeaderWrapInterceptor / HeaderInfoHelper / AesUtil):
 * the body {"data": AES(json)} and the x-inf header are AES-encrypted under a per-request key that
 * x-arg carries RSA-encrypted under this server's public key; the reply is the Root envelope
 * {"code","message","data"} AES-encrypted under the same key. Endpoints keep real in-memory state.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {

    /** The private half of the key pair whose public half HeaderInfoHelper holds. */
    private static final String RSA_PRIVATE_KEY =
            "MIICeAIBADANBgkqhkiG9w0BAQEFAASCAmIwggJeAgEAAoGBAPaj/NqtslaeKfQ4seEivPWNotCgGDck/b1p2F3Qt8W+WsfTwJ+57GRsoiiJxc7gVXaDiLLdvUXMoYA9D3Zz8RsnFNTlkUA7+2+nSHskvqtKyp1zBwlvNgDRjQ28dqIbhWipBrIFCW23L0RnaiIBjdB8anvoIJotm5s70cW1cQKLAgMBAAECgYEAq5CfDy7MY1xaKrxVYBpd/yGrJBx5O8LLjrrV+0x4yWEEnQQ7deBLBABdPH25z5JVYL9Wk7WTN76EiUPwQaGdELyaNfp4ed56q/oudGuCfhKAaLZuJZ6GSpcQ1pCAAlbrtEJlPneywrOvR8usIs30fJ9zb+lJLJjbDhNWs6iiHqECQQD/NtByjxsBiHy6bEaxfPgUm3zu3LbMFh0Ymb3qlQXMO2KXp0X1OilhCSSK76MBhBHvD3O+rEOyl4mN2JcExnUNAkEA92ZqOJIgEWKmb+mfYYpJ2+rqB6RhnZlyqdBxCKEbKLAYitbNljF1IgDc4qIsMXskCTvEro73nKS/AXugCY+f9wJBAKzSFods5rG8FhI7Xge0g12ZCRnK9jHvS5asDVH7xehN0m61hAcScpDWGxvGOJC/OVG0GgHlLxaRzUDziRhft0UCQBr43nHGdJqQn8apuMeglQbV6KfmowHUneynnfsr3VMlR7ezTXynbbbEU1CeD6VhYH9lNb82NQat62kU+lCwiOcCQQDVrbgltpye/+jpLg9lX/gmo2rOxDKwmWZpdurNc569c+iP+iHZf0B/6hrzo4bhNli6Sx5IhWxqu8hDVZMKnu79";

    /** A failed call: the Root envelope carries this code and message instead of data. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One decoded request. */
    public static class Call {
        public final String path;
        public final JSONObject body;
        /** The x-inf device fields: s session, i device id, L language, ... */
        public final Map<String, String> info;
        public final Store store;
        /** The raw body of a multipart (unencrypted) request, else null. */
        public final byte[] multipart;
        public final String contentType;

        Call(String path, JSONObject body, Map<String, String> info, Store store, byte[] multipart, String contentType) {
            this.path = path;
            this.body = body;
            this.info = info;
            this.store = store;
            this.multipart = multipart;
            this.contentType = contentType;
        }

        /** The signed-in account; a call without a valid session fails with 401. */
        public Store.Account user() {
            Store.Account account = store.accountOfSession(info.get("s"));
            if (account == null) {
                throw new Fail(401, "Please log in again");
            }
            return account;
        }

        public String str(String key) {
            String v = body.getString(key);
            return v == null ? "" : v;
        }

        public long num(String key) {
            Long v = body.getLong(key);
            return v == null ? 0 : v;
        }
    }

    public interface Endpoint {
        Object handle(Call call);
    }

    public final Store store = new Store();
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    /** Web pages the app opens in its web views, by their path below the server URL, served on a plain GET. */
    final Map<String, String> pages = new ConcurrentHashMap<>();
    private final PrivateKey privateKey;
    private HttpServer server;

    public BackendServer() {
        try {
            privateKey = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(RSA_PRIVATE_KEY)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Endpoints.register(this);
    }

    public void on(String path, Endpoint endpoint) {
        if (endpoints.put(path, endpoint) != null) {
            throw new IllegalStateException("registered twice: " + path);
        }
    }

    /** Runs an endpoint as the given user (another user of the backend, played by a test) and returns its data. */
    public Object act(Store.Account user, String path, JSONObject body) {
        Map<String, String> info = new HashMap<>();
        synchronized (store) {
            info.put("s", store.openSession(user));
            return endpoints.get(path).handle(new Call(path, body, info, store, null, null));
        }
    }

    /** Starts on the loopback address; port 0 takes a free port. */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/play/", WalletEndpoints::play);
        server.createContext("/", this::serve);
        server.createContext("/im/", new ImServer(store)::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return this;
    }

    /** The base URL the app's "url" setting points at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String file = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String page = pages.get(file);
        byte[] uploaded;
        synchronized (store) {
            // the RTC stand-in keeps its channel membership here, in plain text (AgoraEndpoints.rtc)
            uploaded = file.startsWith("rtc/") ? AgoraEndpoints.rtc(store, file.substring(4), exchange.getRequestURI().getQuery())
                    : page != null ? page.getBytes(StandardCharsets.UTF_8) : store.uploads.get(file);
        }
        if (uploaded != null && "GET".equals(exchange.getRequestMethod())) {
            // a web page, or an uploaded file served back as it was sent, as the object store's public address does
            if (page != null) {
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            }
            exchange.sendResponseHeaders(200, uploaded.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(uploaded);
            }
            return;
        }
        String aesKey = null;
        Map<String, Object> root = new LinkedHashMap<>();
        try {
            String arg = exchange.getRequestHeaders().getFirst("x-arg");
            if (arg == null) {
                throw new Fail(400, "missing x-arg");
            }
            aesKey = rsaDecrypt(arg);
            String inf = exchange.getRequestHeaders().getFirst("x-inf");
            Map<String, String> info = parseInfo(inf == null ? "" : aesDecrypt(inf, aesKey));
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "").trim();
            byte[] raw = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            JSONObject body = new JSONObject();
            byte[] multipart = null;
            if (contentType != null && contentType.startsWith("multipart/")) {
                multipart = raw;
            } else if (raw.length > 0) {
                String wrapped = JSON.parseObject(new String(raw, StandardCharsets.UTF_8)).getString("data");
                String plain = aesDecrypt(wrapped, aesKey);
                if (plain != null && !plain.trim().isEmpty()) {
                    body = JSON.parseObject(plain);
                }
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                throw new Fail(404, "No such endpoint: " + path);
            }
            Object data;
            synchronized (store) {
                data = endpoint.handle(new Call(path, body, info, store, multipart, contentType));
            }
            root.put("code", 0);
            root.put("message", "");
            root.put("data", data == null ? new JSONObject() : data);
        } catch (Fail f) {
            root.put("code", f.code);
            root.put("message", f.getMessage());
        } catch (Exception e) {
            root.put("code", 500);
            root.put("message", String.valueOf(e));
        }
        String json = JSON.toJSONString(root, SerializerFeature.DisableCircularReferenceDetect);
        byte[] out = (aesKey == null ? json : aesEncrypt(json, aesKey)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> parseInfo(String inf) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String pair : inf.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private String rsaDecrypt(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    private static Cipher aes(String key, int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.US_ASCII), 16), "AES"));
        return cipher;
    }

    static String aesDecrypt(String base64, String key) throws Exception {
        return new String(aes(key, Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    static String aesEncrypt(String text, String key) {
        try {
            return Base64.getEncoder().encodeToString(aes(key, Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
