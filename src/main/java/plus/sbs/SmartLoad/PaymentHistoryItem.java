/*
 * Holds one immutable row of six strings for a payment history list; the values are stored as
 * given and are never parsed or checked.
 */
package plus.sbs.SmartLoad;

/** One payment row of the payment histories. */
class PaymentHistoryItem {
    /**
     * All six fields are final, so a row cannot change after construction, and each getter returns
     * its stored string.
     */
    private final String addedTo, payAmount, payBalance, payTime, payNote, type;

    PaymentHistoryItem(String addedTo, String payAmount, String payBalance, String payTime, String payNote, String type) {
        this.addedTo = addedTo;
        this.payAmount = payAmount;
        this.payBalance = payBalance;
        this.payTime = payTime;
        this.payNote = payNote;
        this.type = type;
    }

    String getAddedTo() { return addedTo; }
    String getPayAmount() { return payAmount; }
    String getPayBalance() { return payBalance; }
    String getPayTime() { return payTime; }
    String getPayNote() { return payNote; }
    String getType() { return type; }
}
