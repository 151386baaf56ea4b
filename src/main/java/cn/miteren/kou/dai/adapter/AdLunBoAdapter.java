/*
 * Drives a ViewPager banner from a list of picture entries. Each page is an ImageView that loads
 * the entry's image and, when tapped, passes the entry's action to UIUtils.startActionPage. The
 * page object returned to the pager is the view itself, so isViewFromObject matches by identity
 * and destroyItem removes that same view. setData pads lists of two or more entries with
 * wrap-around copies at both ends.
 */
package cn.miteren.kou.dai.adapter;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.bean.HomePageTopPictureData;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class AdLunBoAdapter extends PagerAdapter {
    private List<HomePageTopPictureData> rollData = new ArrayList<>();
    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return rollData == null?0:rollData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false so it can be added to the container explicitly below
        // and returned as the page key.
        ImageView imageView = (ImageView) LayoutInflater.from(container.getContext()).inflate(R.layout.item_course_ad_picture, container, false);
        final HomePageTopPictureData children = rollData.get(position);
        // With an empty or null URL nothing is loaded and the layout's own content stays.
        if (!TextUtils.isEmpty(children.img)) {
            UIUtils.loadImage(imageView, children.img, R.drawable.home_page_banner_default);
        }
        imageView.setClickable(true);
        container.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.startActionPage(children.actionBean);
            }
        });
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // Pads the list with the last item in front and the first item at the end for endless scrolling
    public void
    setData(List<HomePageTopPictureData> adRollItemLst) {
        if (adRollItemLst!=null && adRollItemLst.size()>1){
            // Example [A,B,C]: inserting the last item at the front gives [C,A,B,C]. Index 1 now
            // holds the original first item, so the append yields [C,A,B,C,A]. The caller's list
            // is changed in place and kept as rollData.
            adRollItemLst.add(0,adRollItemLst.get(adRollItemLst.size()-1));
            adRollItemLst.add(adRollItemLst.size(),adRollItemLst.get(1));
            rollData = adRollItemLst;
        }else {
            rollData = adRollItemLst;
        }
    }
}
