/*
 * Switches between two child fragments for one subject, a latest list and a category list, using a
 * two-button radio group. Status 1 keeps the layout's button labels, and any other status relabels
 * them with wrong-question wording. getBundle reads back the status and subjectId that newInstance
 * puts in the arguments, and both are passed on to the two children. initUiAndListener wires the
 * radio group and subscribes to an RxBus channel that switches to the category tab. It then checks
 * the first button to show the latest list, and onDestroy unregisters the channel by the same
 * name.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.base.BaseAbstractFragment;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.module.question_bank.testpaper.alluserrecord.CollectClassfiFragment;
import cn.miteren.kou.dai.module.question_bank.testpaper.alluserrecord.LatestCollectFragment;
import cn.miteren.kou.dai.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>
 * 收藏,错题 的外层fragment
 */

public class UserCollectQuestionFragment extends BaseAbstractFragment {

    @BindView(R.id.radiogroup_user_collect_new)
    RadioGroup radiogroup_user_collect_new;
    @BindView(R.id.button_user_collect_new)
    RadioButton button_user_collect_new;
    @BindView(R.id.button_user_collect_total)
    RadioButton button_user_collect_total;

    private int status;
    private String subjectId;
    private LatestCollectFragment latestCollectFragment;
    private CollectClassfiFragment classfiFragment;
    private FragmentTransaction fragmentTransaction;
    private Observable observable;

    public UserCollectQuestionFragment() {
    }


    /**
     * param1 becomes status and param2 becomes subjectId; they are kept in the argument bundle so
     * they survive re-creation of the fragment.
     */
    public static UserCollectQuestionFragment newInstance(int param1, String param2) {
        UserCollectQuestionFragment fragment = new UserCollectQuestionFragment();
        Bundle args = new Bundle();
        args.putInt("status", param1);
        args.putString("subjectId", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_user_collect_question;
    }


    @Override
    protected void getBundle(Bundle bundle) {
        status = bundle.getInt("status");
        subjectId = bundle.getString("subjectId");
    }


    @Override
    protected void initUiAndListener(View view) {
        // Any status except 1, such as 2, swaps in the wrong-question labels.
        if (status != 1) {
            button_user_collect_new.setText("最新错题");
            button_user_collect_total.setText("错题分类");
        }
        latestCollectFragment = LatestCollectFragment.newInstance(status, subjectId);
        classfiFragment = CollectClassfiFragment.newInstance(status, subjectId);
        radiogroup_user_collect_new.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each check change opens a new transaction. The first change adds both children
                // to the same container, where they overlap, and show or hide decides which one is
                // visible.
                fragmentTransaction = getChildFragmentManager().beginTransaction();
                if (!latestCollectFragment.isAdded())
                    fragmentTransaction.add(R.id.new_collection_framelayout, latestCollectFragment);
                if (!classfiFragment.isAdded())
                    fragmentTransaction.add(R.id.new_collection_framelayout, classfiFragment);
                switch (checkedId) {
                    case R.id.button_user_collect_new: {
                        // Hiding both before showing the latest list leaves only that one visible
                        // after this commit.
                        fragmentTransaction.hide(latestCollectFragment).hide(classfiFragment).show(latestCollectFragment)
                                .commit();
                        break;
                    }
                    case R.id.button_user_collect_total: {
                        fragmentTransaction.show(classfiFragment).hide(latestCollectFragment)
                                .commit();
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        // The channel name ends with status, e.g. status 1 listens on
        // "UserCollectQuestionFragment_change_button1", so a sender must use the matching suffix.
        observable = RxBus.get().register("UserCollectQuestionFragment_change_button"+status, Boolean.class);
        // Any event switches to the category tab and its Boolean value is ignored; delivery on the
        // main thread lets the handler touch views.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                button_user_collect_total.setChecked(true);
            }
        });
        // Set after the listener is attached so that, when the check changes state, the listener
        // adds both children and shows the latest list.
        button_user_collect_new.setChecked(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister("UserCollectQuestionFragment_change_button"+status, observable);
    }

    @Override
    protected void initNetData() {

    }
}
