/*
 * Stand-in for the stark SDK's data-binding list adapter (vendor code no registry serves): each row
 * is inflated from the adapter's layout with the binding its subclass declares, which the row's
 * BaseDataBindingHolder then hands out.
 */
package stark.common.basic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

public abstract class BaseDBRVAdapter<T, B extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<B>> {

    private final int layoutId;
    private final int variableId;

    public BaseDBRVAdapter(int layoutResId, int variableId) {
        super(layoutResId);
        this.layoutId = layoutResId;
        this.variableId = variableId;
    }

    @NonNull
    @Override
    protected BaseDataBindingHolder<B> onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        DataBindingUtil.bind(row, DataBindingUtil.<B>bindingType(this, BaseDBRVAdapter.class, 1));
        return createBaseViewHolder(row);
    }

    /** Hands the item to the row's binding variable, when the adapter names one. */
    @Override
    protected void convert(@NonNull BaseDataBindingHolder<B> holder, T item) {
        B binding = holder.getDataBinding();
        if (binding != null && variableId != 0) {
            binding.setVariable(variableId, item);
        }
    }
}
