package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * Stand-in for the maker's multi-type list adapter: a null item is an ad slot, shown by the
 * {@link StkSingleSpanProvider}; every other item is of type 1, the type of the app's providers.
 */
public abstract class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return data.get(position) == null ? StkSingleSpanProvider.TYPE : 1;
    }
}
