package plus.sbs.SmartLoad;

/** A country row of the international top-up list. */
public class Country {
    private final String id;
    private final String name;

    public Country(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
