// Backend stand-in: one recorded transaction (payment, purchase, ticket, transfer) with its receipt text.
package stubserver;

public final class Trx {
    public String id, username, time, product, productName, idpel, receipt, status, ref;
    public long amount, admin, total;
}
