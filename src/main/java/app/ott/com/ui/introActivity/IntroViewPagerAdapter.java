/*
 * Feeds a ViewPager from a list of ScreenItem values. The pager reads the count, has each position
 * inflated and attached to its container, matches the returned view against the page, and removes
 * it when the page leaves range.
 */
package app.ott.com.ui.introActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.ott.com.R;

import java.util.List;

/**
 * One page per screen item: its picture, title and description.
 */
public class IntroViewPagerAdapter extends PagerAdapter {

    Context mContext;
    /**
     * Positions from the pager index straight into this list, so each position must lie between 0
     * and its size minus one.
     */
    List<ScreenItem> mListScreen;

    public IntroViewPagerAdapter(Context mContext, List<ScreenItem> mListScreen) {
        this.mContext = mContext;
        this.mListScreen = mListScreen;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false so the page takes the container's layout parameters without being
        // attached yet. It is added explicitly below, exactly once.
        View layoutScreen = LayoutInflater.from(mContext).inflate(R.layout.layout_screen, container, false);
        ScreenItem item = mListScreen.get(position);
        ((ImageView) layoutScreen.findViewById(R.id.intro_img)).setImageResource(item.ScreenImg);
        ((TextView) layoutScreen.findViewById(R.id.intro_title)).setText(item.Title);
        ((TextView) layoutScreen.findViewById(R.id.intro_description)).setText(item.Description);
        container.addView(layoutScreen);
        return layoutScreen;
    }

    @Override
    public int getCount() {
        return mListScreen.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough here.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
