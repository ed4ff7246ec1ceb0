/*
 * Sets up a screen with a title bar and a tab strip tied to a view pager of list pages, with one
 * page per hard-coded title. initViews finds the pager before calling setupTabs, which needs it.
 * The title list then sets both the tab count and the page count, and the adapter supplies each
 * tab's custom view.
 */
package com.jalvelix.app.activity.integral;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;

import com.jalvelix.app.R;
import com.jalvelix.app.base.BaseActivity;
import com.jalvelix.app.view.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class TabLayoutActivity extends BaseActivity{

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private DrawerLayout drawerLayout;

    public TabLayoutActivity() {
        super(R.layout.activity_tab_layout);
    }

    @Override
    public void initViews() {
        titleBar = new CommonTitleBar(this);
        titleBar.setLeftIcon(R.drawable.player_back,this);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupTabs();
    }

    private void setupTabs() {
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // Thirteen titles give thirteen tabs and thirteen pages; the first and last entries are
        // the same text.
        List<String> titles = new ArrayList<>();
        titles.add("精选");
        titles.add("体育");
        titles.add("巴萨");
        titles.add("购物");
        titles.add("明星");
        titles.add("视频");
        titles.add("健康");
        titles.add("励志");
        titles.add("图文");
        titles.add("本地");
        titles.add("动漫");
        titles.add("搞笑");
        titles.add("精选");

        for (int i=0;i<titles.size();i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(titles.get(i));
            tabLayout.addTab(tab);
        }

        List<Fragment> fragments = new ArrayList<Fragment>();
        // One page per title keeps the adapter's count equal to the title list's size, which
        // getTabView relies on when it indexes titles by position.
        for (int i=0;i<titles.size();i++) {
            ListFragment listFragment = new ListFragment();
            fragments.add(listFragment);
        }

        FragmentAdapter viewPagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments,titles);

        viewPager.setAdapter(viewPagerAdapter);
        // Linking the strip to the pager repopulates its tabs from the adapter, so custom views
        // are applied after this call rather than before.
        tabLayout.setupWithViewPager(viewPager);
        // The rebuilt tabs take their titles from the adapter's tab views.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(viewPagerAdapter.getTabView(i));
        }
    }

}
