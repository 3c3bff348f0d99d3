/*
 * Holds the page titles and the ViewPager that PageSwitchClickListener switches. viewPager starts
 * null and has to be assigned before those clicks have any effect.
 */
package app.media.gallery;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import navigator.BasePagerAdapter;

public class StringPagerAdapter extends BasePagerAdapter {
    public List<String> titles;
    public ViewPager viewPager;

    public StringPagerAdapter(List<String> titles) {
        this.titles = titles;
    }
}
