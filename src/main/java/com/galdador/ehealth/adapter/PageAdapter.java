/*
 * Pages through a fixed list of prepared views and, because it is also the page-change listener,
 * marks the indicator dot that matches the selected page. Each page object is the view itself.
 * That is why isViewFromObject compares identity and destroyItem only detaches the view. The same
 * instance is added again when its page comes back.
 */
package com.galdador.ehealth.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 整页视图的翻页适配器；同时监听翻页，把当前页的指示点设为选中（没有指示点时传 null）
 */
public class PageAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    private final List<View> views;
    private final View[] dots;

    public PageAdapter(List<View> views, View[] dots) {
        this.views = views;
        this.dots = dots;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Every dot is set, so only the dot at the new page index is selected. If there are fewer
        // dots than pages, no dot is selected for the later pages.
        if (dots != null) {
            for (int i = 0; i < dots.length; i++) {
                dots[i].setSelected(i == position);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
