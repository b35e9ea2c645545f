// Backend stand-in: one decoded request (envelope checked, agent signed in).
package stubserver;

import com.google.gson.JsonObject;

public final class Req {
    public final Agent agent;
    public final String udata, ppid, uuid, dtime;
    public final String[] f;
    public final JsonObject body;

    Req(Agent agent, String ppid, String udata, String uuid, String dtime, JsonObject body) {
        this.agent = agent;
        this.ppid = ppid;
        this.udata = udata;
        this.uuid = uuid;
        this.dtime = dtime;
        this.body = body;
        this.f = udata.split("\\|", -1);
    }

    /** Field i of the request data, or "" when absent. */
    public String f(int i) {
        return i < f.length ? f[i] : "";
    }
}
