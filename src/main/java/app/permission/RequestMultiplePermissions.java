/*
 * Turns a permission-request result intent into a success Result holding (permission name,
 * granted) pairs. It returns EmptyResult.EMPTY instead when the result is not OK or either array
 * extra is absent.
 */
package app.permission;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;

import app.collection.CollectionUtils;
import app.collection.EmptyResult;
import app.collection.Result;
import kotlin.Pair;

public final class RequestMultiplePermissions extends ParseOnlyResultContract {

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        EmptyResult emptyResult = EmptyResult.EMPTY;
        // -1 is Activity.RESULT_OK; any other code, such as a cancelled request, yields the empty
        // result.
        if (resultCode != -1 || intent == null) {
            return emptyResult;
        }
        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults == null || permissions == null) {
            return emptyResult;
        }
        ArrayList grantedList = new ArrayList(grantResults.length);
        for (int grantResult : grantResults) {
            // 0 is PackageManager.PERMISSION_GRANTED, so every other grant code maps to false.
            grantedList.add(Boolean.valueOf(grantResult == 0));
        }
        ArrayList permissionList = new ArrayList();
        for (String str : permissions) {
            if (str != null) {
                permissionList.add(str);
            }
        }
        Iterator permissionIterator = permissionList.iterator();
        Iterator grantedIterator = grantedList.iterator();
        ArrayList zip = new ArrayList(Math.min(CollectionUtils.size(permissionList), CollectionUtils.size(grantedList)));
        // Pairs names and flags in order and stops at the shorter list; 3 names with 2 grant
        // results yield 2 pairs.
        while (permissionIterator.hasNext() && grantedIterator.hasNext()) {
            zip.add(new Pair(permissionIterator.next(), grantedIterator.next()));
        }
        return Result.success(zip);
    }
}
