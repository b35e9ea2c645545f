// Backend stand-in (not the real server): the bill products — the product lists of the bill screens, bill
// inquiry and bill payment (PLN prepaid/postpaid/non-bill, PDAM, postpaid phone, cable TV, BPJS,
// multifinance, PBB, GAS). Seed data: data/bills.json (products with admin fees, customers with bills).
// An inquiry finds the customer's unpaid bills and adds the admin fee; a payment re-finds them, debits the
// balance through Store.pay (which records the transaction with its receipt) and marks them paid.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BillsApi {

    private final Backend backend;
    private final JsonObject seed;
    /** bill key (product|idpel|period) -> the transaction that paid it */
    private final Map<String, Trx> paid = new HashMap<>();
    /** respid -> the inquiry it answered */
    private final Map<String, Inquiry> inquiries = new HashMap<>();
    private int respSeq = 0;

    private static final class Inquiry {
        String username, product, idpel, nominal;
    }

    /** What an inquiry finds: the customer, the bill rows (with admin and total) and their sums. */
    private static final class Found {
        JsonObject customer;
        JsonArray rows = new JsonArray();
        List<String> keys = new ArrayList<>();
        List<String> periods = new ArrayList<>();
        long amount, admin;
    }

    private BillsApi(Backend backend) {
        this.backend = backend;
        this.seed = backend.store.seed("bills");
    }

    public static void register(Backend b) {
        BillsApi api = new BillsApi(b);
        for (Map.Entry<String, JsonElement> menu : api.seed.getAsJsonObject("menus").entrySet()) {
            b.route(menu.getKey(), req -> {
                JsonObject o = Backend.ok();
                o.add("datas", menu.getValue());
                o.addProperty("saldo", req.agent.saldo);
                return o;
            });
        }
        b.route("Trx/inquiry", api::inquiry);
        b.route("Trx/payment", api::payment);
    }

    // udata "product|customer number[|nominal, period or year]"
    private synchronized JsonObject inquiry(Req req) throws Fail {
        String code = productCode(req.f(0));
        String idpel = req.f(1).trim();
        Found found;
        try {
            found = find(code, idpel, req.f(2).trim());
        } catch (Fail f) {
            // a refused GAS inquiry carries its message after the last "]", which is what the GAS screen shows
            if (code.equals("TELE-PGN")) throw new Fail("[" + code + "]" + f.getMessage());
            throw f;
        }
        Inquiry inq = new Inquiry();
        inq.username = req.agent.username;
        inq.product = code;
        inq.idpel = idpel;
        inq.nominal = req.f(2).trim();
        String respid = String.format("INQ%06d", ++respSeq);
        inquiries.put(respid, inq);
        JsonObject o = Backend.ok();
        o.addProperty("saldo", req.agent.saldo);
        o.addProperty("respid", respid);
        o.add("respdata", found.rows);
        return o;
    }

    // udata "product|customer number|respid" (PLN prepaid: "...|respid|nominal")
    private synchronized JsonObject payment(Req req) throws Fail {
        String code = productCode(req.f(0));
        String idpel = req.f(1).trim();
        Inquiry inq = inquiries.get(req.f(2).trim());
        if (inq == null || !inq.username.equals(req.agent.username) || !inq.product.equals(code)) {
            throw new Fail("Data inquiry tidak ditemukan, silakan ulangi inquiry");
        }
        // non-bill payments send the registration number, which is the number the inquiry used too
        if (!inq.idpel.equals(idpel)) {
            throw new Fail("Nomor pelanggan tidak sesuai dengan inquiry");
        }
        JsonObject product = product(code);
        String kind = str(product, "kind");
        Found found = find(code, idpel, "prepaid".equals(kind) ? req.f(3).trim() : inq.nominal);
        String name = str(product, "name");
        StringBuilder receipt = new StringBuilder("STRUK PEMBAYARAN " + name.toUpperCase(Locale.ROOT))
                .append("|No Pelanggan : ").append(idpel)
                .append("|Nama : ").append(str(found.customer.getAsJsonObject("info"), "nama"));
        if (!found.periods.isEmpty()) receipt.append("|Periode : ").append(String.join(", ", found.periods));
        receipt.append("prepaid".equals(kind) ? "|Nominal : " : "|Tagihan : ").append(rp(found.amount))
                .append("|Admin : ").append(rp(found.admin))
                .append("|Total Bayar : ").append(rp(found.amount + found.admin));
        Trx t = backend.store.pay(req.agent, code, name, idpel, found.amount, found.admin, receipt.toString());
        if ("prepaid".equals(kind)) {
            t.receipt += "|Token : " + token(t);
        }
        t.receipt += "|Ref : " + t.ref + "|Tgl : " + t.time + "|TERIMA KASIH";
        for (String key : found.keys) paid.put(key, t);
        inquiries.remove(req.f(2).trim());
        JsonObject o = Backend.ok();
        o.addProperty("trxid", t.id);
        o.addProperty("infoStruk", t.receipt);
        o.addProperty("saldo", req.agent.saldo);
        return o;
    }

    /** The customer's unpaid bills of the product as rows of the inquiry, with the admin fee added. */
    private Found find(String code, String idpel, String extra) throws Fail {
        JsonObject product = product(code);
        Found found = new Found();
        for (JsonElement e : seed.getAsJsonArray("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("product").getAsString().equals(code) && c.get("idpel").getAsString().equalsIgnoreCase(idpel)) {
                found.customer = c;
            }
        }
        if (found.customer == null) {
            throw new Fail("Nomor pelanggan " + idpel + " tidak ditemukan");
        }
        JsonObject info = found.customer.getAsJsonObject("info");
        long admin = product.get("admin").getAsLong();
        String kind = str(product, "kind");
        if ("prepaid".equals(kind)) {
            long nominal = number(extra, "Nominal pembelian tidak valid");
            JsonObject row = info.deepCopy();
            row.addProperty("rp_admin", String.valueOf(admin));
            found.rows.add(row);
            found.amount = nominal;
            found.admin = admin;
            return found;
        }
        if ("bpjs".equals(kind)) {
            long months = number(extra, "Periode tidak valid");
            JsonObject row = info.deepCopy();
            long amount = found.customer.get("iuran").getAsLong() * months;
            row.addProperty("periode", extra);
            row.addProperty("amount", amount);
            row.addProperty("admin", admin);
            row.addProperty("total", amount + admin);
            found.rows.add(row);
            found.periods.add(months + " bulan");
            found.amount = amount;
            found.admin = admin;
            return found;
        }
        String adminKey = product.has("adminKey") ? product.get("adminKey").getAsString() : "admin";
        for (JsonElement e : found.customer.getAsJsonArray("bills")) {
            JsonObject bill = e.getAsJsonObject();
            String period = bill.has("thbl") ? bill.get("thbl").getAsString() : str(bill, "periode");
            // PBB with a year asks for that year's bill only
            if (code.startsWith("TELE-PBB-") && !extra.isEmpty() && !extra.equals(period)) continue;
            String key = code + "|" + found.customer.get("idpel").getAsString() + "|" + period;
            if (isPaid(key)) continue;
            long tagihan = bill.get("tagihan").getAsLong();
            long denda = bill.has("denda") ? bill.get("denda").getAsLong() : 0;
            JsonObject row = info.deepCopy();
            for (Map.Entry<String, JsonElement> f : bill.entrySet()) row.add(f.getKey(), f.getValue());
            row.addProperty("denda", denda);
            row.addProperty(adminKey, admin);
            row.addProperty("total", tagihan + denda + admin);
            found.rows.add(row);
            found.keys.add(key);
            if (!period.isEmpty()) found.periods.add(period);
            found.amount += tagihan + denda;
            found.admin += admin;
        }
        if (found.rows.size() == 0) {
            throw new Fail("Tagihan pelanggan " + idpel + " sudah lunas");
        }
        return found;
    }

    /** A bill counts as paid while the transaction that paid it is on record (a store reset forgets both). */
    private boolean isPaid(String key) {
        Trx t = paid.get(key);
        if (t == null) return false;
        Agent payer = backend.store.agent(t.username);
        return payer != null && backend.store.trx(payer).contains(t);
    }

    /** The product's code as the seed names it; the screens send some codes in another case. */
    private String productCode(String sent) throws Fail {
        for (String code : seed.getAsJsonObject("products").keySet()) {
            if (code.equalsIgnoreCase(sent.trim())) return code;
        }
        throw new Fail("Produk " + sent + " tidak tersedia");
    }

    private JsonObject product(String code) {
        return seed.getAsJsonObject("products").getAsJsonObject(code);
    }

    private static long number(String text, String error) throws Fail {
        try {
            long n = Long.parseLong(text);
            if (n <= 0) throw new Fail(error);
            return n;
        } catch (NumberFormatException e) {
            throw new Fail(error);
        }
    }

    /** The 20-digit token of a prepaid purchase, derived from the transaction. */
    private static String token(Trx t) {
        String digits = String.format("%010d%010d", Math.abs((long) (t.id + t.idpel).hashCode()) % 10000000000L,
                Math.abs((long) (t.ref + t.time).hashCode()) % 10000000000L);
        return digits.replaceAll("(\\d{4})(?!$)", "$1-");
    }

    private static String rp(long amount) {
        return "Rp " + NumberFormat.getNumberInstance(new Locale("in", "ID")).format(amount);
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
