/*
 * Callback bound to one file path: a(error) joins directory and fileName with "/" and deletes that
 * file if it exists, while a() without arguments leaves the file in place.
 */
package plus.sbs.SmartLoad;

import java.io.File;

class DeleteFileCallback implements b.c.e.d_2 {
    final NewRequestInterFlActivity2 activity;
    final String directory;
    final String fileName;

    DeleteFileCallback(NewRequestInterFlActivity2 newRequestInterFlActivity2, String directory, String fileName) {
        this.activity = newRequestInterFlActivity2;
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public void a(b.c.c.a_2 error) {
        File file = new File(this.directory + "/" + this.fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void a() {
    }
}
