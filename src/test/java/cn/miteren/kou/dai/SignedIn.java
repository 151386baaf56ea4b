package cn.miteren.kou.dai;

import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import backend.AccountApi;
import backend.StandInServer;
import backend.Store;
import cn.miteren.kou.dai.bean.UserLoginData;
import cn.miteren.kou.dai.utils.SharedPreferencesUtil;
import cn.miteren.kou.dai.utils.UIUtils;

import static org.robolectric.Shadows.shadowOf;

/** Tests' own shortcut: a user of the stand-in with grade and region, saved in the app as after a login. */
public final class SignedIn {

    public static Store.User user(StandInServer server) {
        Store.User user = server.store.addUser("13900000001", "secret1");
        user.gradeId = "g-h1";
        user.grade = "高一";
        user.provinceId = "a-zj";
        user.province = "浙江省";
        user.cityId = "a-hz";
        user.city = "杭州市";
        Gson gson = new Gson();
        UIUtils.saveLoginData(gson.fromJson(gson.toJson(AccountApi.session(server.store, user)), UserLoginData.class));
        SharedPreferencesUtil.saveData("isFirstEnter", false);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return user;
    }
}
