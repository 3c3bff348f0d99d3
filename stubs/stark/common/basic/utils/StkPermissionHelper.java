package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's permission helper; blankj's PermissionUtils does the asking. The name
 * stark.permission.ACCESS_IMAGE_VIDEO stands for the platform's permissions to read pictures and
 * videos on the running SDK.
 */
public class StkPermissionHelper {

    private final List<String> permissions = new ArrayList<>();
    private ACallback callback;

    public static StkPermissionHelper permission(String... names) {
        StkPermissionHelper helper = new StkPermissionHelper();
        for (String name : names) {
            if (!"stark.permission.ACCESS_IMAGE_VIDEO".equals(name)) {
                helper.permissions.add(name);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                helper.permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                helper.permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                helper.permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        return helper;
    }

    /** Why the permissions are asked for; the platform's own dialog is shown without it here. */
    public StkPermissionHelper reqPermissionDesc(String description) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        PermissionUtils.permission(permissions.toArray(new String[0]))
                .callback(new PermissionUtils.SingleCallback() {
                    @Override
                    public void callback(boolean isAllGranted, List<String> granted,
                                         List<String> deniedForever, List<String> denied) {
                        if (isAllGranted) {
                            callback.onGranted();
                        } else {
                            callback.onDenied(!deniedForever.isEmpty());
                        }
                    }
                }).request();
    }

    public abstract static class ACallback {
        public void onGranted() {
        }

        /** hasDenied: the user refused for good, so asking again shows no dialog. */
        public void onDenied(boolean hasDenied) {
        }
    }
}
