/*
 * Builds a colon-joined string of Base64-encoded SHA-1 digests, one per signing certificate of the
 * calling app's own package, or an empty string if the package or algorithm lookup fails.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignatureHasher {
    public static final String getSignatureHash(Context context){
        try {
            PackageInfo pInfo;

            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);

            Signature[] signatures = pInfo.signatures;
            StringBuilder builder = new StringBuilder();

            MessageDigest md;

            md = MessageDigest.getInstance("SHA1");
        for (Signature signature : signatures) {
                md.update(signature.toByteArray());
                // digest() resets md, so each signature is hashed on its own; Base64.DEFAULT ends
                // each 28-character encoding with a newline, so two signatures give "h1\n:h2\n".
                builder.append(Base64.encodeToString(md.digest(), Base64.DEFAULT)).append(":");
            }

            // Drops the trailing colon; with no signatures the builder stays empty.
            if (builder.length() > 0) {
                builder.setLength(builder.length()-1);
            }
            return builder.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return "";
        }

    }
}
