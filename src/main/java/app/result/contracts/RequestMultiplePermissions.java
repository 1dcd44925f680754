/*
 * Contract for requesting several runtime permissions at once. createIntent puts the permission
 * names into an Intent with the REQUEST_PERMISSIONS action. getSynchronousResult answers without
 * launching when every permission is already granted. Otherwise parseResult pairs the returned
 * names with their grant codes into a map from permission to granted flag.
 */
package app.result.contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;

import kotlin.Pair;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class RequestMultiplePermissions  extends ActivityResultContract<String[], Map<String, Boolean>>  {

    @Override
    public Intent createIntent(Context context, String[] inputArray) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(inputArray, "input");
        // The extra key must match the one parseResult reads the names back from.
        Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", inputArray);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return intent;
    }


    @Override
    public Map parseResult(int result, Intent intent) {
        // Any result code other than RESULT_OK, or missing data, yields emptyMap() instead of a
        // built map.
        if (result != Activity.RESULT_OK || intent == null) {
            return MapsKt.emptyMap();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        // If either array is missing the result is an empty map, never a partial one.
        if (intArrayExtra == null || stringArrayExtra == null) {
            return MapsKt.emptyMap();
        }
        ArrayList granted = new ArrayList(intArrayExtra.length);
        for (int i : intArrayExtra) {
            // Only PERMISSION_GRANTED counts as granted; every other value maps to false.
            granted.add(Boolean.valueOf(i == PackageManager.PERMISSION_GRANTED));
        }
        // Null names are dropped before the names are paired with the grant codes.
        List permissions = ArraysKt.filterNotNull(stringArrayExtra);
        Iterator permissionIterator = permissions.iterator();
        Iterator grantIterator = granted.iterator();
        ArrayList pairs = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(permissions, 10), CollectionsKt.collectionSizeOrDefault(granted, 10)));
        // Pairing stops at the shorter list, so three names with two codes give a map of only the
        // first two names.
        while (permissionIterator.hasNext() && grantIterator.hasNext()) {
            pairs.add(new Pair(permissionIterator.next(), grantIterator.next()));
        }
        // toMap keeps the last value for a repeated name.
        return MapsKt.toMap(pairs);
    }

    @Override
    public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        boolean allGranted = true;
        // An empty request is answered at once with emptyMap(), so no launch is needed.
        if (input.length == 0) {
            return new ActivityResultContract.SynchronousResult(MapsKt.emptyMap());
        }
        int length = input.length;
        int i = 0;
        // Stops at the first permission that is not granted; a single such permission makes the
        // method return null, so a real launch happens.
        while (true) {
            if (i >= length) {
                break;
            } else if (!(ContextCompat.checkSelfPermission(context, input[i]) == PackageManager.PERMISSION_GRANTED)) {
                allGranted = false;
                break;
            } else {
                i++;
            }
        }
        if (!allGranted) {
            return null;
        }
        // mapCapacity sizes the map to hold every entry without rehashing: 3 names give 5, which
        // is raised to the floor of 16.
        int capacity = MapsKt.mapCapacity(input.length);
        if (capacity < 16) {
            capacity = 16;
        }
        // LinkedHashMap keeps the input order, and a repeated name overwrites its entry, leaving
        // one.
        Map linkedHashMap = new LinkedHashMap(capacity);
        for (String permission : input) {
            linkedHashMap.put(permission, Boolean.TRUE);
        }
        return new ActivityResultContract.SynchronousResult(linkedHashMap);
    }
}
