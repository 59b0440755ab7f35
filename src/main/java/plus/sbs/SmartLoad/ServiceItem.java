package plus.sbs.SmartLoad;

/**
 * One dashboard service tile.
 */
public class ServiceItem {
    private final int id;
    private final String title;

    public ServiceItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
