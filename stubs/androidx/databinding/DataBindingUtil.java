/*
 * Stand-in for androidx's data-binding runtime, which no registry here serves. In place of a
 * generated mapper from layout to binding class, the class that inflates a layout names its binding
 * as a type argument (BaseAc<ActivitySettingBinding>, BaseDBRVAdapter<T, ItemXBinding>...);
 * bind(root, type) builds that binding over the inflated views.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;

public class DataBindingUtil {

    /** The binding already built over root (as BaseDataBindingHolder asks for it), or null. */
    public static <T extends ViewDataBinding> T bind(View root) {
        return getBinding(root);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        Object tag = view.getTag();
        return tag instanceof ViewDataBinding ? (T) tag : null;
    }

    /**
     * Builds a binding of type over root. An abstract binding is built through its Impl. A class
     * with a (DataBindingComponent, View) constructor finds its own views; otherwise the views are
     * looked up by the Impl's sViewsWithIds, and each argument of its constructor, in order, takes
     * the first view in slot order that its type fits and no earlier argument took.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, Class<T> type) {
        try {
            Class<?> impl = Modifier.isAbstract(type.getModifiers()) ? Class.forName(type.getName() + "Impl") : type;
            for (Constructor<?> constructor : impl.getConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                if (params.length == 2) {
                    return (T) constructor.newInstance(null, root);
                }
            }
            SparseIntArray ids = (SparseIntArray) impl.getField("sViewsWithIds").get(null);
            int slots = 1;
            for (int i = 0; i < ids.size(); i++) {
                slots = Math.max(slots, ids.valueAt(i) + 1);
            }
            Object[] views = ViewDataBinding.mapBindings(null, root, slots, null, ids);
            Constructor<?> constructor = impl.getConstructors()[0];
            Class<?>[] params = constructor.getParameterTypes();
            Object[] args = new Object[params.length];
            args[1] = root;
            boolean[] taken = new boolean[views.length];
            for (int i = 2; i < params.length; i++) {
                int slot = 1;
                while (slot < views.length && (taken[slot] || !params[i].isInstance(views[slot]))) {
                    slot++;
                }
                if (slot == views.length) {
                    throw new IllegalStateException(impl.getSimpleName() + ": the layout has no "
                            + params[i].getSimpleName() + " for argument " + (i - 1));
                }
                taken[slot] = true;
                args[i] = views[slot];
            }
            return (T) constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot bind " + type.getName(), e);
        }
    }

    /** The binding class that owner's class gives base as its type argument at index. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> Class<T> bindingType(Object owner, Class<?> base, int index) {
        Class<?> c = owner.getClass();
        while (c.getSuperclass() != base) {
            c = c.getSuperclass();
        }
        return (Class<T>) ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[index];
    }
}
