// Stand-in for the file-download library's listener (not served by any registry): a() = done, a(error) = failed.
package b.c.e;

public interface d_2 {
    void a();

    void a(b.c.c.a_2 error);
}
