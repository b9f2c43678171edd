/*
 * Static factory methods that build java.nio.file exceptions from path and reason strings, each
 * returning a new instance without throwing it, alongside three empty no-argument methods.
 */
package com.syraria;

import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;
import java.nio.file.NoSuchFileException;

public final class e$$ExternalSyntheticApiModelOutline0 {
    /**
     * Arguments map in order to the file, the other file and the reason.
     */
    public static NoSuchFileException m_3(String str, String str2, String str3) {
        return new NoSuchFileException(str, str2, str3);
    }

    public static void m() {
    }

    /**
     * The one string is taken as the file path, leaving other file and reason null.
     */
    public static FileSystemException m(String str) {
        return new FileSystemException(str);
    }

    public static FileSystemException m(String str, String str2, String str3) {
        return new FileSystemException(str, str2, str3);
    }

    public static void m$2() {
    }

    public static void m$1() {
    }

    public static FileSystemLoopException m_2(String str) {
        return new FileSystemLoopException(str);
    }
}
