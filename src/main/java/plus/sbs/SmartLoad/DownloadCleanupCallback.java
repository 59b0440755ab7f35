package plus.sbs.SmartLoad;

import java.io.File;

/**
 * Removes a downloaded file from directory/fileName once a response arrives.
 */
class DownloadCleanupCallback implements b.c.e.d_2 {

    private final NewRequestForPackActivity1 activity;
    private final String directory;
    private final String fileName;

    DownloadCleanupCallback(NewRequestForPackActivity1 activity, String directory, String fileName) {
        this.activity = activity;
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public void a() {
        // NOOP
    }

    @Override
    public void a(b.c.c.a_2 response) {
        // Delete the local file if it exists
        String filePath = directory + "/" + this.fileName;
        File localFile = new File(filePath);
        // A missing file is not treated as an error; it is simply skipped.
        if (localFile.exists()) {
            localFile.delete();
        }
    }

}
