/*
 * Immutable value holding one top-up history entry, with every field set once by the constructor.
 * HistoryAdapter shows its receiver, service name, amount, cost, time and status. bindRow reads
 * status 4 as Complete, 5 as Cancel and anything else as Pending.
 */
package plus.sbs.SmartLoad;

/** One top-up history row. */
class HistoryRecord {
    final String sender, receiver, amount, cost, balance, transactionId, time, serviceName, type, lastUpdate, ip, requestTime;
    final int serviceId, status;

    /**
     * The parameter order differs from the field order: serviceId and status come before
     * requestTime, so callers must match positions exactly.
     */
    HistoryRecord(String sender, String receiver, String amount, String cost, String balance, String transactionId, String time,
                  String serviceName, String type, String lastUpdate, String ip, int serviceId, int status, String requestTime) {
        this.sender = sender;
        this.receiver = receiver;
        this.amount = amount;
        this.cost = cost;
        this.balance = balance;
        this.transactionId = transactionId;
        this.time = time;
        this.serviceName = serviceName;
        this.type = type;
        this.lastUpdate = lastUpdate;
        this.ip = ip;
        this.serviceId = serviceId;
        this.status = status;
        this.requestTime = requestTime;
    }
}
