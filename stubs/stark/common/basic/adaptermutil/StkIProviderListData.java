package stark.common.basic.adaptermutil;

import java.util.Collection;
import java.util.List;

/** Stand-in for the maker's hook that puts ad slots into a list's data and takes them out again. */
public interface StkIProviderListData<T> {

    List<T> getData(List<T> data);

    Collection<T> setList(Collection<T> data, int adViewRange);

    Collection<T> addData(Collection<T> newData, int adViewRange);
}
