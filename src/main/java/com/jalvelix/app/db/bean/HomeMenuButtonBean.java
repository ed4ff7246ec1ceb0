/*
 * Holds one menu tab row, converts it to and from the columns of the menu tables, and turns it
 * into a tab model for the home screen. createContentValue and createBean map each field to the
 * column of the same name, with id stored as _id and sort stored as a number but kept here as
 * text. getMenuModel picks a fragment and a title-bar callback from url: any url containing "http"
 * opens a web page, fixed keywords select built-in screens, and anything else yields null. Both
 * icons are base64 strings, decoded into bitmaps and combined into one drawable that changes with
 * the pressed and selected states.
 */
package com.jalvelix.app.db.bean;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.Base64;
import android.view.View;

import com.jalvelix.app.HomeActivity;
import com.jalvelix.app.R;
import com.jalvelix.app.activity.WebFragment;
import com.jalvelix.app.activity.live.LiveFragment;
import com.jalvelix.app.activity.lucky.LuckyGoddessFragment;
import com.jalvelix.app.activity.main.MainFragment;
import com.jalvelix.app.activity.main.MainVirtualFragment;
import com.jalvelix.app.activity.person.UserCenterFragment;
import com.jalvelix.app.activity.quiz.QuizGameFragment;
import com.jalvelix.app.activity.service.CustomerServiceFragment;
import com.jalvelix.app.activity.shop.ShopFragment;
import com.jalvelix.app.base.BaseProtocolFragment;
import com.jalvelix.app.model.BaseHomeMenuModel;
import com.jalvelix.app.view.CommonTitleBar;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

/**
 * tab的数据
 * 
 */

public class HomeMenuButtonBean implements Serializable {

	private String id;
	private String title;
	private String url;
	private String icon;
	private String status;
	private String created_time;
	/**
	 * Kept as text although the column holds a number; getSort turns null or empty into "0".
	 */
	private String sort;
	private String position;
	private String icon_click;
	private String created;

	public ContentValues createContentValue() {

		ContentValues values = new ContentValues();

		// 数据库中的字段，对应 bean 的属性
		values.put("_id", id);
		values.put("title", title);
		values.put("url", url);
		values.put("icon", icon);
		values.put("status", status);
		values.put("created_time", created_time);
		// Goes through getSort, so an empty sort is stored as 0; text that is not a whole number
		// makes Long.parseLong throw NumberFormatException.
		values.put("sort", Long.parseLong(getSort()));
		values.put("position", position);
		values.put("icon_click", icon_click);
		values.put("created", created);

		return values;
	}

