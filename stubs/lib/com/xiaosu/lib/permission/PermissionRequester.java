// Stand-in for the runtime-permission helpers (com.xiaosu.lib.permission and com.zndroid.permission): the
// shared part. Permissions already granted are answered at once; the others are asked from Android through
// the activity's result registry (the activity's onRequestPermissionsResult routes the answer here).
package com.xiaosu.lib.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PermissionRequester {
    private static final AtomicInteger nextKey = new AtomicInteger();

    public interface Result {
        /** never: a denied permission may not be asked again (the user chose "don't ask again"). */
        void onResult(List<String> granted, List<String> denied, boolean never);
    }

    /** The activity must be a ComponentActivity (every AppCompatActivity is). */
    public static void request(final Activity activity, final String[] permissions, final Result result) {
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            result.onResult(new ArrayList<>(Arrays.asList(permissions)), new ArrayList<String>(), false);
            return;
        }
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> requestLauncher = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "permission_stand_in_" + nextKey.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> answers) {
                        launcher[0].unregister();
                        List<String> granted = new ArrayList<>();
                        List<String> denied = new ArrayList<>();
                        boolean never = false;
                        for (String permission : permissions) {
                            if (Boolean.TRUE.equals(answers.get(permission))
                                    || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                                granted.add(permission);
                            } else {
                                denied.add(permission);
                                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                            }
                        }
                        result.onResult(granted, denied, never);
                    }
                });
        launcher[0] = requestLauncher;
        requestLauncher.launch(permissions);
    }
}
