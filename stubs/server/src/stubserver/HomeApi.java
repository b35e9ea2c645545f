// Backend stand-in (not the real server): the main menu (balance, agent data, home page texts, banners,
// product menu with categories, unread message count) and the agent's message list. The messages are
// kept here per agent (seed: data/home.json) and are also read, marked read and deleted by InboxApi
// through HomeApi.messages(agent).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class HomeApi {
    private static JsonObject seed;
    // Keyed by the Agent object, so a Store.reset() (new Agent objects) starts from the seed again.
    private static final Map<Agent, List<JsonObject>> MESSAGES = Collections.synchronizedMap(new WeakHashMap<>());

    private HomeApi() {
    }

    /**
     * The agent's messages, oldest first, as a live list (id, title, body, from, tanggal dd-MM-yyyy,
     * jam HH:mm, read). Callers that change it synchronize on it.
     */
    public static List<JsonObject> messages(Agent agent) {
        synchronized (MESSAGES) {
            return MESSAGES.computeIfAbsent(agent, a -> {
                List<JsonObject> list = Collections.synchronizedList(new ArrayList<>());
                JsonArray seeded = seed.getAsJsonObject("messages").getAsJsonArray(a.username);
                if (seeded != null) {
                    for (JsonElement e : seeded)
                        list.add(e.getAsJsonObject().deepCopy());
                }
                return list;
            });
        }
    }

    static int unread(Agent agent) {
        List<JsonObject> list = messages(agent);
        synchronized (list) {
            int n = 0;
            for (JsonObject m : list)
                if (!m.get("read").getAsBoolean())
                    n++;
            return n;
        }
    }

    public static void register(Backend b) {
        seed = b.store.seed("home");
        String img = b.baseUrl() + "img/";

        b.route("Content/menu_new", req -> {
            Agent a = req.agent;
            JsonObject data = new JsonObject();
            data.addProperty("id_loket", a.idLoket);
            data.addProperty("nama_loket", a.name);
            data.addProperty("id_setor", a.idSetor);
            data.addProperty("kewajiban", String.valueOf(a.kewajiban));
            data.addProperty("running_text", seed.get("running_text").getAsString());
            data.addProperty("banner_promo", img + seed.get("banner_promo").getAsString() + ".png");
            JsonArray banners = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("banners"))
                banners.add(img + e.getAsString() + ".png");
            data.add("banner", banners);
            data.addProperty("new_message", String.valueOf(unread(a)));
            JsonArray menu = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("menu")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.addProperty("img", img + m.get("img").getAsString() + ".png");
                menu.add(m);
            }
            data.add("menu", menu);
            JsonArray categories = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("categories")) {
                JsonObject c = new JsonObject();
                c.addProperty("title", e.getAsString());
                categories.add(c);
            }
            data.add("category", categories);

            JsonObject o = Backend.ok();
            o.addProperty("saldo", a.saldo);
            JsonArray datas = new JsonArray();
            datas.add(data);
            o.add("datas", datas);
            return o;
        });

        // Grouped by date, newest date and newest message first; no "datas" when the inbox is empty.
        b.route("Content/message", req -> {
            List<JsonObject> list = messages(req.agent);
            Map<String, JsonArray> byDate = new LinkedHashMap<>();
            synchronized (list) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    JsonObject m = list.get(i);
                    JsonObject item = new JsonObject();
                    item.addProperty("id", m.get("id").getAsString());
                    item.addProperty("title", m.get("title").getAsString());
                    item.addProperty("jam", m.get("jam").getAsString());
                    item.addProperty("from", m.get("from").getAsString());
                    item.addProperty("new_message", m.get("read").getAsBoolean() ? "0" : "1");
                    byDate.computeIfAbsent(m.get("tanggal").getAsString(), k -> new JsonArray()).add(item);
                }
            }
            JsonObject o = Backend.ok();
            if (!byDate.isEmpty()) {
                JsonArray datas = new JsonArray();
                for (Map.Entry<String, JsonArray> e : byDate.entrySet()) {
                    JsonObject d = new JsonObject();
                    d.addProperty("tanggal", e.getKey());
                    d.add("msg", e.getValue());
                    datas.add(d);
                }
                o.add("datas", datas);
            }
            return o;
        });
    }
}
