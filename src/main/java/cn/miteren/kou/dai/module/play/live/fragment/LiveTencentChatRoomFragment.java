/*
 * Runs the chat panel of a live room: it sends typed text, emoticon codes and a flower code
 * through LiveTencentChatRoomPresenter, and shows the messages in a RecyclerView. The presenter
 * and the adapter share one list, messageBeanList; the presenter fills it and then calls
 * notifyMessageAdapter to redraw and scroll. The room id and lesson name come either from the
 * arguments (read in getBundle) or from the two setters, and startLoginChat passes them on.
 * Sending stays blocked until loginChatStatus receives code 1 and enables the input field. A
 * layout listener hides the emoticon grid whenever the soft keyboard takes up more than a third of
 * the screen.
 */
package cn.miteren.kou.dai.module.play.live.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.miteren.kou.dai.R;
import cn.miteren.kou.dai.adapter.FragmentChatEmoticonAdapter;
import cn.miteren.kou.dai.adapter.LiveTencentChatRoomRecyclerAdapter;
import cn.miteren.kou.dai.base.BaseAbstractFragment;
import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.bean.UserChatRoomMessageBean;
import cn.miteren.kou.dai.helper.ButtonAnimatorHelper;
import cn.miteren.kou.dai.inter.OnAnimationEndListener;
import cn.miteren.kou.dai.module.play.live.contract.LiveTencentChatRoomContract;
import cn.miteren.kou.dai.module.play.live.presenter.LiveTencentChatRoomPresenter;
import cn.miteren.kou.dai.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveTencentChatRoomFragment extends BaseAbstractFragment implements LiveTencentChatRoomContract.View {
    @BindView(R.id.fragment_chat_room_input)
    EditText inputEditText;
    @BindView(R.id.fragment_chat_room_emoticon)
    GridView emoticonGridView;
    @BindView(R.id.fragment_teacher_chat_room_root_view)
    View rootView;
    @BindView(R.id.fragment_teacher_chat_room_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_chat_room_send_button)
    TextView sendButton;
    @BindView(R.id.fragment_chat_room_flower)
    ImageView flowerImageView;
    @BindView(R.id.fragment_chat_room_show_emoticon)
    ImageView emoticonView;

    /**
     * Built in initUiAndListener, so it is null before the view is set up and is detached in
     * onDestroy.
     */
    private LiveTencentChatRoomPresenter mPresenter;
    LiveTencentChatRoomRecyclerAdapter recyclerAdapter;
    /**
     * Shared by reference with both the presenter and recyclerAdapter, so the presenter's changes
     * show up after notifyMessageAdapter without copying.
     */
    private List<UserChatRoomMessageBean> messageBeanList = new ArrayList<>();

    //表情列表
    private String[] emoticonList = {"[礼物]","[愤怒]","[鄙视]","[伤心]","[再见]",
            "[高兴]","[流汗]","[无聊]","[疑问]","[你好]","[反对]",
            "[赞同]","[鼓掌]","[太快了]","[太慢了]","[值得思考]",
            "[凋谢]","[鲜花]"};

    //表情Drawable 列表
    private int[] drawableList = {R.drawable.gif,R.drawable.angerly,R.drawable.bs,R.drawable.cry,
            R.drawable.goodbye,R.drawable.laugh,R.drawable.lh,R.drawable.nod,R.drawable.question,
            R.drawable.smile,R.drawable.against,R.drawable.agreed,R.drawable.applaud,R.drawable.quickly,
            R.drawable.slowly,R.drawable.think,R.drawable.rose_down,R.drawable.rose_up};


    //房间号信息
    private String liveRoomId;
    private String liveLessonName;

    @Override
    protected int initContentView() {
        return R.layout.fragment_teacher_live_chat_room;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        // Reads getArguments() rather than the bundle parameter, which is where setLiveRoomId and
        // setLiveLessonName store values set before the view exists.
        if (getArguments() != null) {
            liveRoomId = getArguments().getString("liveRoomId");
            liveLessonName = getArguments().getString("liveLessonName");
        }
    }

    @Override
    protected void initUiAndListener(View view) {
        emoticonAdapter = new FragmentChatEmoticonAdapter();
        recyclerAdapter = new LiveTencentChatRoomRecyclerAdapter();

        // The presenter gets the same list instance that the adapter is given on the next line.
        mPresenter = new LiveTencentChatRoomPresenter(this, messageBeanList);
        recyclerAdapter.setMessageList(messageBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(recyclerAdapter);
        // Returning false hides the emoticon grid on any touch of the message list but still lets
        // the list scroll.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                emoticonGridView.setVisibility(View.GONE);
                return false;
            }
        });

        inputEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // The key action is not checked, but sendUserInputText clears the field, so a
                // second call for the same Enter key finds empty text and sends nothing.
                if (i == KeyEvent.KEYCODE_ENTER) {
                    sendUserInputText();
                }
                return false;
            }
        });
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send button and the flower button swap places: send shows only while there
                // is text, and flower shows only while the field is empty.
                sendButton.setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
                flowerImageView.setVisibility(TextUtils.isEmpty(editable) ? View.VISIBLE : View.GONE);
            }
        });
        emoticonAdapter.setDrawableList(drawableList);
        emoticonGridView.setAdapter(emoticonAdapter);
        emoticonGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Inserts at the cursor and appends otherwise. For "ab" with the cursor at 1 the
                // result is "a[鲜花]b". A cursor at 2 equals the length, so the code is appended,
                // which gives the same end position.
                int index = inputEditText.getSelectionStart();
                Editable temp = inputEditText.getEditableText();
                if (index < 0 || index >= temp.length()) {
                    temp.append(emoticonList[i]);
                } else {
                    temp.insert(index, emoticonList[i]);
                }
            }
        });
        // 软键盘弹出时隐藏表情面板
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getRootView().getHeight();
                // heightDiff is the part of the window covered by the keyboard or system bars. For
                // example, on a 1920 px screen with a visible frame of 1120 px, 800 > 640, so the
                // grid is hidden; a 72 px status bar alone stays under the threshold.
                int heightDiff = screenHeight - (r.bottom - r.top);
                final boolean isKeyboardShowing = heightDiff > screenHeight/3;
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isKeyboardShowing){
                            emoticonGridView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
        // Applies any room id or lesson name already read from the arguments, now that the
        // presenter and adapter exist.
        startLoginChat();
    }

    private void checkVisibleEmoticon() {
        // Toggles only after the scale animation ends. Opening the grid goes through
        // hiddenInputAndEmotion, so the keyboard is dismissed first.
        ButtonAnimatorHelper.scaleBigButton(emoticonView, new OnAnimationEndListener() {
            @Override
            public void endAnimation() {
                if (emoticonGridView.getVisibility() == View.VISIBLE) {
                    //隐藏
                    emoticonGridView.setVisibility(View.GONE);
                } else {
                    //显示
                    hiddenInputAndEmotion(View.VISIBLE);
                }
            }
        });
    }

    private void sendUserInputText() {
        // Trimmed, so input made only of spaces is dropped and the field is not cleared.
        String content = inputEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            inputEditText.setText("");
            mPresenter.sendLiveTextMessage(content, 0);
        }
    }

    @OnClick({R.id.fragment_chat_room_send_button, R.id.fragment_chat_room_flower, R.id.fragment_chat_room_show_emoticon})
    public void onClick(View view) {
        // Clicks do nothing while the input is disabled, so text, flowers and emoticons can only
        // be sent once loginChatStatus has enabled it.
        if (!inputEditText.isEnabled()) return;
        switch (view.getId()) {
            case R.id.fragment_chat_room_send_button:
                sendUserInputText();
                break;
            case R.id.fragment_chat_room_flower:
                ButtonAnimatorHelper.scaleBigButton(flowerImageView, new OnAnimationEndListener() {
                    @Override
                    public void endAnimation() {
                        mPresenter.sendLiveTextMessage("[鲜花]", 0);
                    }
                });
                break;
            case R.id.fragment_chat_room_show_emoticon:
                checkVisibleEmoticon();
                break;
        }
    }

    /**
     * Before the view exists, the id is stored in the arguments so getBundle picks it up later.
     * After that, it is applied at once through startLoginChat.
     */
    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
        if (getView() == null) {
            Bundle bundle = getArguments();
            if (bundle == null) {
                bundle = new Bundle();
                bundle.putString("liveRoomId", liveRoomId);
                setArguments(bundle);
            } else {
                bundle.putString("liveRoomId", liveRoomId);
            }
        } else {
            startLoginChat();
        }

    }

    /**
     * Same pattern as setLiveRoomId: the value goes into the arguments before the view exists, and
     * is applied at once after.
     */
    public void setLiveLessonName(String liveLessonName) {
        this.liveLessonName = liveLessonName;
        if (getView() == null) {
            Bundle bundle = getArguments();
            if (bundle == null) {
                bundle = new Bundle();
                bundle.putString("liveLessonName", liveLessonName);
                setArguments(bundle);
            } else {
                bundle.putString("liveLessonName", liveLessonName);
            }
        } else {
            startLoginChat();
        }
    }

    public void startLoginChat() {
        // Each value is applied only when it is non-empty. The adapter is null-checked because the
        // setters may run before initUiAndListener.
        if (!TextUtils.isEmpty(liveRoomId)) {
            mPresenter.setGroupId(liveRoomId);
        }
        if (!TextUtils.isEmpty(liveLessonName) && recyclerAdapter != null) {
            recyclerAdapter.setLiveLessonName(liveLessonName);
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loginChatStatus(int code) {
        // Only code 1 changes anything; any other code leaves the input in its current state.
        if (code == 1) {//登录成功
            if (inputEditText != null) {
                inputEditText.setHint("请输入聊天内容...");
                inputEditText.setEnabled(true);
            }
        }
    }

    @Override
    public void notifyMessageAdapter() {
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
            // Scrolls to the last item so that new messages come into view.
            recyclerView.smoothScrollToPosition(recyclerAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void hiddenInputAndEmotion(int visibility) {
        // Calls UIUtils.hiddenInput with the grid and then applies the given visibility, so
        // showing the grid and closing the keyboard happen together.
        UIUtils.hiddenInput(emoticonGridView);
        emoticonGridView.setVisibility(visibility);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null){
            mPresenter.detachView();
        }
    }

    @Override
    protected void initNetData() {
        
    }

    FragmentChatEmoticonAdapter emoticonAdapter;
    /**
     * Returns null; this fragment releases its presenter itself in onDestroy.
     */
    @Override
    public BaseAbstractPresenter getPresenter() {
        return null;
    }
}
