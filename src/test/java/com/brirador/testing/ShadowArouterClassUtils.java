/*
 * Lists the class names that sit directly in a package, standing in for ARouter's ClassUtils, by
 * asking the test class loader for every class-path root that holds the package's folder. Each
 * root is read as a jar or as a plain folder, and the names from all roots are merged.
 */
package com.brirador.testing;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's part of ARouter's start: on a device ARouter finds its route classes by reading the APK's dex files,
 * which Robolectric cannot do. This lists the same classes from the JVM class path instead.
 */
@Implements(value = ClassUtils.class, isInAndroidSdk = false)
public class ShadowArouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        // A package such as a.b becomes a/b, the form that getResources and jar entry names use.
        String dir = packageName.replace('.', '/');
        Enumeration<URL> urls = ShadowArouterClassUtils.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            // A jar root is read through its whole entry list, since a jar has no folder listing
            // of its own.
            if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String n = e.nextElement().getName();
                    // Only direct children of the package pass: for dir a/b, a/b/C.class passes,
                    // but a/b/c/D.class fails because another '/' follows the prefix.
                    if (n.startsWith(dir + "/") && n.endsWith(".class") && n.indexOf('/', dir.length() + 1) < 0) {
                        // Drops the six characters of .class and turns the slashes back into dots,
                        // so a/b/C.class becomes a.b.C.
                        names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                    }
                }
            } else {
                // listFiles returns null when the path cannot be listed, and the next line treats
                // that as an empty folder.
                File[] files = new File(url.toURI()).listFiles((d, n) -> n.endsWith(".class"));
                for (File f : files == null ? new File[0] : files) {
                    names.add(packageName + "." + f.getName().substring(0, f.getName().length() - 6));
                }
            }
        }
        // The names are kept in a HashSet, so a class found under two roots appears once, and no
        // order is kept.
        return names;
    }
}
