// Backend stand-in: the remittance endpoints (Nusantara/*) with their own state, seeded from
// stubs/server/data/remittance.json: remittance customers (senders and receivers, looked up by identity
// type and number, saved or updated by customerSave), villages searched by name, banks with their transfer
// fee, the bank accounts an inquiry can reach, and the inquiries waiting to be paid. transferAccount pays an
// inquiry through Store.pay (debit + transaction record) and hands back its receipt.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class RemittanceApi {
    /** A customer's fields in the order customerSave receives them (after type and number). */
    private static final String[] CUSTOMER_KEYS = {"nama", "notelp", "pekerjaan", "tempatlahir", "tanggallahir",
            "warganegara", "alamat", "rt", "rw", "desa", "kecamatan", "kota", "propinsi", "kodepos"};

    private final List<JsonObject> customers = new ArrayList<>();
    private final List<JsonObject> villages = new ArrayList<>();
    private final Map<String, JsonObject> banks = new LinkedHashMap<>();
    private final List<JsonObject> accounts = new ArrayList<>();
    private final Map<String, Pending> pending = new HashMap<>();
    private final long minAmount, maxAmount;
    private int customerSeq, inquirySeq;
    private final Store store;

    /** An inquiry priced and waiting for its transfer. */
    private static final class Pending {
        String agent, sender, receiver, bank, bankName, account, holder, purpose, source;
        long amount, fee;
    }

    public static void register(Backend b) {
        RemittanceApi api = new RemittanceApi(b.store);
        b.route("Nusantara/customerinfo", api::customerInfo);
        b.route("Nusantara/finddesa", api::findDesa);
        b.route("Nusantara/customerSave", api::customerSave);
        b.route("Nusantara/listbank", api::listBank);
        b.route("Nusantara/inquiryAccount", api::inquiry);
        b.route("Nusantara/transferAccount", api::transfer);
    }

    private RemittanceApi(Store store) {
        this.store = store;
        JsonObject seed = store.seed("remittance");
        for (JsonElement e : seed.getAsJsonArray("customers")) customers.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("desa")) villages.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("banks")) banks.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("accounts")) accounts.add(e.getAsJsonObject());
        minAmount = seed.get("minAmount").getAsLong();
        maxAmount = seed.get("maxAmount").getAsLong();
        customerSeq = customers.size();
    }

    /** udata "TYPE|NUMBER": the customer saved under that identity. */
    private synchronized JsonObject customerInfo(Req req) throws Fail {
        JsonObject c = byIdentity(req.f(0).trim(), req.f(1).trim());
        if (c == null) throw new Fail("Data nasabah tidak ditemukan");
        JsonObject data = new JsonObject();
        data.addProperty("identitas_id", s(c, "identitas_id"));
        data.addProperty("nomor_identitas", s(c, "nomor_identitas"));
        for (String k : CUSTOMER_KEYS) data.addProperty(k, s(c, k));
        JsonArray list = new JsonArray();
        list.add(data);
        JsonObject o = Backend.ok();
        o.add("data", list);
        return o;
    }

    /** udata = village name: the villages whose name contains it. */
    private synchronized JsonObject findDesa(Req req) throws Fail {
        String name = req.udata.trim().toUpperCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        if (!name.isEmpty()) {
            for (JsonObject v : villages) {
                if (s(v, "desa_kel").contains(name)) list.add(v);
            }
        }
        if (list.size() == 0) throw new Fail("Desa " + name + " tidak ditemukan");
        JsonObject o = Backend.ok();
        o.add("dataDesa", list);
        return o;
    }

    /**
     * udata = TYPE|NUMBER|NAME|PHONE|JOB|BIRTHPLACE|yyyy-M-d|NATIONALITY|ADDRESS|RT|RW|VILLAGE|DISTRICT|CITY|
     * PROVINCE|POSTCODE. Saves a new customer or updates the one with that identity; answers its ids.
     */
    private synchronized JsonObject customerSave(Req req) throws Fail {
        String type = req.f(0).trim(), number = req.f(1).trim();
        if (!type.equals("KTP") && !type.equals("SIM") && !type.equals("PASSPORT")) {
            throw new Fail("Jenis identitas tidak dikenal");
        }
        if (number.isEmpty() || req.f(2).trim().isEmpty() || req.f.length < 16) {
            throw new Fail("Data nasabah belum lengkap");
        }
        String born;
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d", Locale.ROOT);
            in.setLenient(false);
            born = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(in.parse(req.f(6).trim()));
        } catch (ParseException e) {
            throw new Fail("Tanggal lahir tidak valid");
        }
        JsonObject c = byIdentity(type, number);
        if (c == null) {
            c = new JsonObject();
            customerSeq++;
            c.addProperty("identitas_id", String.format("CID%04d", customerSeq));
            c.addProperty("cust_id", String.format("CUST%04d", customerSeq));
            c.addProperty("jenis", type);
            c.addProperty("nomor_identitas", number);
            customers.add(c);
        }
        for (int i = 0; i < CUSTOMER_KEYS.length; i++) c.addProperty(CUSTOMER_KEYS[i], req.f(i + 2).trim());
        c.addProperty("tanggallahir", born);
        JsonObject o = Backend.ok();
        o.addProperty("cust_id", s(c, "cust_id"));
        o.addProperty("identitas_id", s(c, "identitas_id"));
        return o;
    }

    private synchronized JsonObject listBank(Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject b : banks.values()) {
            JsonObject e = new JsonObject();
            e.addProperty("id", s(b, "id"));
            e.addProperty("nama", s(b, "nama"));
            list.add(e);
        }
        JsonObject o = Backend.ok();
        o.add("dataBank", list);
        return o;
    }

    /**
     * udata = C2A|SENDER_ID|RECEIVER_ID|BANK_ID|ACCOUNT|AMOUNT|PURPOSE|FUND_SOURCE: checks both customers,
     * the bank and the account, prices the transfer with the bank's fee and keeps it under a new respid.
     */
    private synchronized JsonObject inquiry(Req req) throws Fail {
        if (!req.f(0).equals("C2A")) throw new Fail("Jenis transfer tidak dikenal");
        JsonObject sender = byId(req.f(1)), receiver = byId(req.f(2));
        if (sender == null) throw new Fail("Data pengirim tidak ditemukan");
        if (receiver == null) throw new Fail("Data penerima tidak ditemukan");
        JsonObject bank = banks.get(req.f(3));
        if (bank == null) throw new Fail("Bank tujuan tidak dikenal");
        JsonObject account = null;
        for (JsonObject a : accounts) {
            if (s(a, "bank").equals(s(bank, "id")) && s(a, "rekening").equals(req.f(4).trim())) account = a;
        }
        if (account == null) throw new Fail("Nomor rekening " + req.f(4).trim() + " tidak ditemukan di " + s(bank, "nama"));
        long amount;
        try {
            amount = Long.parseLong(req.f(5).trim());
        } catch (NumberFormatException e) {
            throw new Fail("Nominal tidak valid");
        }
        if (amount < minAmount || amount > maxAmount) {
            throw new Fail("Nominal transfer antara Rp " + rp(minAmount) + " dan Rp " + rp(maxAmount));
        }
        Pending p = new Pending();
        p.agent = req.agent.username;
        p.sender = s(sender, "nama");
        p.receiver = s(receiver, "nama");
        p.bank = s(bank, "id");
        p.bankName = s(bank, "nama");
        p.account = s(account, "rekening");
        p.holder = s(account, "nama");
        p.amount = amount;
        p.fee = bank.get("fee").getAsLong();
        p.purpose = req.f(6).trim();
        p.source = req.f(7).trim();
        String respid = String.format("RMT%08d", ++inquirySeq);
        pending.put(respid, p);

        String display = String.join("|",
                "PENGIRIM      : " + p.sender,
                "PENERIMA      : " + p.receiver,
                "BANK          : " + p.bankName,
                "NO REKENING   : " + p.account,
                "NAMA REKENING : " + p.holder,
                "TUJUAN        : " + p.purpose,
                "SUMBER DANA   : " + p.source,
                "NOMINAL       : Rp " + rp(p.amount),
                "BIAYA ADMIN   : Rp " + rp(p.fee),
                "TOTAL BAYAR   : Rp " + rp(p.amount + p.fee));
        JsonObject row = row(p);
        row.addProperty("display", display);
        JsonArray data = new JsonArray();
        data.add(row);
        JsonObject o = Backend.ok();
        o.addProperty("respid", respid);
        o.add("respdata", data);
        o.addProperty("saldo", req.agent.saldo);
        return o;
    }

    /** udata = respid of an inquiry of this agent: debits amount + fee, records it, answers the receipt. */
    private synchronized JsonObject transfer(Req req) throws Fail {
        String respid = req.udata.trim();
        Pending p = pending.get(respid);
        if (p == null || !p.agent.equals(req.agent.username)) {
            throw new Fail("Inquiry " + respid + " tidak ditemukan atau sudah dibayar");
        }
        Trx t = store.pay(req.agent, "REMITTANCE", "Kirim Uang " + p.bankName, p.account, p.amount, p.fee, "");
        pending.remove(respid);
        t.receipt = String.join("|",
                "STRUK KIRIM UANG",
                req.agent.name + " (" + req.agent.idLoket + ")",
                "TANGGAL       : " + t.time,
                "NO TRANSAKSI  : " + t.id,
                "NO REFERENSI  : " + t.ref,
                "PENGIRIM      : " + p.sender,
                "PENERIMA      : " + p.receiver,
                "BANK          : " + p.bankName,
                "NO REKENING   : " + p.account,
                "NAMA REKENING : " + p.holder,
                "NOMINAL       : Rp " + rp(p.amount),
                "BIAYA ADMIN   : Rp " + rp(p.fee),
                "TOTAL BAYAR   : Rp " + rp(t.total),
                "STATUS        : " + t.status,
                "",
                "Simpan struk ini sebagai",
                "bukti transfer yang sah");
        JsonObject row = row(p);
        row.addProperty("struk", t.receipt);
        JsonArray data = new JsonArray();
        data.add(row);
        JsonObject o = Backend.ok();
        o.addProperty("idpp", req.agent.idLoket);
        o.addProperty("respid", respid);
        o.add("respdata", data);
        o.addProperty("saldo", req.agent.saldo);
        return o;
    }

    private static JsonObject row(Pending p) {
        JsonObject r = new JsonObject();
        r.addProperty("beneficiary_acc", p.account);
        r.addProperty("beneficiary_name", p.holder);
        r.addProperty("beneficiary_bank", p.bankName);
        r.addProperty("amount", String.valueOf(p.amount));
        r.addProperty("adminbank", String.valueOf(p.fee));
        return r;
    }

    private JsonObject byIdentity(String type, String number) {
        for (JsonObject c : customers) {
            if (s(c, "jenis").equalsIgnoreCase(type) && s(c, "nomor_identitas").equalsIgnoreCase(number)) return c;
        }
        return null;
    }

    private JsonObject byId(String id) {
        for (JsonObject c : customers) {
            if (s(c, "identitas_id").equals(id)) return c;
        }
        return null;
    }

    private static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static String rp(long v) {
        return NumberFormat.getNumberInstance(new Locale("in", "ID")).format(v);
    }
}
