// Backend stand-in (not the real server): the inbox, promo and push endpoints — one message read (which
// marks it read) and deleted, on the agent's messages that HomeApi keeps; the list of all promos (seed:
// data/inbox.json); and the agent's push token registration.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class InboxApi {
    // Keyed by the Agent object, so a Store.reset() forgets the tokens.
    private static final Map<Agent, String> TOKENS = Collections.synchronizedMap(new WeakHashMap<>());

    private InboxApi() {
    }

    /** The push token last registered for the agent, or null. */
    public static String token(Agent agent) {
        return TOKENS.get(agent);
    }

    private static JsonObject message(Agent agent, String id) throws Fail {
        List<JsonObject> list = HomeApi.messages(agent);
        synchronized (list) {
            for (JsonObject m : list)
                if (m.get("id").getAsString().equals(id))
                    return m;
        }
        throw new Fail("Pesan tidak ditemukan");
    }

    public static void register(Backend b) {
        JsonObject seed = b.store.seed("inbox");
        String img = b.baseUrl() + "img/";

        // udata: the message id; answers the message and marks it read
        b.route("Content/get_message", req -> {
            JsonObject m = message(req.agent, req.udata);
            m.addProperty("read", true);
            JsonObject d = new JsonObject();
            for (String k : new String[]{"id", "title", "tanggal", "jam", "from"})
                d.add(k, m.get(k));
            d.add("message", m.get("body"));
            d.addProperty("img", b.baseUrl() + "icon_android/"
                    + (m.get("title").getAsString().equals("Tiket deposit Hangus") ? "topup_hangus" : "topup_sukses") + ".png");
            JsonObject o = Backend.ok();
            o.add("datas", d);
            return o;
        });

        // udata: the message id
        b.route("Content/delete_message", req -> {
            JsonObject m = message(req.agent, req.udata);
            HomeApi.messages(req.agent).remove(m);
            return Backend.ok();
        });

        b.route("Produk/list_all_promo", req -> {
            JsonArray datas = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("promos")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject d = new JsonObject();
                d.addProperty("img", img + p.get("img").getAsString() + ".png");
                d.add("title", p.get("title"));
                d.addProperty("url", img + p.get("page").getAsString() + ".png");
                d.add("waktu", p.get("waktu"));
                datas.add(d);
            }
            JsonObject o = Backend.ok();
            o.addProperty("saldo", req.agent.saldo);
            o.add("datas", datas);
            return o;
        });

        // udata: the device's push token
        b.route("Content/register_token_fcm", req -> {
            if (req.udata.isEmpty())
                throw new Fail("Token kosong");
            TOKENS.put(req.agent, req.udata);
            return Backend.ok();
        });
    }
}
