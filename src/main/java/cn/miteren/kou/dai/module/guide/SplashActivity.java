/*
 * Starts the app: once storage permissions are held, it waits briefly and then routes by stored
 * flags to the guide, grade-and-zone selection, main screen or first login screen, closing itself
 * each time. Without the permissions it requests them, and keeps asking after each denial.
 */
package cn.miteren.kou.dai.module.guide;

import android.text.TextUtils;

import cn.miteren.kou.dai.MainActivity;
import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseActivity;
import cn.miteren.kou.dai.module.login.activity.FirstShowLoginActivity;
import cn.miteren.kou.dai.module.login.activity.SelectZoneAndGradeActivity;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;
import cn.miteren.kou.dai.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

    @Override
    public int initContentView() {
        return R.layout.activity_splash;

    }

    @Override
    public void initUiAndListener() {
        if (checkPermissions(permission)) {
            // The 500 ms timer fires off the main thread but is observed on the main thread, so
            // checkTurnPage opens activities from the UI thread.
            Observable.timer(500L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            checkTurnPage();
                        }
                    });//500毫秒计时
        } else {
            requestPermission(permission, 1);
        }
    }

    private void checkTurnPage() {
        // Defaults to true, so with no stored flag the guide opens; GuideActivity writes false
        // under this key name.
        boolean isFirstEnter = (boolean) UIUtils.getShareData("isFirstEnter", true);
        if (isFirstEnter) {//第一次进入,跳转到引导页面
            //跳转引导页
            openActivityAndCloseThis(GuideActivity.class);
        } else {//非第一次进入
            String username = UIUtils.getUserName();
            if (!TextUtils.isEmpty(username)) {//用户已登录
                String gradeName = (String) SharedPreferencesUtil.getData("gradeName", "");
                String zoneName = (String) SharedPreferencesUtil.getData("zoneName", "");
                // Either name missing counts as unfinished setup, so a logged-in user with only a
                // grade stored still goes to selection.
                if (TextUtils.isEmpty(gradeName) || TextUtils.isEmpty(zoneName)) {//用户未选择年级和地区
                    openActivityAndCloseThis(SelectZoneAndGradeActivity.class);
                } else {
                    openActivityAndCloseThis(MainActivity.class);
                }
            } else {//用户未登录
                openActivityAndCloseThis(FirstShowLoginActivity.class);
            }
        }
    }

    @Override
    public void permissionSuccess(int requestCode) {//权限已授权
        super.permissionSuccess(requestCode);
        // After a grant the route is checked at once, without the 500 ms wait.
        checkTurnPage();
    }

    @Override
    public void permissionFail(int requestCode) {//权限未授权
        super.permissionFail(requestCode);
        myToast.showToast("必须要允许权限");
        // A denial asks again with the same code 1, so the splash moves on only once both
        // permissions are granted.
        requestPermission(permission, 1);

    }

    String[] permission = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,};

}
