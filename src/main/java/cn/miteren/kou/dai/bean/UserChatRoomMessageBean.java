/*
 * One chat message: sender name, message content and an integer level.
 */
package cn.miteren.kou.dai.bean;

/**
 * 会话聊天实体类
 */
public class UserChatRoomMessageBean {

    public int level;

    public String name;

    public String content;

}
