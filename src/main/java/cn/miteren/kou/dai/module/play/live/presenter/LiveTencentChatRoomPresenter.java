/*
 * Connects a live room to a Tencent IM group chat and keeps a message list, shared with the view,
 * in step with it. When setGroupId gets a non-empty id, it registers the message listener, fetches
 * a chat signature from the server, logs into IM, and then applies to join the group. A successful
 * join reports status 1, installs the user config and sends a welcome message. Incoming text
 * elements are parsed from JSON into UserChatRoomMessageBean and appended to the list, which also
 * receives the user's own sent messages. detachView undoes all of this by removing the listener,
 * clearing the config, quitting the group and logging out.
 */
package cn.miteren.kou.dai.module.play.live.presenter;

import android.text.TextUtils;
import android.view.View;

import cn.miteren.kou.dai.base.BaseAbstractPresenter;
import cn.miteren.kou.dai.base.BaseConsumer;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.TencentUserSignData;
import cn.miteren.kou.dai.bean.UserChatRoomMessageBean;
import cn.miteren.kou.dai.http.network.BaseUrlServiceHelper;
import cn.miteren.kou.dai.module.play.live.contract.LiveTencentChatRoomContract;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.UIUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class LiveTencentChatRoomPresenter extends BaseAbstractPresenter<LiveTencentChatRoomContract.View> {


    /**
     * Field initializers run before the rest of the constructor body, so the list passed in here
     * replaces the empty ArrayList created at the field. The view's list and this presenter's list
     * are therefore the same object.
     */
    public LiveTencentChatRoomPresenter(LiveTencentChatRoomContract.View view, List<UserChatRoomMessageBean> messageBeanList) {
        super(view);
        this.messageBeanList = messageBeanList;
    }

    private String groupId;
    private TIMMessageListener timMessageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            // Every message of each batch is read.
            for (TIMMessage timMessage : msgs) {
                for (int i = 0; i < timMessage.getElementCount(); ++i) {
                    TIMElem elem = timMessage.getElement(i);
                    // Only text elements are handled; elements of other types in the same message
                    // are skipped.
                    if (elem.getType() == TIMElemType.Text) {
                        TIMTextElem tim = (TIMTextElem) elem;
                        timMessage.getSenderGroupMemberProfile();
                        LogUtils.i("收到消息:" + tim.getText());
                        // Parse errors or a null bean are caught and printed, so a text that is
                        // not a valid bean is dropped and the rest of the batch still goes on.
                        try {
                            UserChatRoomMessageBean bean = new Gson().fromJson(tim.getText(), UserChatRoomMessageBean.class);
                            // Messages carrying the current user's name are skipped because
                            // sendLiveTextMessage has already added the user's own messages
                            // locally.
                            if (!UIUtils.getUserName().equals(bean.name) && !UIUtils.getUserName().equals(bean.name))
                                addMessageBean(bean.name, bean.content, bean.level);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return true;
        }
    };
    /**
     * Installed only after the group join succeeds. Its listeners only log, except onForceOffline,
     * which also shows a toast.
     */
    private TIMUserConfig userConfig = new TIMUserConfig()
            .setUserStatusListener(new TIMUserStatusListener() {
                @Override
                public void onForceOffline() {
                    LogUtils.i("onForceOffline");
                    UIUtils.showToast("你被踢下线了~");
                }

                @Override
                public void onUserSigExpired() {
                    LogUtils.i("onUserSigExpired");
                }
            })
            .setGroupEventListener(new TIMGroupEventListener() {
                @Override
                public void onGroupTipsEvent(TIMGroupTipsElem elem) {
                }
            })
            .setConnectionListener(new TIMConnListener() {

                @Override
                public void onConnected() {
                    LogUtils.i("onConnected");
                }

                @Override
                public void onDisconnected(int code, String desc) {
                    LogUtils.i("onDisconnected");
                }

                @Override
                public void onWifiNeedAuth(String name) {
                    LogUtils.i("onWifiNeedAuth");
                }

            });
    private TIMConversation conversation;

    private List<UserChatRoomMessageBean> messageBeanList = new ArrayList<>();

    /**
     * Used both for incoming messages and for local echoes. The list grows even when the view is
     * detached; only the adapter refresh is skipped.
     */
    public void addMessageBean(String nickName, String content, int level) {
        UserChatRoomMessageBean bean = new UserChatRoomMessageBean();
        bean.name = nickName;
        bean.content = content;
        bean.level = level;
        messageBeanList.add(bean);
        if (mView != null) {
            mView.notifyMessageAdapter();
        }
    }

    /**
     * A null or empty id does nothing. Each non-empty call registers the listener again and starts
     * a new login.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
        if (!TextUtils.isEmpty(groupId)) {
            receiveLiveMessage();
            loginChat();
        }

    }

    /**
     * Looks up the group conversation only once. If groupId changes later, the conversation still
     * points at the first group.
     */
    private void addLiveGroup() {
        if (conversation == null)
            conversation = TIMManager.getInstance()
                    .getConversation(TIMConversationType.Group, groupId);
    }

    private void loginChat() {
        mView.showLoading();
        disposableList.add(BaseUrlServiceHelper
                .getUserChatSign()
                .subscribe(new BaseConsumer<BaseBean<TencentUserSignData>>(mView) {
                    @Override
                    protected void onSuccessData(BaseBean<TencentUserSignData> bean) {
                        if (bean.isSuccess()) {
                            // The server returns both the IM user id and its signature; both go
                            // directly into the IM login.
                            userLoginChat(bean.Data.UserID, bean.Data.Signature);
                        }
                    }
                }));
    }

    private void userLoginChat(String userId, String userSign) {
        LogUtils.i("111 " + UIUtils.getUserName());
        TIMManager.getInstance().login(userId,
                userSign,
                new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        // A login failure reports status 0 to the view and goes no further, so the
                        // group is never joined.
                        LogUtils.i("login failed. code: " + code + " errmsg: " + desc);
                        if (mView != null)
                            mView.loginChatStatus(0);
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils.i("login succ");
                        applyJoinGroup();
                        LogUtils.i(TIMManager.getInstance().getLoginUser());
                    }
                });
    }

    private void applyJoinGroup() {
        // The join result decides the status reported to the view: 0 on error and 1 on success.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "some reason", new TIMCallBack() {
            @Override
            public void onError(int code, String s) {
                LogUtils.i("applyJoinGroup disconnected");
                if (mView != null)
                    mView.loginChatStatus(0);
            }

            @Override
            public void onSuccess() {
                if (mView != null)
                    mView.loginChatStatus(1);
                LogUtils.i("applyJoinGroup onSuccess ");
                TIMManager.getInstance().setUserConfig(userConfig);
                // Level 3 makes sendLiveTextMessage ignore the content and build the welcome text
                // itself.
                sendLiveTextMessage("", 3);
            }
        });
    }

    /**
     * Builds the bean, echoes it into the local list, and then sends the same bean as JSON text,
     * which is the form the listener parses on receivers. For example, level 3 with user name N
     * gives content "欢迎N进入直播间".
     */
    public void sendLiveTextMessage(String content, int level) {
        addLiveGroup();
        UserChatRoomMessageBean bean = new UserChatRoomMessageBean();
        String userName = UIUtils.getUserName();
        if (level == 3) {
            bean.name = userName;
            bean.content = "欢迎" + userName + "进入直播间";
            bean.level = level;
        } else {
            bean.name = userName;
            bean.content = content;
            bean.level = level;
        }
        addMessageBean(bean.name, bean.content, bean.level);
        //构造一条消息
        TIMMessage msg = new TIMMessage();

        //添加文本内容
        TIMTextElem elem = new TIMTextElem();
        elem.setText(new Gson().toJson(bean));

        //将elem添加到消息
        if (msg.addElement(elem) != 0) {
            LogUtils.i("addElement failed");
            return;
        }

        //发送消息
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
            @Override
            public void onError(int code, String desc) {//发送消息失败
                LogUtils.i("send message failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess(TIMMessage msg) {//发送消息成功
                LogUtils.i("SendMsg ok");
            }
        });
        if (mView != null)
            mView.hiddenInputAndEmotion(View.GONE);
    }


    private void receiveLiveMessage() {
        TIMManager.getInstance().addMessageListener(timMessageListener);
    }

    private void quitGroup() {
        TIMCallBack callBack = new TIMCallBack() {//回调接口
            @Override
            public void onSuccess() {
                LogUtils.i("quit group succ");
            }

            @Override
            public void onError(int code, String msg) {//失败回调
            }
        };
        TIMGroupManager.getInstance().quitGroup(groupId, callBack);
    }

    /**
     * The listener is removed first so no messages arrive during teardown. The quit and logout
     * calls are asynchronous and issued back to back, and their results are only logged.
     */
    private void loginOut() {
        TIMManager.getInstance().removeMessageListener(timMessageListener);
        TIMManager.getInstance().setUserConfig(null);
        quitGroup();
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.i("logout failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.i("logout succ");
            }
        });
    }
    @Override
    public void detachView() {
        // The chat teardown runs before the base detach.
        loginOut();
        super.detachView();
    }
}
