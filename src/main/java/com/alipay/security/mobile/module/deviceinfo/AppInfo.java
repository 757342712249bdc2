/*
 * Finds an installed package's first signing certificate and returns the encoded public key inside
 * it. The singleton's getPublicKey calls the private static getSignatureBytes, which scans every
 * installed package with signature data and returns the raw certificate bytes of the package whose
 * name matches. Any failure along either path yields null instead of an exception.
 */
package com.alipay.security.mobile.module.deviceinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

public class AppInfo {
	private static AppInfo instance = new AppInfo();

    private AppInfo() {
    }

    public static AppInfo getInstance() {
        return instance;
    }

    /**
     * Returns null when no installed package has this name or when the lookup throws; only the
     * first entry of the signatures array is read.
     */
    private static byte[] getSignatureBytes(final Context context, final String packageName) {
        try {
            List<PackageInfo> pkgList = context.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES);
            for (PackageInfo pkg : pkgList) {
                if (pkg.packageName.equals(packageName)) {
                    return pkg.signatures[0].toByteArray();
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    public byte[] getPublicKey(final Context context, final String packageName) {
        try {
            byte[] signatureBytes = getSignatureBytes(context, packageName);
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            // A null from getSignatureBytes makes this constructor throw, so the catch below turns
            // an unknown package into a null key.
            InputStream certStream = new ByteArrayInputStream(signatureBytes);
            X509Certificate x509 = (X509Certificate)certificateFactory.generateCertificate(certStream);
            return x509.getPublicKey().getEncoded();
        } catch (Exception e) {
        }
        return null;
    }
}
