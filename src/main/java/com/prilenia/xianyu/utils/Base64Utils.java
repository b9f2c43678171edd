/*
 * Converts images to and from Base64 text. The static helpers read a whole file and encode it with
 * no line breaks, or decode a string with default flags. The instance methods compress a Bitmap to
 * JPEG before encoding and rebuild a Bitmap from raw bytes.
 */
package com.prilenia.xianyu.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class Base64Utils {
    /**
     * @param imgPath    图片地址
     * @return 返回一个字符串
     * 用指定路径下的文件创建一个FileInputStream对象-->
     * 类FileInputStream:从文件系统中的某个文件中获取输入字节,即二进制格式。
     * 字符串和字节转换结果保持一致，所以传回来图片，可以直接base64解码保存到图片文件里。base64是二进制文件到字符串的转化格式
     * 这里使用 Base64.NO_WRAP:无换行模式。
     */
    public static String encodeImage(String imgPath) {
        // This starts as an empty array, so if opening the file fails the method encodes zero
        // bytes instead of throwing.
        byte[] data = new byte[0];
        try {
            FileInputStream fin = new FileInputStream(imgPath);
            data = new byte[fin.available()];                //新建一个字节数组
            fin.read(data);                // 方法从该输入流读取最多 data.length 个字节的数据到字节数组。
            fin.close();                   // 关闭此文件输入流并释放与此流有关的所有系统资源。
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);

    }

    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }

    /**
     * 把图片转变为字符串形式
     */

    public String Bitmap2StrByBase64(Bitmap bit) {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        bit.compress(Bitmap.CompressFormat.JPEG, 100, bos);//参数100表示最高质量

        byte[] bytes = bos.toByteArray();

        // DEFAULT wraps the output with line breaks, unlike the NO_WRAP used in encodeImage.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * 把字节数组转为图片形式
     * **/

    public Bitmap Bytes2Bimap(byte[] b) {

        // An empty array returns null without calling the decoder, and BitmapFactory also returns
        // null for bytes it cannot decode.
        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        }else {
            return null;
        }
    }
}
