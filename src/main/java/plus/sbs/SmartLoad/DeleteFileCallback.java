package plus.sbs.SmartLoad;

import java.io.File;

/**
 * Only the one-argument a() touches the file system; the no-argument a() does nothing.
 */
class DeleteFileCallback implements b.c.e.d_2 {
    final NewRequestInterFlActivity2 activity;
    final String directory;
    final String fileName;

    DeleteFileCallback(NewRequestInterFlActivity2 newRequestInterFlActivity2, String str, String str2) {
        this.activity = newRequestInterFlActivity2;
        this.directory = str;
        this.fileName = str2;
    }

    @Override
    public void a(b.c.c.a_2 aVar) {
        String str = this.directory + "/";
        String str2 = this.fileName;
        File file = new File(str + str2);
        // Deletion happens only if the file exists, and the result of delete() is not checked.
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void a() {
    }
}
