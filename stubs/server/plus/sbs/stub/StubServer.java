/*
 * Stand-in for the recharge backend the app talks to (not the real server): a small HTTP server on
 * 127.0.0.1 that keeps its state in memory, seeded from stubs/server/data/*.json, and computes
 * every reply from that state and the request. Start it on its own with the port as argument.
 */
package plus.sbs.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StubServer {

    /** One endpoint: the decrypted KEY_DATA map and the raw form fields in, the reply out. */
    public interface Endpoint {
        JSONObject reply(Map<String, String> data, Map<String, String> form) throws Exception;
    }

    private static final SecretKeySpec KEY = new SecretKeySpec("SbsPlusFlexiLoad".getBytes(StandardCharsets.UTF_8), "AES");
    private static final String DIR = "stubs/server/";

    public final JSONObject state = new JSONObject();
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final HttpServer http;

    public StubServer(int port) throws Exception {
        File[] seeds = new File(DIR + "data").listFiles();
        Arrays.sort(seeds);
        for (File seed : seeds) {
            JSONObject part = new JSONObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> keys = part.keys(); keys.hasNext(); ) {
                String key = keys.next();
                state.put(key, part.get(key));
            }
        }
        route("device", (data, form) -> state.getJSONArray("blocked_devices").toString().contains("\"" + form.get("KEY_DEVICE") + "\"")
                ? refuse("This device is blocked. Please contact your provider.") : ok());
        route("login", this::login);
        route("profile", (data, form) -> {
            JSONObject user = user(), reply = ok();
            for (String key : new String[]{"balance", "fullname", "email", "mobile", "notice", "pinDate", "passDate"}) {
                reply.put(key, user.get(key));
            }
            return reply;
        });
        SendEndpoints.register(this);
        InterEndpoints.register(this);
        HistoryEndpoints.register(this);
        PaymentEndpoints.register(this);
        ReportEndpoints.register(this);
        ResellerEndpoints.register(this);
        AccountEndpoints.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(Integer.parseInt(args[0]));
        System.out.println("Stand-in server at http://127.0.0.1:" + server.port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String endpoint, Endpoint handler) {
        routes.put(endpoint, handler);
    }

    public JSONObject user() {
        return state.optJSONObject("user");
    }

    public static JSONObject ok() throws Exception {
        return new JSONObject().put("success", 1);
    }

    public static JSONObject refuse(String message) throws Exception {
        return new JSONObject().put("success", 0).put("error", message);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private JSONObject login(Map<String, String> data, Map<String, String> form) throws Exception {
        JSONObject user = user();
        if (!user.getString("username").equals(data.get("KEY_USERNAME")) || !user.getString("password").equals(data.get("KEY_PASSWORD"))
                || !user.getString("pin").equals(data.get("KEY_USERPIN"))) {
            return refuse("Wrong user name, password or PIN.");
        }
        user.put("userKey", UUID.randomUUID().toString());
        state.getJSONArray("access_logs").put(new JSONObject().put("ip", "127.0.0.1").put("time", now())
                .put("event", "Login").put("activity", "Logged in from device " + form.get("KEY_DEVICE")));
        JSONArray packs = new JSONArray();
        JSONArray operators = state.getJSONArray("operators");
        for (int i = 0; i < operators.length(); i++) {
            JSONArray own = operators.getJSONObject(i).getJSONArray("packs");
            for (int j = 0; j < own.length(); j++) {
                packs.put(new JSONObject(own.getJSONObject(j).toString()).put("operator_id", operators.getJSONObject(i).get("id")));
            }
        }
        return ok().put("userKey", user.get("userKey")).put("type", user.get("type"))
                .put("services", state.get("services")).put("operators", operators).put("packs", packs);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        int status = 200;
        try {
            File image = new File(DIR + path);
            if (path.startsWith("images/") && image.isFile()) {
                body = Files.readAllBytes(image.toPath());
            } else if (!"POST".equals(exchange.getRequestMethod()) || !routes.containsKey(path)) {
                status = 404;
                body = "Not found".getBytes(StandardCharsets.UTF_8);
            } else {
                Map<String, String> form = parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), "&", "=", true);
                Map<String, String> data = new HashMap<>();
                if (form.containsKey("KEY_DATA")) {
                    String map = decrypt(new String(Base64.getDecoder().decode(form.get("KEY_DATA")), StandardCharsets.UTF_8));
                    data = parse(map.substring(1, map.length() - 1), ", (?=KEY_)", "=", false);
                }
                boolean open = path.equals("login") || path.equals("device");
                JSONObject reply;
                if (state.getJSONArray("blocked_ips").toString().contains("\"" + exchange.getRemoteAddress().getAddress().getHostAddress() + "\"")) {
                    reply = new JSONObject().put("success", 3);
                } else if (open || String.valueOf(form.get("KEY_USERKEY")).equals(user().optString("userKey"))) {
                    reply = routes.get(path).reply(data, form);
                } else {
                    reply = new JSONObject().put("success", 2);
                }
                body = encrypt(reply.toString()).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            body = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String text, String separator, String assign, boolean urlEncoded) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String pair : text.split(separator)) {
            int at = pair.indexOf(assign);
            if (at > 0) {
                String value = pair.substring(at + 1);
                map.put(pair.substring(0, at), urlEncoded ? URLDecoder.decode(value, "UTF-8") : value);
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static String encrypt(String plain) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KEY, new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[16 + sealed.length];
        System.arraycopy(iv, 0, out, 0, 16);
        System.arraycopy(sealed, 0, out, 16, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }

    public static String decrypt(String text) throws Exception {
        byte[] in = Base64.getDecoder().decode(text);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, KEY, new IvParameterSpec(in, 0, 16));
        return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
    }
}
