// Stand-in for the file-download library's error type: wraps the failure's cause.
package b.c.c;

public class a_2 extends Exception {
    public a_2(Throwable cause) {
        super(cause);
    }
}
