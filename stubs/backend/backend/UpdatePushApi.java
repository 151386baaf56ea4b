/*
 * Part of the backend stand-in (see StandInServer): the paths of app update and push tags.
 * The update answer compares the app's version with the current release (from seed/update.json,
 * changeable by a test through release); the push tags are kept per JPush registration id.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static backend.StandInServer.fail;
import static backend.StandInServer.ok;

public class UpdatePushApi {

    /** One device as registered for pushes. */
    public static class Device {
        public String username;
        public int appFromType;
        public List<String> tags;
    }

    /** Registration id to the device registered under it. */
    public final Map<String, Device> devices = new ConcurrentHashMap<>();
    private final JsonArray releases;
    private volatile JsonObject current;
    private volatile int force;

    UpdatePushApi(StandInServer s) {
        s.update = this;
        JsonObject seed = s.seed("update");
        releases = seed.getAsJsonArray("releases");
        JsonObject start = seed.getAsJsonObject("current");
        release(start.get("version").getAsString(), start.get("is_force").getAsInt() != 0);

        s.on("appversion/getversion", req -> {
            JsonObject offered = current;
            boolean newer = compare(offered.get("version").getAsString(), req.str("version")) > 0;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", offered.get("id").getAsString());
            data.put("version", offered.get("version").getAsString());
            data.put("description", offered.get("description").getAsString());
            data.put("device_type", "android");
            data.put("file_url", s.origin() + "/" + offered.get("file").getAsString());
            data.put("isNeedUpdate", newer ? 1 : 0);
            data.put("is_force", newer ? force : 0);
            return ok(data);
        });
        s.on("app/JPushTags.ashx", req -> {
            if (!"add".equals(req.str("t"))) {
                return fail("不支持的操作");
            }
            String registrationId = req.str("RegistrationID");
            if (registrationId == null || registrationId.isEmpty()) {
                return fail("RegistrationID不能为空");
            }
            Device device = new Device();
            device.username = req.str("Username");
            device.appFromType = req.num("AppFromType", 0);
            device.tags = new ArrayList<>();
            String classIds = req.str("SysClassIds");
            for (String id : (classIds == null ? "" : classIds).split(",")) {
                if (!id.trim().isEmpty()) {
                    device.tags.add(id.trim());
                }
            }
            devices.put(registrationId, device);
            return ok(String.join(",", device.tags));
        });
    }

    /** Makes the seed's release of this version the current one, forced or not. */
    public void release(String version, boolean forced) {
        for (JsonElement e : releases) {
            if (e.getAsJsonObject().get("version").getAsString().equals(version)) {
                current = e.getAsJsonObject();
                force = forced ? 1 : 0;
                return;
            }
        }
        throw new IllegalArgumentException("no release " + version);
    }

    /** Compares dotted versions part by part as numbers; a missing part counts as 0. */
    static int compare(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(part(x, i), part(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
