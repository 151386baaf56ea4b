/*
 * Shows the four guide images in a ViewPager and leaves for the login screen either when the skip
 * text is tapped or when the user drags on the last page without the pager moving. Both exits go
 * through one method, which always stores the first-enter flag as false before leaving.
 */
package cn.miteren.kou.dai.module.guide;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.GuideAdapter;
import cn.miteren.kou.dai.base.BaseActivity;
import cn.miteren.kou.dai.module.login.activity.FirstShowLoginActivity;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;

/**
 * 开机引导页
 */

public class GuideActivity extends BaseActivity {
  @BindView(R.id.activity_guide_viewpager)
  ViewPager viewPager;

  @BindView(R.id.activity_guide_skip)
  TextView skipTextView;

  private GuideAdapter guideAdapter;
  private int[] imageList = {R.drawable.activity_guide_first, R.drawable.activity_guide_second,R.drawable.activity_guide_three,R.drawable.activity_guide_four};

  @Override
  public int initContentView() {
    return R.layout.activity_guide;
  }

  @Override
  public void initUiAndListener() {
    setStatusBarAppWhite();
    guideAdapter = new GuideAdapter(imageList);
    viewPager.setAdapter(guideAdapter);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {
        LogUtils.i("onPageScrollStateChanged:" + state);
        // State 1 clears isScrolled and state 2 sets it; idle then opens login only if no settle
        // happened since the drag began and the current page is the last one. So dragging from
        // page 3 to 4 (states 1, 2, 0) does not leave, while pulling past page 4 with no movement
        // (1, 0) does.
        switch (state) {
          case 0://空闲中
            if (!isScrolled) {
              if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1) {//滑动到尾页
                saveDataOpenPage();
              }
            }
            // Set after idle so repeated idle reports without a new drag cannot leave again.
            isScrolled = true;
            break;
          case 1://拖动中
            isScrolled = false;
            break;
          case 2://自动滑动中
            isScrolled = true;
            break;
          default:
            break;
        }
      }
    });
  }

  private void saveDataOpenPage() {
    SharedPreferencesUtil.saveData("isFirstEnter",false);
    openActivityAndCloseThis(FirstShowLoginActivity.class);
  }

  private boolean isScrolled;

  @OnClick({R.id.activity_guide_skip})
  public void onClick(View v) {
    if (v.getId() == R.id.activity_guide_skip) {
      saveDataOpenPage();
    }
  }
}
