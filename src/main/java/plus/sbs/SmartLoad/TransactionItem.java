package plus.sbs.SmartLoad;

/** A bank payment row of the bank payment report. */
public class TransactionItem {
    private final String shortName, accountNumber, amount, serviceId, requestDate, submitDate, receiveDate;
    private final int status;

    public TransactionItem(String shortName, String accountNumber, String amount, String serviceId, String requestDate, String submitDate, String receiveDate, int status) {
        this.shortName = shortName;
        this.accountNumber = accountNumber;
        this.amount = amount;
        this.serviceId = serviceId;
        this.requestDate = requestDate;
        this.submitDate = submitDate;
        this.receiveDate = receiveDate;
        this.status = status;
    }

    public String getShortName() { return shortName; }
    public String getAccountNumber() { return accountNumber; }
    public String getAmount() { return amount; }
    public String getServiceId() { return serviceId; }
    public String getRequestDate() { return requestDate; }
    public String getSubmitDate() { return submitDate; }
    public String getReceiveDate() { return receiveDate; }
    public int getStatus() { return status; }
}
