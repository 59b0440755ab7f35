package plus.sbs.SmartLoad;

/** One pack of an operator: its amount and offer text. */
public class PackItem {
    private final String amount;
    private final String offer;

    public PackItem(String amount, String offer) {
        this.amount = amount;
        this.offer = offer;
    }

    public String getAmount() {
        return amount;
    }

    public String getOffer() {
        return offer;
    }
}
