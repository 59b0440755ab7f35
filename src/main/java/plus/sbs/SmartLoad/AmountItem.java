package plus.sbs.SmartLoad;

/** One amount a country offers. */
public class AmountItem {
    private final String amount;

    public AmountItem(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }
}
