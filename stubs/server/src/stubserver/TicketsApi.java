// Backend stand-in (not the real server): the tickets area — game top-ups and vouchers (Unipin/*),
// train tickets (Kai_tele/*) and travel shuttle tickets (Travel_tele/*). Seed data: data/tickets.json.
// Searches filter the seed by stations/route and date; a booking holds seats and prices the order;
// a payment debits the agent through Store.pay and records the ticket; held seats are taken in later searches.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * Each flow needs its calls in a fixed order. A game top-up needs an inquiry first, and its
 * payment must send back that reference, game and token; the inquiry is removed once paid. A train
 * search's telereff and transid must reach booking_schedule, which drops the search. Each
 * booking's code and second reference must then reach booking_payment, which takes prices from the
 * seed and clears the paid flag again if Store.pay fails. All references, booking codes and
 * voucher serials share one counter. The maps and voucher stock are static, guarded by the class
 * lock, and Store.reset does not clear them. Voucher stock is loaded with putIfAbsent, so
 * registering again keeps the remaining counts.
 */
public final class TicketsApi {

    private TicketsApi() {
    }

    /** A game inquiry: the account found for the agent, kept until it is paid. */
    private static final class GameInquiry {
        String agent, game, token, username, idpel;
    }

    /** A train search: what was asked, so that a booking can be checked against it. */
    private static final class KaiSearch {
        String agent, transid, date, from, to;
        int adults, children, infants;
    }

    /** A held booking (train or travel) waiting for its payment. */
    private static final class Booking {
        String agent, product, productName, code, ref2, receipt;
        long amount, admin;
        boolean paid;
    }

    private static final Map<String, GameInquiry> inquiries = new HashMap<>();
    private static final Map<String, KaiSearch> searches = new HashMap<>();
    private static final Map<String, Booking> bookings = new HashMap<>();
    /** Train seats held per "date|no_ka". */
    private static final Map<String, Integer> kaiHeld = new HashMap<>();
    /** Travel seats taken per "trip code|date". */
    private static final Map<String, TreeSet<Integer>> travelTaken = new HashMap<>();
    /** Voucher stock left per denomination code. */
    private static final Map<String, Integer> stock = new HashMap<>();
    private static int seq = 0;

