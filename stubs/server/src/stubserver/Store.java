// Backend stand-in: the server's state — agents, transactions, and the seed data files in stubs/server/data.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads agents from agents.json under the data folder (the stub.data system property can point
 * elsewhere) and keeps them by username, with transactions in one in-memory list. reset reloads
 * the agents and clears transactions, but trxSeq keeps counting. pay debits amount plus admin only
 * when the balance covers it, then records a numbered SUKSES transaction.
 */
public final class Store {
    static final Path DATA = Path.of(System.getProperty("stub.data", "stubs/server/data"));

    private final Map<String, Agent> agents = new LinkedHashMap<>();
    private final List<Trx> trx = new ArrayList<>();
    private int trxSeq = 0;

    Store() {
        reset();
    }

    /** Back to the seed agents (balances, passwords) with no transactions: each test starts from here. */
    public synchronized void reset() {
        agents.clear();
        trx.clear();
        Gson gson = new Gson();
        for (JsonElement e : seed("agents").getAsJsonArray("agents")) {
            Agent a = gson.fromJson(e, Agent.class);
            agents.put(a.username, a);
        }
    }

    public synchronized Agent agent(String username) {
        return agents.get(username);
    }

    /** Parses stubs/server/data/&lt;area&gt;.json. */
    public JsonObject seed(String area) {
        try {
            return JsonParser.parseString(Files.readString(DATA.resolve(area + ".json"), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed " + area, e);
        }
    }

    /** Checks and debits the agent's balance, records the transaction and returns it. */
    public synchronized Trx pay(Agent a, String product, String productName, String idpel,
                                long amount, long admin, String receipt) throws Fail {
        long total = amount + admin;
        if (a.saldo < total) {
            throw new Fail("Saldo tidak mencukupi");
        }
        a.saldo -= total;
        Trx t = new Trx();
        t.id = String.format("TRX%06d", ++trxSeq);
        t.ref = String.format("REF%010d", Math.abs((product + idpel + trxSeq).hashCode()));
        t.username = a.username;
        t.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        t.product = product;
        t.productName = productName;
        t.idpel = idpel;
        t.amount = amount;
        t.admin = admin;
        t.total = total;
        t.receipt = receipt;
        t.status = "SUKSES";
        trx.add(t);
        return t;
    }

    /** That agent's transactions, oldest first. */
    public synchronized List<Trx> trx(Agent a) {
        List<Trx> out = new ArrayList<>();
        for (Trx t : trx) {
            if (t.username.equals(a.username)) out.add(t);
        }
        return out;
    }
}
