/*
 * Stand-in for the app's backend (every host in HttpUrlUtils, RetrofitAPIDomain, BaseUrlServiceHelper,
 * CollectClassfiFragment and the GetSections URLs), which cannot be had here. One HTTP server on
 * 127.0.0.1 serves all hosts by path; the app is pointed at it by the "koudai.origin" setting.
 * Answers are computed from the request, the shipped seed data (seed/*.json) and the state kept in
 * memory; each domain registers its paths (AccountApi, ...).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class StandInServer extends Dispatcher {

    /** A path's answer: a bean-like object written as JSON, or a MockResponse as it is. */
    public interface Handler {
        Object answer(Req req) throws Exception;
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Gson gson = new GsonBuilder().create();
    public final Store store = new Store();
    /** The question bank's state (answers, collections, paper attempts), also read by NotesApi. */
    public QuestionBankApi questionBank;
    /** The analyses (notes) and their likes (set by NotesApi), for tests that read them. */
    public NotesApi notes;
    /** The update and push-tag domain (set by UpdatePushApi), for tests that change the current release. */
    public UpdatePushApi update;
    /** The "myself" domain (set by MyselfApi), for tests that read its notices and agreements. */
    public MyselfApi myself;
    /** The courses and lives domain (set by CourseLiveApi), whose live rows the home page shows too. */
    public CourseLiveApi courseLive;
    /** The cart and order domain (set by CartOrderApi), for tests that read orders or mark one paid. */
    public CartOrderApi cartOrder;
    /** The paths asked for, in the order they came, for tests that wait on the app's calls. */
    public final List<String> served = new CopyOnWriteArrayList<>();

    /** Starts the server on a free port and points the app at it. */
    public static StandInServer start() throws IOException {
        StandInServer s = new StandInServer();
        new AccountApi(s);
        new CatalogApi(s);
        new CourseLiveApi(s);
        new CartOrderApi(s);
        new MyselfApi(s);
        new QuestionBankApi(s);
        new NotesApi(s);
        new UpdatePushApi(s);
        s.server.setDispatcher(s);
        s.server.start(0);
        System.setProperty("koudai.origin", s.origin());
        return s;
    }

    public String origin() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public void stop() throws IOException {
        System.clearProperty("koudai.origin");
        server.shutdown();
    }

    /** Registers the answer of one path (without host, leading or trailing slash; any case). */
    public void on(String path, Handler handler) {
        handlers.put(path.toLowerCase(Locale.ROOT), handler);
    }

    /** One seed file (seed/NAME.json), as shipped. */
    public JsonObject seed(String name) {
        try (InputStreamReader in = new InputStreamReader(
                StandInServer.class.getResourceAsStream("seed/" + name + ".json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        Req req = new Req(request, store);
        served.add(req.path);
        Handler handler = handlers.get(req.path.toLowerCase(Locale.ROOT));
        if (handler == null) {
            return new MockResponse().setResponseCode(404);
        }
        try {
            Object out;
            // Requests arrive on several threads; their handlers run one at a time, under the store's lock.
            synchronized (store) {
                out = handler.answer(req);
            }
            if (out instanceof MockResponse) {
                return (MockResponse) out;
            }
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(out instanceof JsonElement ? out.toString() : gson.toJson(out));
        } catch (Exception e) {
            e.printStackTrace();
            return new MockResponse().setResponseCode(500);
        }
    }

    /** The main host's envelope: ResultCode "0" and the data. */
    public static Map<String, Object> ok(Object data) {
        return envelope("0", "成功", data);
    }

    /** A refusal the app shows as a toast of its Message. */
    public static Map<String, Object> fail(String message) {
        return envelope("1", message, null);
    }

    /** ResultCode "9": the token is not known; the app clears the user and asks for a new login. */
    public static Map<String, Object> expired() {
        return envelope("9", "登录已过期，请重新登录", null);
    }

    private static Map<String, Object> envelope(String code, String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("ResultCode", code);
        map.put("Message", message);
        map.put("Data", data);
        return map;
    }
}
