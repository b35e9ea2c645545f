// Backend stand-in (not the real server): phone credit, data packages, e-wallet and e-money top-ups.
// Products and prices come from data/purchase.json. A purchase finds the product, checks the number,
// checks and debits the agent's balance through Store.pay (which records the transaction with its
// receipt text) and answers with the receipt the receipt screen shows.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.NumberFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class PurchaseApi {

    /** One product that can be bought: its code, name, price and the group it belongs to. */
    static final class Product {
        String kode, nama, group, provider;
        long harga;
    }

    private static JsonObject seed;
    private static final Map<String, Product> PRODUCTS = new LinkedHashMap<>();

    private PurchaseApi() {
    }

    public static void register(Backend b) {
        seed = b.store.seed("purchase");
        PRODUCTS.clear();
        for (JsonElement e : seed.getAsJsonArray("providers")) {
            JsonObject p = e.getAsJsonObject();
            add(p.getAsJsonArray("pulsa"), "PULSA", p.get("kode").getAsString());
            add(p.getAsJsonArray("data"), "PAKET DATA", p.get("kode").getAsString());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("topup").entrySet()) {
            JsonObject t = e.getValue().getAsJsonObject();
            add(t.getAsJsonArray("denom"), "TOP UP " + t.get("produk").getAsString().toUpperCase(Locale.ROOT), null);
        }
        String img = b.baseUrl() + "img/";

        b.route("Produk/list_provider", req -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("providers")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject i = new JsonObject();
                i.addProperty("kode", p.get("kode").getAsString());
                i.addProperty("nama", p.get("nama").getAsString());
                items.add(i);
            }
            JsonObject o = Backend.ok();
            o.add("items", items);
            o.addProperty("saldo", req.agent.saldo);
            return o;
        });

        // udata "TELE-PULSA-ELEKTRIK|<provider kode>"; prices as "10,000".
        b.route("Produk/list_denom", req -> {
            if (!"TELE-PULSA-ELEKTRIK".equals(req.f(0))) {
                throw new Fail("Produk tidak dikenal");
            }
            JsonObject provider = provider(req.f(1));
            if (provider == null) {
                throw new Fail("Provider tidak dikenal");
            }
            JsonArray items = new JsonArray();
            for (JsonElement e : provider.getAsJsonArray("pulsa")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject i = new JsonObject();
                i.addProperty("kode", d.get("kode").getAsString());
                i.addProperty("nama", d.get("nama").getAsString());
                i.addProperty("harga", String.format(Locale.US, "%,d", d.get("harga").getAsLong()));
                items.add(i);
            }
            JsonObject o = Backend.ok();
            o.add("items", items);
            o.addProperty("saldo", req.agent.saldo);
            return o;
        });

        // udata "<group>|<code>" ("DANA|DANA", "EMONEY|BNI", ...) or "PAKET-INTERNET|<first 4 digits>".
        // A number of no known operator gives a product with an empty name.
        b.route("Content/denom", req -> {
            JsonObject data = new JsonObject();
            if ("PAKET-INTERNET".equals(req.f(0))) {
                JsonObject provider = providerOfNumber(req.f(1));
                if (provider == null) {
                    data.addProperty("produk", "");
                } else {
                    data.addProperty("produk", "Paket Data " + provider.get("nama").getAsString());
                    data.addProperty("img", img + provider.get("img").getAsString() + ".png");
                    data.addProperty("ket", "Kuota masuk ke nomor pelanggan");
                    data.addProperty("bg_color", "#1565C0");
                    data.addProperty("txt_color", "#FFFFFF");
                    data.add("denom", denoms(provider.getAsJsonArray("data")));
                }
            } else {
                JsonObject t = seed.getAsJsonObject("topup").getAsJsonObject(req.udata);
                if (t == null) {
                    throw new Fail("Produk tidak dikenal");
                }
                data.addProperty("produk", t.get("produk").getAsString());
                data.addProperty("img", img + t.get("img").getAsString() + ".png");
                data.addProperty("ket", t.get("ket").getAsString());
                data.addProperty("bg_color", t.get("bg_color").getAsString());
                data.addProperty("txt_color", t.get("txt_color").getAsString());
                data.add("denom", denoms(t.getAsJsonArray("denom")));
            }
            JsonObject o = Backend.ok();
            o.addProperty("saldo", req.agent.saldo);
            JsonArray datas = new JsonArray();
            datas.add(data);
            o.add("datas", datas);
            return o;
        });

        Backend.Handler purchase = req -> purchase(b, req);
        b.route("Purchase/pulsa", purchase);
        b.route("Purchase_dev/pulsa", purchase);
    }

    /** udata "<product kode>|<phone or card number>". */
    private static JsonObject purchase(Backend b, Req req) throws Fail {
        Product p = PRODUCTS.get(req.f(0));
        if (p == null) {
            throw new Fail("Produk tidak dikenal");
        }
        String nomor = req.f(1).trim();
        if (!nomor.matches("[0-9]{8,20}")) {
            throw new Fail("Nomor tujuan tidak valid");
        }
        if (p.provider != null) {
            JsonObject owner = providerOfNumber(nomor);
            if (owner == null || !owner.get("kode").getAsString().equals(p.provider)) {
                throw new Fail("Nomor tidak sesuai dengan operator " + provider(p.provider).get("nama").getAsString());
            }
        }
        Trx t = b.store.pay(req.agent, p.kode, p.nama, nomor, p.harga, 0, "");
        t.receipt = String.join("|",
                "SIPOINT - " + req.agent.name,
                "STRUK PEMBELIAN " + p.group,
                "",
                "TANGGAL : " + t.time,
                "NO TRX  : " + t.id,
                "NOMOR   : " + nomor,
                "PRODUK  : " + p.nama,
                "HARGA   : Rp " + rupiah(t.amount),
                "ADMIN   : Rp " + rupiah(t.admin),
                "TOTAL   : Rp " + rupiah(t.total),
                "SN      : " + t.ref,
                "STATUS  : " + t.status,
                "",
                "Terima kasih");
        JsonObject o = Backend.ok();
        o.addProperty("trxid", t.id);
        o.addProperty("infoStruk", t.receipt);
        o.addProperty("saldo", req.agent.saldo);
        return o;
    }

    private static void add(JsonArray list, String group, String provider) {
        for (JsonElement e : list) {
            JsonObject d = e.getAsJsonObject();
            Product p = new Product();
            p.kode = d.get("kode").getAsString();
            p.nama = d.get("nama").getAsString();
            p.harga = d.get("harga").getAsLong();
            p.group = group;
            p.provider = provider;
            PRODUCTS.put(p.kode, p);
        }
    }

    private static JsonArray denoms(JsonArray list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject d = e.getAsJsonObject();
            JsonObject i = new JsonObject();
            i.addProperty("kode", d.get("kode").getAsString());
            i.addProperty("nama", d.get("nama").getAsString());
            i.addProperty("harga", String.valueOf(d.get("harga").getAsLong()));
            out.add(i);
        }
        return out;
    }

    private static JsonObject provider(String kode) {
        for (JsonElement e : seed.getAsJsonArray("providers")) {
            if (e.getAsJsonObject().get("kode").getAsString().equals(kode)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject providerOfNumber(String nomor) {
        for (JsonElement e : seed.getAsJsonArray("providers")) {
            for (JsonElement prefix : e.getAsJsonObject().getAsJsonArray("prefix")) {
                if (nomor.startsWith(prefix.getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static String rupiah(long v) {
        return NumberFormat.getNumberInstance(new Locale("in", "ID")).format(v);
    }
}
