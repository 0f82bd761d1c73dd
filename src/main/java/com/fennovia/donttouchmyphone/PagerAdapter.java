/*
 * Supplies a ViewPager with one page per image URL in the list it was given. instantiateItem
 * inflates item_pager, has Glide load the URL at that position into its ImageView, adds the page
 * to the container and returns the view itself as the page key. Because of that key,
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.fennovia.donttouchmyphone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One full-screen page per wallpaper URL.
 */
public class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    Context context;
    ArrayList<String> allImageList;

    public PagerAdapter(Context context, ArrayList<String> allImageList) {
        this.context = context;
        this.allImageList = allImageList;
    }

    @Override
    public int getCount() {
        return allImageList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the page is added to the container explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pager, container, false);
        ImageView imagePage = view.findViewById(R.id.imagePage);
        Glide.with(context).load(allImageList.get(position)).into(imagePage);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
