// Stand-in for the file-download library's starter: fetches a URL into dir/fileName on a worker
// thread and reports to the listener on the main thread.
package b.c;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class Download {
    public static void start(String url, String dir, String fileName, b.c.e.d_2 listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                new File(dir).mkdirs();
                try (OutputStream out = new FileOutputStream(new File(dir, fileName));
                     InputStream in = new URL(url).openStream()) {
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                main.post(listener::a);
            } catch (Exception e) {
                main.post(() -> listener.a(new b.c.c.a_2(e)));
            }
        }).start();
    }
}
