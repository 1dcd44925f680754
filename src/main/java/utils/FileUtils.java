package utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File copy used by the status saver on older Android versions.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Copies source to destination. When destination is a folder, the copy goes into it under the
     * source's name.
     */
    public static void copyFile(File source, File destination) throws IOException {
        File target = destination.isDirectory() ? new File(destination, source.getName()) : destination;
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        }
    }
}
