/*
 * Stand-in for the stark SDK's object store (vendor code no registry serves): an object as Gson JSON
 * (utilcodex GsonUtils) in SharedPreferences (utilcodex SPUtils), keyed by its type.
 */
package stark.common.basic.utils;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import java.lang.reflect.Type;

public class SPUtil {

    public static Object getObject(Context context, Type type) {
        String json = SPUtils.getInstance().getString(type.toString(), null);
        return json == null ? null : GsonUtils.fromJson(json, type);
    }

    public static void putObject(Context context, Object object, Type type) {
        SPUtils.getInstance().put(type.toString(), GsonUtils.toJson(object, type));
    }
}
