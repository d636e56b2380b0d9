/*
 * Static helpers that delete, read and write text files resolved relative to the external storage
 * directory; each catches any Exception, prints its stack trace and carries on.
 */
package unnamed;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileUtils2 {
    static public void deleteFile(String file) {
        try {
            File targetFile = new File(Environment.getExternalStorageDirectory(), file);
            targetFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static public String readFile(String file) {
        try {
            File targetFile = new File(Environment.getExternalStorageDirectory(), file);
            FileInputStream fin = new FileInputStream(targetFile);
            // Reads in 1024-byte chunks into a growing buffer until read returns -1, then decodes
            // all bytes with the platform default charset.
            byte data[] = new byte[1024];
            int num;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            while ((num = fin.read(data)) != -1) {
                bos.write(data, 0, num);
            }
            byte dat[] = bos.toByteArray();
            bos.close();
            fin.close();
            return new String(dat);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so null means the read failed rather than that the file
        // was empty; an empty file yields an empty string.
        return null;
    }

    static public void writeFile(String data, String file) {
        try {
            File targetFile = new File(Environment.getExternalStorageDirectory(), file);
            // An existing file is removed and recreated, so its content is replaced rather than
            // appended to.
            if (targetFile.exists()) {
                targetFile.delete();
            }
            targetFile.createNewFile();
            FileOutputStream fout = new FileOutputStream(targetFile);
            try {
                byte buffer[] = data.getBytes();
                fout.write(buffer);
            } finally {
                fout.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
