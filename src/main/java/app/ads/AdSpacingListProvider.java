/*
 * Adapts list data for an adapter by inserting null entries as ad slots when a list is set or
 * appended, and dropping nulls when data is read back. setList and addData both go through
 * insertAdPlaceholders, which checks AppConfigManager and returns the collection unchanged unless
 * ads are enabled with a rate of at least one.
 */
package app.ads;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import stark.common.basic.adaptermutil.StkIProviderListData;
import stark.common.core.appconfig.AppConfigManager;

public class AdSpacingListProvider<T> implements StkIProviderListData<T> {
    @Override
    public List<T> getData(List<T> data) {
        // Nulls are the ad placeholders added by insertAdPlaceholders, so copying only non-null
        // items gives back the real entries.
        List<T> tmpList = new ArrayList<>();
        for (T item : data) {
            if (item != null) {
                tmpList.add(item);
            }
        }
        return tmpList;
    }

    @Override
    public Collection<T> setList(Collection<T> data, int adViewRange) {
        return insertAdPlaceholders(data, adViewRange);
    }

    @Override
    public Collection<T> addData(Collection<T> newData, int adViewRange) {
        return insertAdPlaceholders(newData, adViewRange);
    }

    public final Collection<T> insertAdPlaceholders(Collection<T> data, int adViewRange) {
        if (data == null) {
            return null;
        }
        if (AppConfigManager.l().d(Utils.getApp())) {
            return data;
        }
        AppConfigManager.AFTConfig afConfig = AppConfigManager.l().e(2);
        int abRatio = afConfig.getRate();
        boolean isABEnable = afConfig.isADEnable();
        if (!isABEnable) {
            return data;
        }

        if (abRatio < 1) {
            return data;
        }
        int size = data.size();

        // Slots are spaced by the range times the configured rate; for example, range 3 with rate
        // 2 gives one null slot per 6 items.
        int offset = adViewRange * abRatio;
        List<T> tmpList = new ArrayList<>();
        tmpList.addAll(data);
        // Insert a null ad slot every offset items, counting back from the end
        while (size > 0) {
            // Inserting at falling indices leaves earlier positions unshifted; with 10 items and
            // offset 3, nulls go in at 10, 7, 4 and 1.
            tmpList.add(size, null);
            size -= offset;
        }
        return tmpList;
    }
}
