// Backend stand-in (not the real server): the account tools' endpoints — the status check's product list and
// the status check for reprints, FAQ, profile, change password and the terms page. Seed data: data/tools.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public final class ToolsApi {

    private ToolsApi() {
    }

    public static void register(Backend b) {
        JsonObject seed = b.store.seed("tools");

        // the status check's product picker: the bill products, by the codes their payments are recorded under
        b.route("Content/menu_all", req -> {
            JsonArray datas = new JsonArray();
            for (Map.Entry<String, JsonElement> e : b.store.seed("bills").getAsJsonObject("products").entrySet()) {
                JsonObject p = new JsonObject();
                p.addProperty("kode", e.getKey());
                p.addProperty("nama", e.getValue().getAsJsonObject().get("name").getAsString());
                datas.add(p);
            }
            JsonObject o = Backend.ok();
            o.add("datas", datas);
            o.addProperty("saldo", req.agent.saldo);
            return o;
        });

        // udata "product code|customer number|yyyy-MM-dd": the agent's latest transaction that matches
        b.route("Trx/cek_status", req -> {
            List<Trx> trx = b.store.trx(req.agent);
            for (int i = trx.size() - 1; i >= 0; i--) {
                Trx t = trx.get(i);
                if (t.product.equalsIgnoreCase(req.f(0).trim()) && t.idpel.equals(req.f(1).trim())
                        && t.time.startsWith(req.f(2).trim())) {
                    JsonObject o = Backend.ok();
                    o.addProperty("trxid", t.id);
                    o.addProperty("infoStruk", t.receipt);
                    return o;
                }
            }
            throw new Fail("Transaksi tidak ditemukan");
        });

        b.route("Content/faq", req -> {
            JsonArray datas = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("faq")) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                q.addProperty("image", b.baseUrl() + q.get("image").getAsString());
                datas.add(q);
            }
            JsonObject o = Backend.ok();
            o.add("datas", datas);
            return o;
        });

        b.route("Content/profile", req -> {
            Agent a = req.agent;
            JsonObject user = new JsonObject();
            user.addProperty("id", a.idLoket);
            user.addProperty("nama", a.name);
            user.addProperty("alamat", a.address);
            user.addProperty("telepon", a.phone);
            JsonObject account = new JsonObject();
            account.addProperty("username", a.username);
            JsonArray users = new JsonArray();
            users.add(account);
            JsonObject datas = new JsonObject();
            datas.add("dataUser", user);
            datas.add("users", users);
            JsonObject o = Backend.ok();
            o.addProperty("saldo", a.saldo);
            o.add("datas", datas);
            return o;
        });

        // ppid "username|old password" (a wrong old password fails the sign-in), udata = the new password
        b.route("Auth/chgpwd", req -> {
            if (req.udata.length() < 6) {
                throw new Fail("Password baru minimal 6 karakter");
            }
            req.agent.password = req.udata;
            return Backend.ok();
        });

        b.route("Content2/syarat", req -> {
            JsonObject o = Backend.ok();
            o.addProperty("datas", seed.get("syarat").getAsString());
            return o;
        });
    }
}
