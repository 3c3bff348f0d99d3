package stark.common.basic.adapter;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

/** Stand-in for the maker's data-binding list adapter: each item's view bound to its binding. */
public abstract class BaseDBRVAdapter<T, B extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<B>> {

    /** variableId: the layout variable that takes the item; 0, as here, binds none. */
    public BaseDBRVAdapter(int layoutResId, int variableId) {
        super(layoutResId);
    }
}
