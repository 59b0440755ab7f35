package plus.sbs.SmartLoad;

/** An operator row of the pack screen; same id/name shape as a Country row. */
public class OperatorItem extends Country {
    public OperatorItem(String id, String name) {
        super(id, name);
    }
}
