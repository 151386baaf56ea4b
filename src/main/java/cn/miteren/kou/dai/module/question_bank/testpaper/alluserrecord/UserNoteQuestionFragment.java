/*
 * Holds three note lists for one subject in one container and switches between them with a radio
 * group: latest notes, plus two CollectClassfiFragment instances built with different first
 * arguments. Each check change adds whichever children are not yet added, then commits a
 * transaction that hides all three and shows the chosen one. Checking the latest button after the
 * listener is set shows the first list. An RxBus event under a fixed key checks the classified
 * button, and onDestroy unregisters that subscription with the same key.
 */
package cn.miteren.kou.dai.module.question_bank.testpaper.alluserrecord;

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
import cn.miteren.kou.dai.module.question_bank.testpaper.LatestNotesFragment;
import cn.miteren.kou.dai.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UserNoteQuestionFragment extends BaseAbstractFragment {
    /**
     * Subscription to the RxBus key, kept so onDestroy can unregister the same instance.
     */
    private Observable observable;
    @BindView(R.id.user_notes_radiogroup)
    RadioGroup user_notes_radiogroup;
    @BindView(R.id.user_notes_latest)
    RadioButton user_notes_latest;
    @BindView(R.id.user_notes_classfi)
    RadioButton user_notes_classfi;

    /**
     * Rebuilt on every check change, because a committed transaction cannot be committed again.
     */
    private FragmentTransaction fragmentTransaction;

    //最近笔记
    private LatestNotesFragment latestNotesFragment;
    //分类笔记
    private CollectClassfiFragment classfiFragment;
    //点赞笔记
    private CollectClassfiFragment approveFragment;

    private String subjectId;


    public UserNoteQuestionFragment() {

    }

    public static UserNoteQuestionFragment newInstance(String subjectId) {
        UserNoteQuestionFragment fragment = new UserNoteQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subjectId", subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        subjectId = bundle.getString("subjectId");
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_user_note_question;
    }

    @Override
    protected void initNetData() {

    }

    @Override
    protected void initUiAndListener(View view) {
        // The three children are created once here, so switching hides and shows the same
        // instances instead of recreating them.
        latestNotesFragment = LatestNotesFragment.newInstance(subjectId);
        classfiFragment = CollectClassfiFragment.newInstance(3, subjectId);
        approveFragment = CollectClassfiFragment.newInstance(4, subjectId);
        user_notes_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The isAdded checks keep each child from being added twice to the container.
                fragmentTransaction = getChildFragmentManager().beginTransaction();
                if (!latestNotesFragment.isAdded()) {
                    fragmentTransaction.add(R.id.user_notes_framelayout, latestNotesFragment);
                }

                if (!classfiFragment.isAdded()) {
                    fragmentTransaction.add(R.id.user_notes_framelayout, classfiFragment);
                }

                if (!approveFragment.isAdded()) {
                    fragmentTransaction.add(R.id.user_notes_framelayout, approveFragment);
                }
                // Hiding all three and then showing one leaves only the chosen list visible,
                // whatever was shown before; a checkedId that matches no case leaves the
                // transaction uncommitted.
                switch (checkedId) {
                    case R.id.user_notes_latest:
                        fragmentTransaction.hide(latestNotesFragment).hide(classfiFragment).hide(approveFragment).show(latestNotesFragment).commit();
                        break;
                    case R.id.user_notes_classfi:
                        fragmentTransaction.hide(latestNotesFragment).hide(classfiFragment).hide(approveFragment).show(classfiFragment).commit();
                        break;
                    case R.id.user_notes_approve:
                        fragmentTransaction.hide(latestNotesFragment).hide(classfiFragment).hide(approveFragment).show(approveFragment).commit();
                        break;
                }
            }
        });
        // This must come after the listener is set, since this check is what shows the first list.
        user_notes_latest.setChecked(true);
        // Any event posted under this key, whatever its Boolean value, checks the classified
        // button, which runs the listener above to show classfiFragment.
        observable = RxBus.get().register("UserCollectQuestionFragment_change_button10",Boolean.class);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        user_notes_classfi.setChecked(true);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same key and observable as the register call in initUiAndListener.
        RxBus.get().unregister("UserCollectQuestionFragment_change_button10",observable);
    }

    /**
     * No presenter is supplied to the base class.
     */
    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }
}
