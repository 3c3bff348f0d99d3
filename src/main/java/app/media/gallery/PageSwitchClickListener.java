/*
 * Jumps a ViewPager to a fixed page on click. The pager is read from the StringPagerAdapter at
 * click time, so it may be assigned after this listener is created. While it is null, clicks do
 * nothing.
 */
package app.media.gallery;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageSwitchClickListener implements View.OnClickListener {
    public final StringPagerAdapter pagerAdapter;
    public final int page;

    public PageSwitchClickListener(StringPagerAdapter pagerAdapter, int page) {
        this.pagerAdapter = pagerAdapter;
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        ViewPager viewPager = pagerAdapter.viewPager;
        if (viewPager != null) {
            // false switches at once, without the smooth scroll animation.
            viewPager.setCurrentItem(page, false);
        }
    }
}
