package id.co.alrevia.sipoint.model;

/**
 * The signed-in agent as sign-in stores it: username, agent (loket) id, deposit id and balance.
 */
public class User {
    /**
     * The balance is boxed, so it stays null when the sign-in reply carries no saldo.
     */
    private final String username;  // kept with the agent's data
    private final String idpp;
    private final String idsetor;
    private final Integer saldo;

    public User(String username, String idpp, String idsetor, Integer saldo) {
        this.username = username;
        this.idpp = idpp;
        this.idsetor = idsetor;
        this.saldo = saldo;
    }

    public String getIdpp() {
        return idpp;
    }

    public String getIdsetor() {
        return idsetor;
    }

    public Integer getSaldo() {
        return saldo;
    }
}
