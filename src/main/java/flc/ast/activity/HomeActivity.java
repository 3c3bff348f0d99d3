/*
 * Hosts the Conversion and Edit pages in a view pager under a two-tab bar, and keeps the selected
 * tab in step with the current page. A receiver registered in initData and removed in onDestroy
 * shows or hides the tab bar on ACTION_DISMISS_TAB broadcasts.
 */
package flc.ast.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;

import app.media.gallery.FragmentListPagerAdapter;
import app.media.gallery.PageSwitchClickListener;
import app.media.gallery.StringPagerAdapter;
import databinding.ActivityHomeBinding;
import flc.ast.BaseAc;
import flc.ast.fragment.ConvFragment;
import flc.ast.fragment.EditFragment;
import sdfg.fggh.vhg.R;

/**
 * The home: the Conversion and Edit pages in a pager, switched by the bottom tab bar, which hides
 * while the Edit page is in manage mode (broadcast ACTION_DISMISS_TAB, extra IsClose).
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    private final BroadcastReceiver dismissTabReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without IsClose counts as false, so the bar is shown.
            boolean close = intent.getBooleanExtra("IsClose", false);
            mDataBinding.llTab.setVisibility(close ? View.GONE : View.VISIBLE);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // Page 0 is the Conversion fragment and page 1 is Edit, matching the tab order below; only
        // the current page's fragment is resumed.
        mDataBinding.viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(),
                Arrays.<Fragment>asList(new ConvFragment(), new EditFragment()),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        StringPagerAdapter tabs = new StringPagerAdapter(Arrays.asList(getString(R.string.tab_conv), getString(R.string.tab_edit)));
        tabs.viewPager = mDataBinding.viewPager;
        TextView[] tabViews = {mDataBinding.tvTabConv, mDataBinding.tvTabEdit};
        // Tab i gets title i and a click listener built with index i, so tabViews must follow the
        // order of the title list.
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setText(tabs.titles.get(i));
            tabViews[i].setOnClickListener(new PageSwitchClickListener(tabs, i));
        }
        mDataBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabViews.length; i++) {
                    // Exactly one tab is marked selected: the one at the new page's index.
                    tabViews[i].setSelected(i == position);
                }
            }
        });
        // Marks the first tab by hand, because the listener above only reacts to page changes made
        // after it was added.
        tabViews[0].setSelected(true);
    }

    @Override
    public void initData() {
        IntentFilter filter = new IntentFilter("ACTION_DISMISS_TAB");
        // From Android 13 on, the receiver is registered as not exported, so only broadcasts from
        // within the app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(dismissTabReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(dismissTabReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, which runs from onCreate.
        unregisterReceiver(dismissTabReceiver);
    }
}
