/*
 * Wraps a ViewPager that it creates itself. The Handler chain advances one page every
 * SCROLL_INTERVAL ms and reposts itself. The page listener pauses the chain while the user drags
 * and restarts it when the pager settles. On padding pages it silently jumps to the real page,
 * which makes the loop seamless. onResume and onPause set the resumed flag that gates every
 * restart, so the host must forward its lifecycle calls.
 */
package cn.miteren.kou.dai.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.miteren.kou.dai.adapter.AdLunBoAdapter;
import cn.miteren.kou.dai.bean.HomePageTopPictureData;

import java.util.List;

/**
 * Home-page banner: a ViewPager over AdLunBoAdapter that loops endlessly and turns the page by
 * itself between onResume and onPause.
 */
public class AdLunBoPictureView extends FrameLayout {
    /**
     * Delay between automatic page turns, in milliseconds.
     */
    private static final long SCROLL_INTERVAL = 3000;

    private ViewPager viewPager;
    private AdLunBoAdapter adapter = new AdLunBoAdapter();
    private Handler handler = new Handler();
    /**
     * The chain may restart only while this is true. It is set and cleared only by onResume and
     * onPause.
     */
    private boolean resumed;

    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Advancing with animation ends in SCROLL_STATE_IDLE, where the padding jump and the
            // next post happen.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            // Reposts itself until stopScroll or startScroll removes it.
            handler.postDelayed(this, SCROLL_INTERVAL);
        }
    };

    public AdLunBoPictureView(Context context) {
        this(context, null);
    }

    public AdLunBoPictureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdLunBoPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // The user turns pages by hand; auto-scroll waits until the drag ends.
                    stopScroll();
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // The list is padded [last, items..., first]: on a padding page, jump to the
                    // real page it copies.
                    int count = adapter.getCount();
                    if (count > 1) {
                        int current = viewPager.getCurrentItem();
                        if (current == 0) {
                            // With items A, B and C the list is [C, A, B, C, A], so count is 5.
                            // Page 0 is a copy of C and jumps to page 3; page 4 is a copy of A and
                            // jumps to page 1.
                            viewPager.setCurrentItem(count - 2, false);
                        } else if (current == count - 1) {
                            viewPager.setCurrentItem(1, false);
                        }
                    }
                    // Restarting here also covers the end of a user drag, which stopped the chain.
                    if (resumed) {
                        startScroll();
                    }
                }
            }
        });
    }

    /**
     * The list is padded in place by AdLunBoAdapter.setData for the endless loop.
     */
    public void setDataList(List<HomePageTopPictureData> dataList) {
        adapter.setData(dataList);
        viewPager.setAdapter(adapter);
        // Page 1 is the first real item once the list is padded.
        viewPager.setCurrentItem(adapter.getCount() > 1 ? 1 : 0, false);
        if (resumed) {
            startScroll();
        }
    }

    public void onResume() {
        resumed = true;
        startScroll();
    }

    public void onPause() {
        resumed = false;
        stopScroll();
    }

    private void startScroll() {
        // Clears any pending post first, so repeated calls never run two chains at once.
        handler.removeCallbacks(scrollRunnable);
        // With one page or none there is nothing to rotate.
        if (adapter.getCount() > 1) {
            handler.postDelayed(scrollRunnable, SCROLL_INTERVAL);
        }
    }

    private void stopScroll() {
        handler.removeCallbacks(scrollRunnable);
    }
}
