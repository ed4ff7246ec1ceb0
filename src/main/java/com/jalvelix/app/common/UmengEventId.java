/*
 * Adds identifiers for entering the main, quiz, lucky, service and my pages to the inherited ones,
 * so all are reachable through UmengEventId.
 */
package com.jalvelix.app.common;

/**
 * 统计模块常量类
 */
public class UmengEventId extends BaseUmengEventId {
    /* 首页 */
    public static final String openMain      = "open_main";//进入主页
    public static final String openQuiz      = "open_quiz";//进入竞猜页
    public static final String openLucky      = "open_lucky";//进入夺宝页
    public static final String openService      = "open_service";//进入服务页
    public static final String openMy      = "open_my";//进入我的页
}
