// Backend stand-in: a payment-point agent with its password and balance.
package stubserver;

public final class Agent {
    public String username, password, name, idLoket, idSetor, phone, email, address;
    public long saldo, kewajiban;
}
