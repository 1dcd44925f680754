/*
 * Checks a permission for this process and then its matching app-op. It returns 0 when both allow
 * it. It returns -1 when the permission check fails or no package can be found. It returns -2 when
 * the op lookup gives a nonzero mode.
 */
package app.sequence;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

public class PermissionHelper {
    public static int checkPermissionOp(Context context, String permission) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();

        String str = context.getPackageName();
        int checkPermission = context.checkPermission(permission, myPid, myUid);
        // -1 is Context.PERMISSION_DENIED, so a denied permission never reaches the op lookup.
        if (checkPermission == -1) {
            return -1;
        }
        String permissionToOp = h0.g_2.d(permission);
        // When h0.g_2.d gives no op name, the plain permission result alone decides.
        if (permissionToOp == null) {
            return 0; // permission is granted
        }

        // Without a package name, the first package registered for this uid is used. If there is
        // none, the result is -1.
        if (str == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            str = packagesForUid[0];
        }

        int currentUid = android.os.Process.myUid();
        String currentPackageName = context.getPackageName();
        int opMode;
        if (currentUid == myUid && t0.c_2.a(currentPackageName, str)) {
            if (Build.VERSION.SDK_INT >= 29) {
                AppOpsManager appOpsManager = h0.h_2.c(context);
                opMode = h0.h_2.a(appOpsManager, permissionToOp, Binder.getCallingUid(), str);
                // On API 29 and later, a mode of 0 from the first lookup leads to a second lookup
                // with myUid and h0.h_2.b(context).
                if (opMode == 0) opMode = h0.h_2.a(appOpsManager, permissionToOp, myUid, h0.h_2.b(context));
            } else {
                opMode = h0.g_2.c(h0.g_2.a(context, AppOpsManager.class), permissionToOp, str);
            }
        } else {
            opMode = h0.g_2.c(h0.g_2.a(context, AppOpsManager.class), permissionToOp, str);
        }
        // Any nonzero mode becomes -2, which keeps it apart from the -1 of a denied permission.
        return opMode != 0 ? -2 : 0;
    }
}
