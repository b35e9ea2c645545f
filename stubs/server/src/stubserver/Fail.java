// Backend stand-in (the app's server cannot be had): a refused request, answered as {"response":"KILLME:<message>"}.
package stubserver;

public final class Fail extends Exception {
    public Fail(String msg) {
        super(msg);
    }
}
