// Backend stand-in (not the real server): the money endpoints — balance report of a month
// (pantauansetor), debit/credit history of a date range, daily report and recap per user, deposit
// tickets with a unique transfer amount, and the obligation (non-deposit) tickets. Everything is
// computed from the transactions in Store and the tickets this class keeps. Seed: data/money.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;

public final class MoneyApi {

    /** A deposit or obligation ticket; an APPROVED deposit is money the agent paid in (a "setor"). */
    static final class Ticket {
        int id;
        String username, jenis, requested, expired, approved, status, remark;
        long nominal, kode;

        long total() {
            return nominal + kode;
        }

        String status(String now) {
            return "WAITING".equals(status) && now.compareTo(expired) >= 0 ? "EXPIRED" : status;
        }
    }

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final List<Ticket> tickets = new ArrayList<>();
    private static int ticketSeq = 1000;
    private static Backend backend;
    private static JsonObject seed;

    private MoneyApi() {
    }

    public static void register(Backend b) {
        backend = b;
        seed = b.store.seed("money");
        synchronized (tickets) {
            tickets.clear();
            for (JsonElement e : seed.getAsJsonArray("tickets")) {
                JsonObject s = e.getAsJsonObject();
                Ticket t = new Ticket();
                t.id = ++ticketSeq;
                t.username = s.get("username").getAsString();
                t.jenis = s.get("jenis").getAsString();
                t.nominal = s.get("nominal").getAsLong();
                t.kode = s.get("kode").getAsLong();
                t.requested = s.get("requested").getAsString();
                t.expired = plusHours(t.requested);
                t.status = s.get("status").getAsString();
                t.approved = s.has("approved") ? s.get("approved").getAsString() : null;
                t.remark = s.get("remark").getAsString();
                tickets.add(t);
            }
        }

        // udata "MM|yyyy": one row per day with deposits or transactions, with running totals
        b.route("Content/pantauansetor", req -> pantauanSetor(req.agent, req.f(0).trim(), req.f(1).trim()));
        // udata "yyyy-MM-dd|yyyy-MM-dd": debits (transactions) and credits (approved deposits) in the range
        b.route("Debitkredit/mutasi", req -> mutasi(req.agent, day(req.f(0)), day(req.f(1))));
        // udata "yyyy-MM-dd": the agent's transactions of that day with their receipts
        b.route("Content/report_detil", req -> {
            String date = day(req.udata);
            JsonArray data = new JsonArray();
            for (Trx t : b.store.trx(req.agent)) {
                if (t.time.startsWith(date)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("trxid", t.id);
                    row.addProperty("waktu", t.time.substring(11));
                    row.addProperty("produk", t.productName);
                    row.addProperty("idpel", t.idpel);
                    row.addProperty("total", t.total);
                    row.addProperty("struk", t.receipt == null ? "" : t.receipt);
                    data.add(row);
                }
            }
            JsonObject o = Backend.ok();
            o.add("data", data);
            return o;
        });
        // udata "yyyy-MM-dd": count and sum of that day's transactions of every user of the agent's outlet
        b.route("Content/rekap_peruser", req -> {
            String date = day(req.udata);
            JsonArray data = new JsonArray();
            for (JsonElement e : b.store.seed("agents").getAsJsonArray("agents")) {
                Agent a = b.store.agent(e.getAsJsonObject().get("username").getAsString());
                if (a == null || !a.idLoket.equals(req.agent.idLoket)) continue;
                long lembar = 0, rupiah = 0;
                for (Trx t : b.store.trx(a)) {
                    if (t.time.startsWith(date)) {
                        lembar++;
                        rupiah += t.total;
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("user", a.username);
                row.addProperty("lembar", lembar);
                row.addProperty("rupiah", rupiah);
                data.add(row);
            }
            JsonObject o = Backend.ok();
            o.add("data", data);
            return o;
        });
        // udata "<amount>": a new deposit ticket with a unique total to transfer
        b.route("Content/deposit_request", req -> {
            long nominal = amount(req.udata);
            long min = seed.get("min_deposit").getAsLong();
            if (nominal < min) throw new Fail("Nominal deposit minimal Rp " + rupiah(min).replace(',', '.'));
            return ticketAnswer(req.agent, newTicket(req.agent, "deposit", nominal));
        });
        b.route("Content/list_deposit_request", req -> ticketList(req.agent, "deposit"));
        // udata "<id_tiket>": one of the agent's tickets, with the accounts to transfer to
        b.route("Content/detil_deposit_request", req -> {
            synchronized (tickets) {
                for (Ticket t : tickets) {
                    if (String.valueOf(t.id).equals(req.udata.trim()) && t.username.equals(req.agent.username)) {
                        return ticketAnswer(req.agent, t);
                    }
                }
            }
            throw new Fail("Tiket tidak ditemukan");
        });
        b.route("Content/list_kewajiban_request", req -> ticketList(req.agent, "nondeposit"));
        // udata "<amount>": a ticket to pay (part of) the outstanding obligation
        b.route("Produk/nondeposit_request", req -> {
            long nominal = amount(req.udata);
            if (req.agent.kewajiban <= 0) throw new Fail("Tidak ada kewajiban yang harus dibayar");
            if (nominal > req.agent.kewajiban) throw new Fail("Nominal melebihi kewajiban Rp " + rupiah(req.agent.kewajiban).replace(',', '.'));
            return ticketAnswer(req.agent, newTicket(req.agent, "nondeposit", nominal));
        });
    }

    private static JsonObject pantauanSetor(Agent agent, String month, String year) throws Fail {
        if (!month.matches("0[1-9]|1[0-2]") || !year.matches("\\d{4}")) throw new Fail("Periode tidak valid");
        String prefix = year + "-" + month;
        // per day: deposits (amount, remarks, last time) and transactions (count, sum)
        TreeMap<String, long[]> days = new TreeMap<>();
        TreeMap<String, List<String>> remarks = new TreeMap<>();
        TreeMap<String, String> lastSetor = new TreeMap<>();
        for (Ticket t : approved(agent)) {
            if (!t.approved.startsWith(prefix)) continue;
            String d = t.approved.substring(0, 10);
            days.computeIfAbsent(d, k -> new long[3])[0] += t.total();
            remarks.computeIfAbsent(d, k -> new ArrayList<>()).add(t.remark);
            lastSetor.put(d, t.approved);
        }
        for (Trx t : backend.store.trx(agent)) {
            if (!t.time.startsWith(prefix)) continue;
            long[] v = days.computeIfAbsent(t.time.substring(0, 10), k -> new long[3]);
            v[1]++;
            v[2] += t.total;
        }
        JsonArray data = new JsonArray();
        long tSetor = 0, tLembar = 0, tRupiah = 0;
        for (String d : days.keySet()) {
            long[] v = days.get(d);
            tSetor += v[0];
            tLembar += v[1];
            tRupiah += v[2];
            JsonObject row = new JsonObject();
            row.addProperty("tgl", d);
            row.addProperty("remark", remarks.containsKey(d) ? String.join("|", remarks.get(d)) : "Tidak ada setoran");
            row.addProperty("dtime", lastSetor.getOrDefault(d, "-"));
            row.addProperty("setor", rupiah(v[0]));
            row.addProperty("t_setor", rupiah(tSetor));
            row.addProperty("lembar", String.valueOf(v[1]));
            row.addProperty("rupiah", rupiah(v[2]));
            row.addProperty("t_lembar", String.valueOf(tLembar));
            row.addProperty("t_rupiah", rupiah(tRupiah));
            row.addProperty("selisih", rupiah(tSetor - tRupiah));
            data.add(row);
        }
        JsonObject o = Backend.ok();
        o.add("data", data);
        return o;
    }

    private static JsonObject mutasi(Agent agent, String from, String to) throws Fail {
        if (from.compareTo(to) > 0) throw new Fail("Tanggal awal melebihi tanggal akhir");
        // every balance movement, oldest first: {time, jenis, amount, layanan}
        TreeMap<String, List<String[]>> moves = new TreeMap<>();
        for (Trx t : backend.store.trx(agent)) {
            moves.computeIfAbsent(t.time, k -> new ArrayList<>())
                    .add(new String[]{"D", String.valueOf(t.total), t.productName + " " + t.idpel});
        }
        for (Ticket t : approved(agent)) {
            moves.computeIfAbsent(t.approved, k -> new ArrayList<>())
                    .add(new String[]{"K", String.valueOf(t.total()), "Deposit tiket " + t.id});
        }
        List<String[]> all = new ArrayList<>();
        for (String time : moves.keySet()) {
            for (String[] m : moves.get(time)) all.add(new String[]{time, m[0], m[1], m[2]});
        }
        // the balance after each movement, counted back from the current balance
        long[] balance = new long[all.size()];
        long saldo = agent.saldo;
        for (int i = all.size() - 1; i >= 0; i--) {
            balance[i] = saldo;
            long amount = Long.parseLong(all.get(i)[2]);
            saldo += "D".equals(all.get(i)[1]) ? amount : -amount;
        }
        JsonArray data = new JsonArray();
        for (int i = 0; i < all.size(); i++) {
            String[] m = all.get(i);
            String d = m[0].substring(0, 10);
            if (d.compareTo(from) < 0 || d.compareTo(to) > 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("waktu_transaksi", d);
            row.addProperty("jenis", m[1]);
            row.addProperty("layanan", m[3]);
            row.addProperty("debit", "D".equals(m[1]) ? rupiah(Long.parseLong(m[2])) : "");
            row.addProperty("kredit", "K".equals(m[1]) ? rupiah(Long.parseLong(m[2])) : "");
            row.addProperty("balance", rupiah(balance[i]));
            data.add(row);
        }
        JsonObject o = Backend.ok();
        // an empty range has no "data" at all, which the screen shows as its empty picture
        if (data.size() > 0) o.add("data", data);
        return o;
    }

    private static List<Ticket> approved(Agent agent) {
        List<Ticket> out = new ArrayList<>();
        synchronized (tickets) {
            for (Ticket t : tickets) {
                if (t.username.equals(agent.username) && "APPROVED".equals(t.status) && t.approved != null) out.add(t);
            }
        }
        return out;
    }

    private static Ticket newTicket(Agent agent, String jenis, long nominal) {
        synchronized (tickets) {
            String now = now();
            // the unique code makes the total differ from every other ticket still waiting for its transfer
            Set<Long> open = new HashSet<>();
            for (Ticket t : tickets) {
                if ("WAITING".equals(t.status(now))) open.add(t.total());
            }
            Ticket t = new Ticket();
            t.id = ++ticketSeq;
            t.username = agent.username;
            t.jenis = jenis;
            t.nominal = nominal;
            t.kode = 100 + (t.id * 137L) % 900;
            for (int i = 0; i < 900 && open.contains(t.total()); i++) t.kode = 100 + (t.kode - 99) % 900;
            t.requested = now;
            t.expired = plusHours(now);
            t.status = "WAITING";
            t.remark = "deposit".equals(jenis) ? "Deposit saldo" : "Pembayaran kewajiban";
            tickets.add(t);
            return t;
        }
    }

    private static JsonObject ticketAnswer(Agent agent, Ticket t) {
        JsonObject info = new JsonObject();
        info.addProperty("tiket_id", t.id);
        info.addProperty("nominal", String.valueOf(t.nominal));
        info.addProperty("total", t.total());
        info.addProperty("dt_proses", t.requested);
        info.addProperty("dt_expired", t.expired);
        JsonArray banks = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("banks")) {
            JsonObject bank = e.getAsJsonObject().deepCopy();
            bank.addProperty("img_bank", backend.baseUrl() + bank.get("img_bank").getAsString());
            for (JsonElement step : bank.getAsJsonArray("tutor")) {
                JsonObject s = step.getAsJsonObject();
                s.addProperty("img_num", backend.baseUrl() + s.get("img_num").getAsString());
            }
            banks.add(bank);
        }
        JsonObject datas = new JsonObject();
        datas.add("tiket_info", info);
        datas.add("bank", banks);
        JsonObject o = Backend.ok();
        o.addProperty("saldo", agent.saldo);
        o.add("datas", datas);
        return o;
    }

    /** The agent's tickets of one kind, newest first. */
    private static JsonObject ticketList(Agent agent, String jenis) {
        JsonArray datas = new JsonArray();
        synchronized (tickets) {
            String now = now();
            for (int i = tickets.size() - 1; i >= 0; i--) {
                Ticket t = tickets.get(i);
                if (!t.username.equals(agent.username) || !t.jenis.equals(jenis)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id_tiket", String.valueOf(t.id));
                row.addProperty("tanggal_request", t.requested.substring(0, 10));
                row.addProperty("jam_request", t.requested.substring(11));
                row.addProperty("nominal", String.valueOf(t.nominal));
                row.addProperty("total", String.valueOf(t.total()));
                row.addProperty("status", t.status(now));
                row.addProperty("dt_expired", t.expired);
                datas.add(row);
            }
        }
        JsonObject o = Backend.ok();
        o.addProperty("saldo", agent.saldo);
        o.add("datas", datas);
        o.addProperty("ossekarang", String.valueOf(agent.kewajiban));
        return o;
    }

    private static long amount(String udata) throws Fail {
        String s = udata.trim();
        if (!s.matches("\\d{1,12}") || Long.parseLong(s) <= 0) throw new Fail("Nominal tidak valid");
        return Long.parseLong(s);
    }

    private static String day(String s) throws Fail {
        String d = s.trim();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        try {
            if (d.length() != 10) throw new ParseException(d, 0);
            f.parse(d);
        } catch (ParseException e) {
            throw new Fail("Format tanggal salah");
        }
        return d;
    }

    private static String rupiah(long n) {
        return String.format(Locale.US, "%,d", n);
    }

    private static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    private static String plusHours(String time) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(TIME);
            long hours = seed.get("ticket_hours").getAsLong();
            return f.format(new Date(f.parse(time).getTime() + hours * 3600_000L));
        } catch (ParseException e) {
            throw new IllegalStateException(time, e);
        }
    }
}
