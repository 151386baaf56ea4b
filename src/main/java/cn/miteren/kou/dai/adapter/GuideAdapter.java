/*
 * Pages through an array of drawable resource ids, inflating one image page per id into the pager
 * and removing it when the pager discards it. The inflated view itself is the key object for each
 * page, so isViewFromObject compares by identity.
 */
package cn.miteren.kou.dai.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.miteren.kou.dai.R;

public class GuideAdapter extends PagerAdapter {

  private int[] pictureList;

  public GuideAdapter(int[] pictureList) {
    this.pictureList = pictureList;
  }

  @Override
  public int getCount() {
    // A null array yields zero pages instead of failing.
    return pictureList == null ? 0 : pictureList.length;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View view =
        LayoutInflater.from(container.getContext())
            .inflate(R.layout.item_activity_guide, null);
    ImageView imageView = (ImageView) view.findViewById(R.id.item_activity_guide_image);
    imageView.setImageResource(pictureList[position]);
    container.addView(view);
    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}
