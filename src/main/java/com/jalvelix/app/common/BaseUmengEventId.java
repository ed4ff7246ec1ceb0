/*
 * Holds the string identifiers for analytics events, grouped by screen under headings that name
 * where each is used. UmengEventId inherits them, so each is also reachable through that subclass.
 * Each field is a static final String set to a literal, so Java copies its value into the code
 * that uses it, and a changed value only reaches callers after they are recompiled. Some names
 * share one value, which makes them interchangeable.
 */
package com.jalvelix.app.common;

/**
 * 统计模块常量类
 */
public class BaseUmengEventId {
    /* 首页 */

    public static final String USER = "user";//用户信息
    public static final String checkUpdate      = "checkUpdate";//检查更新弹框
    public static final String openLive      = "open_live";//进入直播间
    /**
     * Kept apart from clickMainBanner further down: both describe a main-page banner click, but
     * their values differ, so they remain two separate identifiers.
     */
    public static final String clickMainBannerLive      = "click_main_banner_live";//主页点击banner

    public static final String mainListClick      = "mainlistclick";//列表点击
    public static final String gameStatusIng      = "gameStatusIng";//进行状态点击
    public static final String setCenter      = "setCenter";//设置中心

    public static final String playerOnClick      = "playerOnClick";//播放页点击
    public static final String gameHelp      = "gamehelp";//游戏帮助
    public static final String goCharge      = "goCharge";//去充值
    public static final String zhuaRecord      = "zhuaRecord";//抓抓记录
    public static final String feedback      = "feedback";//意见反馈
    public static final String logout      = "logout";//游戏列表 点击退出
    public static final String aboutUs      = "aboutUs";//关于我们
    public static final String receiveGoods      = "shouHuo";//收获
    public static final String invite      = "yaoqing";//邀请
    public static final String settingGoBack      = "settinggoBack";//设置返回
    public static final String clickMyUserIntegral      = "click_my_user_integral";//积分详情
    public static final String goWaWa      = "goWaWa";//去抓
    public static final String coinRecord      = "coinRecord";//币明细
    public static final String clickMyRecordQuiz      = "click_my_record_quiz";//我的竞猜列表
    public static final String clickMyRecordLucky      = "click_my_record_lucky";//我的参与记录
    /**
     * Same value as zhuaRecord, so the two constants cannot be told apart by value.
     */
    public static final String zhuaRecordAlt = "zhuaRecord";//抓抓记录

    /* Main列表 */
    public static final String clickGameStart      = "click_game_start";//列表背景图：游戏开始
    public static final String clickGameCharge      = "click_game_charge";//列表背景图：游戏充值
    public static final String clickGameRecord      = "click_game_record";//列表背景图：游戏记录

    /* 播放页面 */
    public static final String openBook      = "open_book";//预约
    public static final String downloadLive      = "download_live";//下载直播

    /**
     * Same value as coinRecord; either name yields the identical identifier.
     */
    public static final String coinRecordAlt = "coinRecord";//币明细
    public static final String goWaWaGoCharge = "goWaWagoCharge";//去充值轮播
    public static final String goWaWaGoBack = "goWaWagoBack";//退出轮播

    /* 抓抓记录 */

    public static final String messageList = "mesgList";//消息
    /**
     * Same value as goWaWa, so uses of either name are indistinguishable.
     */
    public static final String goWaWaAlt = "goWaWa";//去抓

    /* 收货确认详情 */
    public static final String wechatCharge = "wechatC";//微信充值选择
    public static final String beginPay = "beigin_pay";//付款
    public static final String chargeGoBack = "chargegoBack";//充值返回
    public static final String alipayCharge = "ZfbC";//支付宝充值选择


    /* Main */
    public static final String clickMainLive = "click_main_live";//主页点击直播间
    public static final String clickMainBanner = "click_main_banner";//主页点击banner
    public static final String clickMainQuiz = "click_main_quiz";//主页点击竞猜
    public static final String clickMainLucky = "click_main_lucky";//主页点击夺宝
    public static final String clickMainIntegral = "click_main_integral";//主页点击惊喜
    public static final String clickMainService = "click_main_service";//主页点击客服
    /**
     * Not the same identifier as mainListClick, whose value is spelled differently, although both
     * describe a list click on the main page.
     */
    public static final String clickMainList = "click_main_list";//主页：点击列表

    /* quiz */
    public static final String clickQuizGetGold = "click_quiz_get_gold";//竞猜标题：获取金币
    public static final String clickQuizList = "click_quiz_list";//竞猜列表
    public static final String clickQuizListAgain= "click_quiz_list_again";//竞猜列表：再次投注
    public static final String clickQuizBet = "click_quiz_bet";//竞猜列表：点击投注
    public static final String clickQuizCharge= "click_quiz_charge";//竞猜列表：点击充值：

    /* lucky */
    public static final String clickLuckyList= "click_lucky_list";//夺宝列表
    public static final String clickLuckyDraw = "click_lucky_draw";//夺宝列表：点击夺宝

    /* my */
    public static final String clickMyUserBalance = "click_my_user_balance";
}