    public static void register(Backend b) {
        JsonObject seed = b.store.seed("tickets");
        for (JsonElement v : seed.getAsJsonArray("vouchers")) {
            for (JsonElement d : v.getAsJsonObject().getAsJsonArray("denominations")) {
                JsonObject o = d.getAsJsonObject();
                stock.putIfAbsent(o.get("denomination_code").getAsString(), o.get("voucher_stock").getAsInt());
            }
        }

        // ---------------------------------------------------------------- games and vouchers
        b.route("Unipin/list_game", req -> {
            JsonArray data = new JsonArray();
            for (String group : new String[]{"games", "vouchers"}) {
                for (JsonElement e : seed.getAsJsonArray(group)) {
                    JsonObject g = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("game_code", s(g, "game_code"));
                    row.addProperty("game_name", s(g, "game_name"));
                    row.addProperty("product_name", s(g, "product_name"));
                    row.addProperty("kode_tele", s(g, "kode_tele"));
                    row.addProperty("icon_url", b.baseUrl() + s(g, "icon"));
                    row.addProperty("voucher_code", group.equals("vouchers") ? s(g, "game_code") : "");
                    row.addProperty("voucher_name", group.equals("vouchers") ? s(g, "game_name") : "");
                    data.add(row);
                }
            }
            JsonObject datas = datas(req);
            datas.add("data", data);
            JsonObject o = Backend.ok();
            o.addProperty("saldo", req.agent.saldo);
            o.add("datas", datas);
            return o;
        });

        // udata "type|game code"
        b.route("Unipin/detail", req -> {
            JsonObject g = product(seed, req.f(0), req.f(1));
            JsonObject data = new JsonObject();
            data.addProperty("voucher_name", s(g, "game_name"));
            data.addProperty("voucher_code", s(g, "game_code"));
            data.addProperty("icon_url", b.baseUrl() + s(g, "icon"));
            data.addProperty("help_image_url", s(g, "help").isEmpty() ? "" : b.baseUrl() + s(g, "help"));
            JsonObject game = new JsonObject();
            game.addProperty("name", s(g, "game_name"));
            game.addProperty("code", s(g, "game_code"));
            game.addProperty("category", s(g, "product_name"));
            data.add("game", game);
            data.add("fields", g.has("fields") ? g.getAsJsonArray("fields").deepCopy() : new JsonArray());
            JsonArray denoms = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("denominations")) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                if (d.has("denomination_code")) d.addProperty("voucher_stock", stock.get(s(d, "denomination_code")));
                denoms.add(d);
            }
            data.add("denominations", denoms);
            JsonObject datas = datas(req);
            datas.addProperty("reference", "");
            datas.add("data", data);
            JsonObject o = Backend.ok();
            o.addProperty("kode_tele", s(g, "kode_tele"));
            o.addProperty("saldo", req.agent.saldo);
            o.add("datas", datas);
            return o;
        });

        // udata "type|game code|username|userid|roleid|zoneid|server": the account must exist in that game
        b.route("Unipin/inquiry", req -> {
            JsonObject g = product(seed, req.f(0), req.f(1));
            Map<String, String> given = new HashMap<>();
            given.put("username", req.f(2).trim());
            given.put("userid", req.f(3).trim());
            given.put("roleid", req.f(4).trim());
            given.put("zoneid", req.f(5).trim());
            given.put("server", req.f(6).trim());
            StringBuilder idpel = new StringBuilder();
            for (JsonElement e : g.getAsJsonArray("fields")) {
                String name = s(e.getAsJsonObject(), "name");
                if (given.get(name).isEmpty()) throw new Fail("Data akun (" + name + ") belum diisi");
                idpel.append(idpel.length() == 0 ? "" : "-").append(given.get(name));
            }
            JsonObject account = null;
            for (JsonElement e : g.getAsJsonArray("accounts")) {
                JsonObject a = e.getAsJsonObject();
                boolean match = true;
                for (JsonElement f : g.getAsJsonArray("fields")) {
                    String name = s(f.getAsJsonObject(), "name");
                    if (!s(a, name).equalsIgnoreCase(given.get(name))) match = false;
                }
                if (match) account = a;
            }
            if (account == null) throw new Fail("Akun game tidak ditemukan");
            GameInquiry inq = new GameInquiry();
            inq.agent = req.agent.username;
            inq.game = s(g, "game_code");
            inq.username = s(account, "username");
            inq.idpel = idpel.toString();
            String reference;
            synchronized (TicketsApi.class) {
                reference = String.format("UPR%06d", ++seq);
                inq.token = Backend.md5(reference + inq.idpel).substring(0, 16);
                inquiries.put(reference, inq);
            }
            JsonObject data = new JsonObject();
            data.addProperty("username", inq.username);
            data.addProperty("validation_token", inq.token);
            JsonObject datas = datas(req);
            datas.addProperty("reference", reference);
            datas.add("data", data);
            JsonObject o = Backend.ok();
            o.addProperty("kode_tele", s(g, "kode_tele"));
            o.addProperty("saldo", req.agent.saldo);
            o.add("datas", datas);
            return o;
        });

        // top-up "TELE-UNIPIN-TOPUP|game|token|denom id|reference|amount"; voucher "TELE-UNIPIN-VOUCHER|||denom code||amount".
        // The price is the seed's, never the amount text the app shows.
        b.route("Unipin/payment", req -> {
            Trx t;
            String receipt;
            if ("TELE-UNIPIN-TOPUP".equals(req.f(0))) {
                GameInquiry inq;
                synchronized (TicketsApi.class) {
                    inq = inquiries.get(req.f(4));
                }
                if (inq == null || !inq.agent.equals(req.agent.username) || !inq.token.equals(req.f(2))
                        || !inq.game.equals(req.f(1))) {
                    throw new Fail("Inquiry tidak ditemukan atau sudah dibayar");
                }
                JsonObject g = product(seed, "TELE-UNIPIN-TOPUP", inq.game);
                JsonObject d = find(g.getAsJsonArray("denominations"), "id", req.f(3));
                if (d == null) throw new Fail("Nominal tidak tersedia");
                long price = Long.parseLong(s(d, "amount"));
                receipt = "TOP UP GAME|GAME : " + s(g, "game_name") + "|ID AKUN : " + inq.idpel + "|NAMA AKUN : "
                        + inq.username + "|ITEM : " + s(d, "name") + "|HARGA : " + rp(price) + "|REF : " + req.f(4);
                t = b.store.pay(req.agent, "TELE-UNIPIN-TOPUP", s(g, "game_name") + " " + s(d, "name"), inq.idpel, price, 0, receipt);
                synchronized (TicketsApi.class) {
                    inquiries.remove(req.f(4));
                }
            } else if ("TELE-UNIPIN-VOUCHER".equals(req.f(0))) {
                JsonObject g = null, d = null;
                for (JsonElement e : seed.getAsJsonArray("vouchers")) {
                    JsonObject x = find(e.getAsJsonObject().getAsJsonArray("denominations"), "denomination_code", req.f(3));
                    if (x != null) {
                        g = e.getAsJsonObject();
                        d = x;
                    }
                }
                if (d == null) throw new Fail("Voucher tidak ditemukan");
                String code = s(d, "denomination_code");
                long price = Long.parseLong(s(d, "denomination_amount"));
                synchronized (TicketsApi.class) {
                    if (stock.get(code) <= 0) throw new Fail("Stok voucher habis");
                    if (req.agent.saldo < price) throw new Fail("Saldo tidak mencukupi");
                    stock.put(code, stock.get(code) - 1);
                    seq++;
                }
                String pin = Backend.md5(code + seq + req.agent.username).substring(0, 16).toUpperCase(Locale.ROOT);
                String serial = String.format("SN%010d", seq);
                receipt = "VOUCHER GAME|PRODUK : " + s(d, "denomination_name") + "|KODE VOUCHER : " + pin
                        + "|SERIAL : " + serial + "|HARGA : " + rp(price);
                t = b.store.pay(req.agent, "TELE-UNIPIN-VOUCHER", s(d, "denomination_name"), serial, price, 0, receipt);
            } else {
                throw new Fail("Produk tidak dikenal");
            }
            JsonObject o = Backend.ok();
            o.addProperty("trxid", t.id);
            o.addProperty("infoStruk", receipt + "|TRXID : " + t.id + "|WAKTU : " + t.time);
            return o;
        });

        // ---------------------------------------------------------------- train (KAI)
        b.route("Kai_tele/list_stasiun", req -> {
            if (!"TELE-KAI".equals(req.udata)) throw new Fail("Produk tidak dikenal");
            JsonArray items = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("stations")) {
                JsonObject st = e.getAsJsonObject();
                JsonObject it = new JsonObject();
                it.addProperty("id", s(st, "kode"));
                it.addProperty("kode", s(st, "kode"));
                it.addProperty("name", s(st, "name"));
                items.add(it);
            }
            JsonObject o = Backend.ok();
            o.addProperty("label", "name");
            o.addProperty("identifier", "id");
            o.add("items", items);
            return o;
        });

        // udata "yyyy-MM-dd|from|to|adults|children|infants"
        b.route("Kai_tele/cek_schedule", req -> {
            LocalDate date = date(req.f(0));
            int adults = num(req.f(3)), children = num(req.f(4)), infants = num(req.f(5));
            if (adults + children + infants < 1 || adults + children + infants > 4) {
                throw new Fail("Jumlah penumpang 1 sampai 4");
            }
            if (adults < 1) throw new Fail("Minimal satu penumpang dewasa");
            if (infants > adults) throw new Fail("Setiap bayi harus didampingi satu penumpang dewasa");
            if (req.f(1).equals(req.f(2))) throw new Fail("Stasiun asal dan tujuan sama");
            JsonArray kereta = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("trains")) {
                JsonObject tr = e.getAsJsonObject();
                if (!s(tr, "from").equals(req.f(1)) || !s(tr, "to").equals(req.f(2))) continue;
                if (!runsOn(tr, date)) continue;
                JsonObject k = new JsonObject();
                for (String key : new String[]{"no_ka", "nama_ka", "tipe", "sub_tipe", "keberangkatan", "kedatangan"}) {
                    k.addProperty(key, s(tr, key));
                }
                k.addProperty("ketersediaan", kaiFree(tr, date));
                for (String key : new String[]{"dewasa", "anak", "bayi"}) k.addProperty(key, tr.get(key).getAsInt());
                kereta.add(k);
            }
            if (kereta.size() == 0) throw new Fail("Jadwal kereta tidak tersedia pada tanggal itu");
            KaiSearch sr = new KaiSearch();
            sr.agent = req.agent.username;
            sr.date = date.toString();
            sr.from = req.f(1);
            sr.to = req.f(2);
            sr.adults = adults;
            sr.children = children;
            sr.infants = infants;
            String telereff;
            synchronized (TicketsApi.class) {
                telereff = String.format("KAI%06d", ++seq);
                sr.transid = String.format("TID%06d", seq);
                searches.put(telereff, sr);
            }
            JsonObject items = new JsonObject();
            items.addProperty("rc", "00");
            items.addProperty("transid", sr.transid);
            items.addProperty("trxid", "");
            items.addProperty("balance", req.agent.saldo);
            items.add("kereta", kereta);
            JsonObject o = Backend.ok();
            o.addProperty("telereff", telereff);
            o.addProperty("idpp", req.agent.idLoket);
            o.addProperty("waktu", req.dtime);
            o.addProperty("produk", "TELE-KAI");
            o.addProperty("numRows", String.valueOf(kereta.size()));
            o.add("items", items);
            return o;
        });

        // udata "telereff|transid|no_ka|sub_tipe|phone|orderer|DW<adults>DWAN<children>ANBY<infants>BY"
        b.route("Kai_tele/booking_schedule", req -> {
            KaiSearch sr;
            synchronized (TicketsApi.class) {
                sr = searches.get(req.f(0));
            }
            if (sr == null || !sr.agent.equals(req.agent.username) || !sr.transid.equals(req.f(1))) {
                throw new Fail("Sesi pencarian jadwal tidak ditemukan");
            }
            JsonObject tr = null;
            for (JsonElement e : seed.getAsJsonArray("trains")) {
                JsonObject x = e.getAsJsonObject();
                if (s(x, "no_ka").equals(req.f(2)) && s(x, "sub_tipe").equals(req.f(3))
                        && s(x, "from").equals(sr.from) && s(x, "to").equals(sr.to)) tr = x;
            }
            if (tr == null) throw new Fail("Kereta tidak ditemukan");
            if (req.f(4).trim().isEmpty() || req.f(5).trim().isEmpty()) throw new Fail("Data pemesan belum lengkap");
            String u = req.udata;
            int dw = -1;
            for (int i = 0; i < 6 && (dw = u.indexOf('|', dw + 1)) >= 0; i++) ;
            int dwan = u.lastIndexOf("DWAN"), anby = u.lastIndexOf("ANBY");
            if (dw < 0 || !u.startsWith("DW", dw + 1) || dwan < dw || anby < dwan || !u.endsWith("BY")) {
                throw new Fail("Data penumpang tidak valid");
            }
            List<String> adults = names(u.substring(dw + 3, dwan));
            List<String> children = names(u.substring(dwan + 4, anby));
            List<String> infants = names(u.substring(anby + 4, u.length() - 2));
            if (adults.size() != sr.adults || children.size() != sr.children || infants.size() != sr.infants) {
                throw new Fail("Data penumpang belum lengkap");
            }
            LocalDate date = LocalDate.parse(sr.date);
            int seats = sr.adults + sr.children;
            long price = (long) sr.adults * tr.get("dewasa").getAsInt() + (long) sr.children * tr.get("anak").getAsInt()
                    + (long) sr.infants * tr.get("bayi").getAsInt();
            long admin = seed.get("kaiAdmin").getAsLong();
            Booking bk = new Booking();
            synchronized (TicketsApi.class) {
                if (kaiFree(tr, date) < seats) throw new Fail("Kursi tidak cukup");
                kaiHeld.merge(sr.date + "|" + s(tr, "no_ka"), seats, Integer::sum);
                bk.code = String.format("KB%06d", ++seq);
                searches.remove(req.f(0));
            }
            List<String> all = new ArrayList<>(adults);
            all.addAll(children);
            all.addAll(infants);
            bk.agent = req.agent.username;
            bk.product = "TELE-KAI";
            bk.productName = "Tiket Kereta " + s(tr, "nama_ka");
            bk.ref2 = req.f(0);
            bk.amount = price;
            bk.admin = admin;
            bk.receipt = "KODE BOOKING : " + bk.code + "|KERETA : " + s(tr, "nama_ka") + " (" + s(tr, "no_ka") + ")"
                    + "|KELAS : " + s(tr, "tipe") + " (" + s(tr, "sub_tipe") + ")"
                    + "|RUTE : " + sr.from + " - " + sr.to + "|BERANGKAT : " + sr.date + " " + hhmm(s(tr, "keberangkatan"))
                    + "|PENUMPANG : " + String.join(", ", all)
                    + "|DEWASA : " + sr.adults + " ANAK : " + sr.children + " BAYI : " + sr.infants
                    + "|HARGA : " + rp(price) + "|ADMIN : " + rp(admin);
            return hold(bk);
        });

        b.route("Kai_tele/booking_payment", req -> pay(b, req, "TELE-KAI"));

        // ---------------------------------------------------------------- travel
        b.route("Travel_tele/travel_agen", req -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("agents")) {
                JsonObject it = new JsonObject();
                it.addProperty("id", s(e.getAsJsonObject(), "kode"));
                it.addProperty("kode", s(e.getAsJsonObject(), "kode"));
                it.addProperty("nama", s(e.getAsJsonObject(), "nama"));
                items.add(it);
            }
            JsonObject o = Backend.ok();
            o.add("items", items);
            return o;
        });

        // every agent's routes; origin and destination read "<point>-<name>-<agent>"
        b.route("Travel_tele/travel_list_tujuan", req -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("trips")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject from = find(seed.getAsJsonArray("points"), "kode", s(t, "from"));
                JsonObject to = find(seed.getAsJsonArray("points"), "kode", s(t, "to"));
                JsonObject it = new JsonObject();
                it.addProperty("id", s(t, "from") + s(t, "to"));
                it.addProperty("kota_asal", s(from, "kode") + "-" + s(from, "nama") + "-" + s(t, "agen"));
                it.addProperty("cabang_asal", s(from, "nama"));
                it.addProperty("alamatAsal", s(from, "alamat"));
                it.addProperty("kota_tujuan", s(to, "kode") + "-" + s(to, "nama") + "-" + s(t, "agen"));
                it.addProperty("cabang_tujuan", s(to, "nama"));
                it.addProperty("alamatTujuan", s(to, "alamat"));
                items.add(it);
            }
            JsonObject o = Backend.ok();
            o.add("items", items);
            return o;
        });

        // udata "from|to|yyyy-MM-dd|passengers": trips of that route with enough free seats that day
        b.route("Travel_tele/cek_schedule", req -> {
            JsonObject from = find(seed.getAsJsonArray("points"), "kode", req.f(0));
            JsonObject to = find(seed.getAsJsonArray("points"), "kode", req.f(1));
            if (from == null || to == null) throw new Fail("Rute tidak ditemukan");
            LocalDate date = date(req.f(2));
            int n = num(req.f(3));
            if (n < 1 || n > 4) throw new Fail("Jumlah penumpang 1 sampai 4");
            JsonArray kereta = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("trips")) {
                JsonObject t = e.getAsJsonObject();
                if (!s(t, "from").equals(req.f(0)) || !s(t, "to").equals(req.f(1))) continue;
                JsonObject agent = find(seed.getAsJsonArray("agents"), "kode", s(t, "agen"));
                for (JsonElement jam : t.getAsJsonArray("jam")) {
                    String code = tripCode(t, jam.getAsString());
                    int taken = taken(code, date.toString()).size();
                    int seats = t.get("kursi").getAsInt();
                    if (seats - taken < n) continue;
                    JsonObject k = new JsonObject();
                    k.addProperty("kode", code);
                    k.addProperty("kode_travel", s(t, "agen"));
                    k.addProperty("nama_travel", s(agent, "nama"));
                    k.addProperty("keberangkatan", date + " " + jam.getAsString());
                    k.addProperty("layout_kursi", s(t, "layout"));
                    k.addProperty("layout_id", s(t, "layout"));
                    k.addProperty("jumlah_kursi", seats);
                    k.addProperty("jumlah_booking", taken);
                    k.addProperty("harga_tiket", t.get("harga").getAsInt());
                    kereta.add(k);
                }
            }
            JsonObject items = new JsonObject();
            items.addProperty("rc", "00");
            if (kereta.size() > 0) items.add("kereta", kereta);
            JsonObject o = Backend.ok();
            o.addProperty("telereff", "");
            o.addProperty("produk", "TELE-TRAVEL");
            o.addProperty("waktu", req.dtime);
            o.addProperty("numRows", String.valueOf(kereta.size()));
            o.add("items", items);
            return o;
        });

        // udata "trip code|agent|layout|yyyy-MM-dd": the seats taken and free (1-based, comma-separated)
        b.route("Travel_tele/kursi_schedule", req -> {
            JsonObject t = trip(seed, req.f(0));
            if (t == null || !s(t, "agen").equals(req.f(1)) || !s(t, "layout").equals(req.f(2))) {
                throw new Fail("Jadwal travel tidak ditemukan");
            }
            String date = date(req.f(3)).toString();
            TreeSet<Integer> taken = taken(req.f(0), date);
            StringBuilder isi = new StringBuilder(), kosong = new StringBuilder();
            for (int i = 1; i <= t.get("kursi").getAsInt(); i++) (taken.contains(i) ? isi : kosong).append(i).append(",");
            JsonObject o = Backend.ok();
            o.addProperty("telereff", "");
            o.addProperty("produk", "TELE-TRAVEL");
            o.addProperty("label", s(t, "layout"));
            o.addProperty("identifier", req.f(0));
            o.addProperty("kursi_isi", isi.toString());
            o.addProperty("kursi_kosong", kosong.toString());
            return o;
        });

        // udata "name|address|phone|email|p1,p2|yyyy-MM-dd|seat1,seat2|trip code|agent|price per ticket"
        b.route("Travel_tele/booking_schedule", req -> {
            for (int i = 0; i < 4; i++) if (req.f(i).trim().isEmpty()) throw new Fail("Data pemesan belum lengkap");
            JsonObject t = trip(seed, req.f(7));
            if (t == null || !s(t, "agen").equals(req.f(8))) throw new Fail("Jadwal travel tidak ditemukan");
            String date = date(req.f(5)).toString();
            String[] names = req.f(4).split(",", -1);
            String[] seatText = req.f(6).split(",", -1);
            if (names.length < 1 || names.length > 4 || names.length != seatText.length) {
                throw new Fail("Jumlah penumpang dan kursi tidak sama");
            }
            TreeSet<Integer> seats = new TreeSet<>();
            for (String st : seatText) {
                int seat = num(st);
                if (seat < 1 || seat > t.get("kursi").getAsInt()) throw new Fail("Nomor kursi tidak valid");
                seats.add(seat);
            }
            if (seats.size() != names.length) throw new Fail("Kursi dipilih lebih dari sekali");
            for (String nm : names) if (nm.trim().isEmpty()) throw new Fail("Nama penumpang belum diisi");
            long price = (long) t.get("harga").getAsInt() * names.length;
            long admin = seed.get("travelAdmin").getAsLong();
            JsonObject agent = find(seed.getAsJsonArray("agents"), "kode", s(t, "agen"));
            String jam = req.f(7).substring(req.f(7).lastIndexOf('-') + 1);
            Booking bk = new Booking();
            synchronized (TicketsApi.class) {
                TreeSet<Integer> taken = taken(req.f(7), date);
                for (int seat : seats) if (taken.contains(seat)) throw new Fail("Kursi " + seat + " sudah terisi");
                taken.addAll(seats);
                bk.code = String.format("TB%06d", ++seq);
            }
            bk.agent = req.agent.username;
            bk.product = "TELE-TRAVEL";
            bk.productName = "Tiket Travel " + s(agent, "nama");
            bk.ref2 = req.f(7);
            bk.amount = price;
            bk.admin = admin;
            bk.receipt = "KODE BOOKING : " + bk.code + "|AGEN : " + s(agent, "nama") + "|RUTE : " + s(t, "from") + " - "
                    + s(t, "to") + "|BERANGKAT : " + date + " " + jam.substring(0, 2) + ":" + jam.substring(2)
                    + "|KURSI : " + String.join(",", seatText) + "|PENUMPANG : " + String.join(", ", names)
                    + "|PEMESAN : " + req.f(0) + " (" + req.f(2) + ")|HARGA : " + rp(price) + "|ADMIN : " + rp(admin);
            return hold(bk);
        });

        b.route("Travel_tele/booking_payment", req -> pay(b, req, "TELE-TRAVEL"));
    }

    // ---------------------------------------------------------------- shared pieces

    private static JsonObject hold(Booking bk) {
        synchronized (TicketsApi.class) {
            bookings.put(bk.code, bk);
        }
        JsonObject o = Backend.ok();
        o.addProperty("telereff", bk.ref2);
        o.addProperty("reference1", bk.code);
        o.addProperty("reference2", bk.ref2);
        o.addProperty("produk", bk.product);
        o.addProperty("items", bk.receipt + "|TOTAL : " + rp(bk.amount + bk.admin));
        o.addProperty("rpharga", bk.amount);
        o.addProperty("rpdiskon", 0);
        o.addProperty("rpadmin", bk.admin);
        o.addProperty("rptotal", bk.amount + bk.admin);
        o.addProperty("numRows", 1);
        o.addProperty("code_book", bk.code);
        return o;
    }

    /** udata "reference1|reference2" of a held booking of this agent and product. */
    private static JsonObject pay(Backend b, Req req, String product) throws Fail {
        Booking bk;
        synchronized (TicketsApi.class) {
            bk = bookings.get(req.f(0));
            if (bk == null || !bk.agent.equals(req.agent.username) || !bk.product.equals(product) || !bk.ref2.equals(req.f(1))) {
                throw new Fail("Booking tidak ditemukan");
            }
            if (bk.paid) throw new Fail("Booking sudah dibayar");
            bk.paid = true;
        }
        Trx t;
        try {
            t = b.store.pay(req.agent, product, bk.productName, bk.code, bk.amount, bk.admin, bk.receipt);
        } catch (Fail f) {
            synchronized (TicketsApi.class) {
                bk.paid = false;
            }
            throw f;
        }
        JsonObject o = Backend.ok();
        o.addProperty("reference1", bk.code);
        o.addProperty("reference2", bk.ref2);
        o.addProperty("produk", product);
        o.addProperty("items", "LUNAS|" + bk.receipt + "|TOTAL : " + rp(t.total) + "|TRXID : " + t.id + "|WAKTU : " + t.time);
        o.addProperty("rpharga", t.amount);
        o.addProperty("rpdiskon", 0);
        o.addProperty("rpadmin", t.admin);
        o.addProperty("rptotal", t.total);
        o.addProperty("code_book", bk.code);
        return o;
    }

    private static JsonObject datas(Req req) {
        JsonObject d = new JsonObject();
        d.addProperty("time_trx", req.dtime);
        d.addProperty("rc", "00");
        d.addProperty("status", "SUCCESS");
        d.addProperty("idpp", req.agent.idLoket);
        return d;
    }

    private static JsonObject product(JsonObject seed, String type, String code) throws Fail {
        for (String group : new String[]{"games", "vouchers"}) {
            for (JsonElement e : seed.getAsJsonArray(group)) {
                JsonObject g = e.getAsJsonObject();
                if (s(g, "game_code").equals(code) && s(g, "kode_tele").equals(type)) return g;
            }
        }
        throw new Fail("Produk tidak ditemukan");
    }

    private static JsonObject trip(JsonObject seed, String code) {
        for (JsonElement e : seed.getAsJsonArray("trips")) {
            for (JsonElement jam : e.getAsJsonObject().getAsJsonArray("jam")) {
                if (tripCode(e.getAsJsonObject(), jam.getAsString()).equals(code)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String tripCode(JsonObject t, String jam) {
        return s(t, "agen") + "-" + s(t, "from") + s(t, "to") + "-" + jam.replace(":", "");
    }

    private static synchronized TreeSet<Integer> taken(String trip, String date) {
        return travelTaken.computeIfAbsent(trip + "|" + date, k -> new TreeSet<>());
    }

    private static synchronized int kaiFree(JsonObject train, LocalDate date) {
        return train.get("kursi").getAsInt() - kaiHeld.getOrDefault(date + "|" + s(train, "no_ka"), 0);
    }

    private static boolean runsOn(JsonObject train, LocalDate date) {
        for (JsonElement d : train.getAsJsonArray("hari")) if (d.getAsInt() == date.getDayOfWeek().getValue()) return true;
        return false;
    }

    /** A departure date: yyyy-MM-dd, today or later. */
    private static LocalDate date(String text) throws Fail {
        try {
            LocalDate d = LocalDate.parse(text.trim());
            if (d.isBefore(LocalDate.now())) throw new Fail("Tanggal keberangkatan sudah lewat");
            return d;
        } catch (DateTimeParseException e) {
            throw new Fail("Tanggal keberangkatan tidak valid");
        }
    }

    /** Passenger names of one section: "#"-separated entries whose first "|" field is the name. */
    private static List<String> names(String section) {
        List<String> out = new ArrayList<>();
        if (section.isEmpty()) return out;
        for (String p : section.split("#", -1)) out.add(p.split("\\|", -1)[0].trim());
        out.removeIf(String::isEmpty);
        return out;
    }

    private static JsonObject find(JsonArray arr, String key, String value) {
        for (JsonElement e : arr) if (s(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static int num(String text) throws Fail {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new Fail("Angka tidak valid: " + text);
        }
    }

    private static String hhmm(String t) {
        return t.length() == 4 ? t.substring(0, 2) + ":" + t.substring(2) : t;
    }

    private static String rp(long v) {
        return "Rp " + NumberFormat.getNumberInstance(new Locale("in", "ID")).format(v);
    }

    private static String s(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }
}
