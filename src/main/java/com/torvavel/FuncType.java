/*
 * Integer codes for channel extension functions, passed to Extend to query their support and to
 * invoke them.
 */
package com.torvavel;

public class FuncType {
    // 渠道功能号
    public final static int UNDEFIEND = 0;
    public final static int ENTER_BBS = 101; // 进入论坛
    public final static int ENTER_PLATFORM = 102; // 进入渠道
    public final static int SHOW_TOOLBAR = 103;// 显示工具栏
    public final static int HIDE_TOOLBAR = 104; // 隐藏工具栏
    public final static int REAL_NAME_REGISTER = 105; // 实名注册
    public final static int ANTI_ADDICTION_QUERY = 106; // 防沉迷查询
    public final static int SWITCH_ACCOUNT = 107; //切换账号
    public final static int SHARE = 108; //分享
    public final static int CUSTOM = 109;//渠道拓展功能
    /**
     * GameSplashActivity checks this code and lets the channel adapter run the splash when it is
     * supported.
     */
    public final static int SPLASH = 120;//闪屏用
}
