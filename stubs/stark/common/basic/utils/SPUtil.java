package stark.common.basic.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Stand-in for the maker's preference helper: objects as JSON in SharedPreferences, a key per type. */
public class SPUtil {

    private static final Gson GSON = new Gson();

    public static <T> T getObject(Context context, Type type) {
        String json = context.getSharedPreferences("SPUtil", Context.MODE_PRIVATE).getString(type.toString(), null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static void putObject(Context context, Object value, Type type) {
        context.getSharedPreferences("SPUtil", Context.MODE_PRIVATE).edit()
                .putString(type.toString(), GSON.toJson(value, type)).apply();
    }
}
