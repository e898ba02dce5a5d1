package export;

import android.content.Intent;
import android.os.Build;
import android.util.Pair;
import android.view.View;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.blankj.utilcode.util.d_2;
import com.blankj.utilcode.util.i_2;
import com.velreza.pixelart.pages.export.ExportActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;

import y6.f_2;

public final class SaveClickListener implements View.OnClickListener {
    public SaveClickListener(ExportActivity exportActivity) {
        this.activity = exportActivity;
    }

    @Override
    public final void onClick(View v) {
        ExportActivity activity = this.activity;
        ExportActivity.Companion companion = ExportActivity.Companion;
        f_2.g(activity, "this$0");
        SaveImageTask saveTask = new SaveImageTask(activity);
        // From API 29 the save goes through MediaStore and no storage permission is asked, so the
        // task runs at once.
        if (Build.VERSION.SDK_INT >= 29) {
            saveTask.b();
        } else if (d_2.d("android.permission.WRITE_EXTERNAL_STORAGE")) {
            saveTask.b();
        } else {
            String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
            d_2 request = new d_2(permissions);
            // The callback is given saveTask so the save can be run from the permission result.
            request.c = new PermissionResultCallback(saveTask);
            request.d = new LinkedHashSet<>();
            request.e = new ArrayList<>();
            request.f = new ArrayList<>();
            request.g = new ArrayList<>();
            request.h = new ArrayList<>();
            // The first collection fills request.d and the second fills request.g.
            Pair pair = d_2.b(request.a);
            request.d.addAll((Collection) pair.first);
            request.g.addAll((Collection) pair.second);
            // Each permission is sorted into f or e by d_2.c; only a non-empty e leads to the
            // helper activity.
            for (String permission : (LinkedHashSet<String>) request.d) {
                (d_2.c(permission) ? request.f : request.e).add(permission);
            }
            if (request.e.isEmpty()) {
                request.f();
            } else {
                // Ask for the missing permissions through the transparent helper activity.
                d_2.b_2 delegate = d_2.b_2.k;
                HashMap map = UtilsTransActivity.D;
                Intent intent = new Intent(i_2.a(), UtilsTransActivity.class);
                intent.putExtra("extra_delegate", delegate);
                intent.putExtra("TYPE", 1);
                // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the
                // context is not an activity.
                intent.addFlags(268435456);
                i_2.a().startActivity(intent);
            }
        }
    }
    public final ExportActivity activity;

}