	public static HomeMenuButtonBean createBean(Cursor c) {

		// The cursor must already sit on a row and must include all ten columns, which are looked
		// up by name.
		HomeMenuButtonBean bean = new HomeMenuButtonBean();

		bean.setId(c.getString(c.getColumnIndex("_id")));
		bean.setTitle(c.getString(c.getColumnIndex("title")));
		bean.setUrl(c.getString(c.getColumnIndex("url")));
		bean.setIcon(c.getString(c.getColumnIndex("icon")));
		bean.setStatus(c.getString(c.getColumnIndex("status")));
		bean.setCreated_time(c.getString(c.getColumnIndex("created_time")));
		// The numeric column is read as a long and turned back into text, so a stored 3 becomes
		// "3".
		bean.setSort(c.getLong(c.getColumnIndex("sort")) + "");
		bean.setPosition(c.getString(c.getColumnIndex("position")));
		bean.setIcon_click(c.getString(c.getColumnIndex("icon_click")));
		bean.setCreated(c.getString(c.getColumnIndex("created")));

		return bean;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCreated_time() {
		return created_time;
	}

	public void setCreated_time(String created_time) {
		this.created_time = created_time;
	}

	public String getSort() {
		return StringUtils.isEmpty(sort) ? "0" : sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getIcon_click() {
		return icon_click;
	}

	public void setIcon_click(String icon_click) {
		this.icon_click = icon_click;
	}

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	/**
	 * Returns null when url is empty or matches no keyword, so callers must check for null. Each
	 * listener runs later, when its tab sets up the title bar, and changes the activity's shared
	 * title bar directly.
	 */
	public BaseHomeMenuModel getMenuModel(HomeActivity activity) {
		BaseProtocolFragment f = null;
		BaseHomeMenuModel.ChangeListener changeListener = null;
		if (!StringUtils.isEmpty(url)) {
			// The match is a substring test in any position, and the listener hides the whole
			// title bar for web tabs.
			if (url.contains("http")) {
				f = new WebFragment().setUrl(url);
				changeListener = new BaseHomeMenuModel.ChangeListener() {
					@Override
					public void initTitle(CommonTitleBar title) {
						activity.mTitle.getRlTitle().setVisibility(View.GONE);
					}
				};

			} else {
				// Several keywords share one screen, for example "taobao" and "shop" both give
				// ShopFragment; the matching is case-sensitive.
				switch (url) {
				case "index":
				case "xnwawa":
					f = new MainVirtualFragment().setShowHeadMenu(true);
					changeListener = new BaseHomeMenuModel.ChangeListener() {
						@Override
						public void initTitle(CommonTitleBar title) {
							MobclickAgent.onEvent(activity, "open_main");
							// HomeMenuButtonBean.this.title is the bean's own title, not the
							// listener's parameter that is also named title.
							activity.mTitle.setTitle(HomeMenuButtonBean.this.title);
							activity.mTitle.setRightIcon(activity.messageDrawable, activity.messageClickListener);
							activity.showBadgeView = true;
						}
					};

					break;
				case "wawa":
					f = new MainFragment();
					changeListener = new BaseHomeMenuModel.ChangeListener() {
						@Override
						public void initTitle(CommonTitleBar title) {
							MobclickAgent.onEvent(activity, "open_main");
							activity.mTitle.setTitle(HomeMenuButtonBean.this.title);
							activity.mTitle.setRightIcon(activity.messageDrawable, activity.messageClickListener);
							activity.showBadgeView = true;
						}
					};
					break;
				case "taobao":
				case "shop":
					f = new ShopFragment();
					changeListener = new BaseHomeMenuModel.ChangeListener() {
						@Override
						public void initTitle(CommonTitleBar title) {
							activity.mTitle.getRlTitle().setVisibility(View.GONE);
						}
					};
					break;
				case "choujiang":
				case "lucky":
					f = new LuckyGoddessFragment();
					changeListener = new BaseHomeMenuModel.ChangeListener() {
						@Override
						public void initTitle(CommonTitleBar title) {
							MobclickAgent.onEvent(activity, "open_lucky");
							activity.mTitle.setTitle(HomeMenuButtonBean.this.title);
							activity.mTitle.getTvTitle().setTextColor(activity.getResources().getColor(R.color.colorPrimary));
							activity.mTitle.getLlTitle().setBackgroundResource(R.color.bg_white);

							// The click handler reads activity.fromF when the button is tapped and
							// casts it to LuckyGoddessFragment to show the rules.
							activity.mTitle.setRightText("规则", new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									((LuckyGoddessFragment) activity.fromF).showRulesDialog();
								}
							});
						}
					};
					break;
				case "fuli":
				case "live":
					f = new LiveFragment();
					changeListener = new BaseHomeMenuModel.ChangeListener() {
						@Override
						public void initTitle(CommonTitleBar title) {
							MobclickAgent.onEvent(activity, "open_live");
							activity.mTitle.setTitle(HomeMenuButtonBean.this.title);
							activity.mTitle.getTvTitle().setTextColor(activity.getResources().getColor(R.color.colorPrimary));
							activity.mTitle.getLlTitle().setBackgroundResource(R.color.bg_white);
						}
					};
					break;
				case "service":
					f = new CustomerServiceFragment();
					changeListener = new BaseHomeMenuModel.ChangeListener() {
						@Override
						public void initTitle(CommonTitleBar title) {
							MobclickAgent.onEvent(activity, "open_service");
							activity.mTitle.setTitle(HomeMenuButtonBean.this.title);
							activity.mTitle.getTvTitle().setTextColor(activity.getResources().getColor(R.color.colorPrimary));
							activity.mTitle.getLlTitle().setBackgroundResource(R.color.bg_white);
						}
					};
					break;
				case "quiz":
					f = new QuizGameFragment();
					changeListener = new BaseHomeMenuModel.ChangeListener() {
						@Override
						public void initTitle(CommonTitleBar title) {
							MobclickAgent.onEvent(activity, "open_quiz");
							activity.mTitle.setTitle(HomeMenuButtonBean.this.title);
							activity.mTitle.getTvTitle().setTextColor(activity.getResources().getColor(R.color.colorPrimary));
							activity.mTitle.getLlTitle().setBackgroundResource(R.color.bg_white);

							activity.mTitle.setRightText("规则", new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									((QuizGameFragment) activity.fromF).showQuizRulesDialog();
								}
							});

						}
					};
					break;
				case "user":
				case "my":
					f = new UserCenterFragment();
					changeListener = new BaseHomeMenuModel.ChangeListener() {
						@Override
						public void initTitle(CommonTitleBar title) {
							MobclickAgent.onEvent(activity, "open_my");
							activity.mTitle.setTitle(HomeMenuButtonBean.this.title);
							activity.mTitle.setRightIcon(activity.messageDrawable, activity.messageClickListener);
							activity.showBadgeView = true;
						}
					};
					break;

				}
			}
		}
		// icon_click fills the pressed and selected states and icon is the default. Resources come
		// from the top activity, not from the activity passed in.
		if (f != null) {
			return new BaseHomeMenuModel(generateSelector(new BitmapDrawable(ActivityUtils.getTopActivity().getResources(), stringToBitmap(getIcon_click())), new BitmapDrawable(ActivityUtils.getTopActivity().getResources(),
					stringToBitmap(getIcon()))), getTitle(), f, changeListener);
		}

		return null;
	}

	/**
	 * Always returns a new MainFragment, whatever the url.
	 */
	public BaseProtocolFragment getFragment() {
		return new MainFragment();
	}

	@Override
	public boolean equals(Object obj) {
		// Two beans are equal when their ids match, whatever their other fields hold.
		if (obj instanceof HomeMenuButtonBean) {
			return (((HomeMenuButtonBean) obj).getId().equals(getId()));
		}
		return super.equals(obj);
	}

	/**
	 * Equal beans hash alike: the hash follows the id, as equals does.
	 */
	@Override
	public int hashCode() {
		return getId() == null ? 0 : getId().hashCode();
	}

	// 将base字符串生成位图
	public static Bitmap stringToBitmap(String base64) {
		// Returns null if the input is null, which makes contains throw inside the try, or if it
		// is not valid base64 or not a decodable image.
		Bitmap bitmap = null;
		try {
			// 解码base64字符串
			if (base64.contains(",")) {
				base64 = base64.split(",")[1];
			}
			byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
			// 从字节数组创建Bitmap位图
			bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public static Drawable generateSelector(Drawable pressed, Drawable unpress) {
		StateListDrawable sld = new StateListDrawable();
		// States are matched in the order they were added, so pressed is checked first, then
		// selected, and the empty set added last is the default. Adding the empty set earlier
		// would hide the other two.
		sld.addState(new int[]{android.R.attr.state_pressed}, pressed);
		sld.addState(new int[]{android.R.attr.state_selected}, pressed);
		sld.addState(new int[]{}, unpress);
		// Fade durations are set only above API level 10.
		if (Build.VERSION.SDK_INT > 10) {
			sld.setEnterFadeDuration(300);
			sld.setExitFadeDuration(300);
		}
		return sld;
	}

}
