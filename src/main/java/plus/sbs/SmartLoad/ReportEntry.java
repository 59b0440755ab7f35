/*
 * Value object for one report row. Five strings and two ints are set once by the constructor and
 * only read back through getters, with no setters.
 */
package plus.sbs.SmartLoad;

public class ReportEntry {
    private int code;
    private int count;
    private String detail;
    private String label;
    private String name;
    private String title;
    private String value;

    /**
     * Arguments come in title, name, label, detail, value, count, code order, which differs from
     * the field declaration order, so callers must follow this signature.
     */
    public ReportEntry(String title, String name, String label, String detail, String value, int count, int code) {
        this.title = title;
        this.name = name;
        this.label = label;
        this.detail = detail;
        this.value = value;
        this.count = count;
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    public String getLabel() {
        return this.label;
    }

    public String getValue() {
        return this.value;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDetail() {
        return this.detail;
    }

    public int getCount() {
        return this.count;
    }

    public String getName() {
        return this.name;
    }
}
