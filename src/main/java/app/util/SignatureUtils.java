/*
 * Computes MD5 fingerprints of signing certificates as colon-separated uppercase hex such as
 * "AB:12:CD". getAppSignature asks PackageManager for the installed app's signatures, using the
 * context from AppContextHolder. getApkSignature instead reads the certificates attached to an APK
 * file's manifest entry. Both paths feed raw bytes through digest and toHex, then insert colons
 * with the same regex, and both return an empty string when nothing can be found.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import kotlin.text.Regex;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;


public final class SignatureUtils {
    public static final SignatureUtils instance = new SignatureUtils();
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Produces two characters per byte, high nibble first, so its output is always twice the input
     * length.
     */
    public final String toHex(byte[] data) {
        if (data == null) {
            return "";
        } else {
            int dataLen = data.length;
            if (dataLen <= 0) {
                return "";
            } else {
                char[] out = new char[dataLen << 1];
                int i = 0;

                for (int pos = 0; i < dataLen; ++i) {
                    int next = pos + 1;
                    // The mask after the shift is needed because bytes are signed: for -85, -85 >>
                    // 4 gives -6, and -6 & 15 gives 10, which maps to 'A'. The low nibble, 11,
                    // then maps to 'B'.
                    out[pos] = HEX_DIGITS[data[i] >> 4 & 15];
                    // pos moves two slots per byte, and next holds the slot for the low nibble.
                    pos = next + 1;
                    int low = data[i] & 15;
                    out[next] = (char) HEX_DIGITS[low];
                }

                return new String(out);
            }
        }
    }

    /**
     * An empty name returns null. Any failure, including a package that is not installed, is
     * printed and also yields null.
     */
    public final Signature[] getSignatures(String packageName) {
        Signature[] signatures = null;
        if (packageName.length() == 0) {
            return null;
        }
        try {
            Context context = AppContextHolder.instance.getContext();
            PackageManager pm = context != null ? context.getPackageManager() : null;
            // 64 requests the package's signing signatures
            PackageInfo packageInfo = pm != null ? pm.getPackageInfo(packageName, 64) : null;
            if (packageInfo != null) {
                signatures = packageInfo.signatures;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return signatures;
    }


    /**
     * Only the first signature is fingerprinted. For MD5 output "AB12CD", the regex turns it into
     * "AB:12:CD".
     */
    public final String getAppSignature() {
        Context context = AppContextHolder.instance.getContext();
        String result = "";
        String packageName;
        if (context == null || (packageName = context.getPackageName()) == null) {
            packageName = "";
        }

        if (packageName.length() == 0) {
            return "";
        }

        Signature[] signatures = getSignatures(packageName);
        if (signatures != null && signatures.length != 0) {
            byte[] signature = signatures[0].toByteArray();
            String signature2 = toHex(digest(signature, "MD5"));
            // insert a colon before every hex pair except the first
            result = (new Regex("(?<=[0-9A-F]{2})[0-9A-F]{2}")).replace(signature2, ":$0");
        }
        return result;
    }


    /**
     * Only an APK that cannot be opened raises an exception. Any later failure is swallowed, and
     * the result is then an empty string.
     */
    public final String getApkSignature(File file) {
        Intrinsics.checkNotNull(file, "file");
        List<String> signList = new ArrayList<>();
        JarFile jarFile;
        try {
            jarFile = new JarFile(file);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }

        try {
            JarEntry jarEntry = jarFile.getJarEntry("AndroidManifest.xml");
            // An 8192-byte buffer is reused for every read of the manifest entry.
            Certificate[] certs = getCertificates(jarFile, jarEntry, new byte[8192]);
            if (certs != null) {
                int i = 0;

                for (int count = certs.length; i < count; ++i) {
                    Certificate cert = certs[i];
                    // The whole encoded certificate is hashed, not only its key.
                    byte[] publicKey = cert.getEncoded();
                    String string = toHex(digest(publicKey, "MD5"));
                    string = (new Regex("(?<=[0-9A-F]{2})[0-9A-F]{2}")).replace(string, ":$0");
                    signList.add(string);
                }
            }
        } catch (Exception e) {
        } finally {
            try {
                jarFile.close();
            } catch (IOException e) {
            }
        }

        // When an APK has several certificates, only the first fingerprint is returned.
        String first = (String) CollectionsKt.getOrNull(signList, 0);
        return first == null ? "" : first;
    }

    /**
     * Returns null for null or empty input and for an algorithm name the platform does not
     * support.
     */
    public final byte[] digest(byte[] input, String algorithm) {
        byte[] result = null;
        if (input != null && input.length != 0) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                messageDigest.update(input);
                result = messageDigest.digest();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        } else {
            result = null;
        }

        return result;
    }


    /**
     * Any IOException while opening or reading yields null rather than an exception.
     */
    public final Certificate[] getCertificates(JarFile jarFile, JarEntry jarEntry, byte[] buffer) {
        Certificate[] certificates;
        try {
            InputStream inputStream = jarFile.getInputStream(jarEntry);

            // the entry must be read fully before its certificates are available
            try {
                while (true) {
                    if (inputStream.read(buffer, 0, buffer.length) == -1) {
                        certificates = jarEntry != null ? jarEntry.getCertificates() : null;
                        break;
                    }
                }
            } finally {
                inputStream.close();
            }
        } catch (IOException e) {
            certificates = null;
        }

        return certificates;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
