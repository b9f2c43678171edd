// Stands in for AndroidPicker (cn.qqtheme.framework): stream to text conversion.
package cn.qqtheme.framework.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ConvertUtils {

    public static String toString(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        try {
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            is.close();
        }
        return out.toString("UTF-8");
    }
}
