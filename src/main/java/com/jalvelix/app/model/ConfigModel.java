/*
 * Maps the app configuration JSON onto two nested parts. The extends part carries two string
 * settings. The buttons part carries top and bottom lists of home menu buttons. The Gson
 * annotation binds the JSON key to a field whose Java name cannot be the keyword itself.
 */
package com.jalvelix.app.model;

import com.jalvelix.app.db.bean.HomeMenuButtonBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConfigModel implements Serializable {

    @SerializedName("extends")
    private ExtendsBean extendsX;
    private ButtonsBean buttons;

    public ExtendsBean getExtendsX() {
        return extendsX;
    }

    public void setExtendsX(ExtendsBean extendsX) {
        this.extendsX = extendsX;
    }

    public ButtonsBean getButtons() {
        return buttons;
    }

    public void setButtons(ButtonsBean buttons) {
        this.buttons = buttons;
    }

    /**
     * Both values are kept as raw strings with no parsing or checks. Either stays null when its
     * key is missing from the JSON.
     */
    public static class ExtendsBean implements Serializable {

        private String list_show;
        private String shengwang_app_id;

        public String getList_show() {
            return list_show;
        }

        public void setList_show(String list_show) {
            this.list_show = list_show;
        }

        public String getShengwang_app_id() {
            return shengwang_app_id;
        }

        public void setShengwang_app_id(String shengwang_app_id) {
            this.shengwang_app_id = shengwang_app_id;
        }
    }

    /**
     * Either list is null rather than empty when the JSON leaves it out, so callers must check
     * before iterating. The getters return the stored list itself, so changes to it show up in
     * this object.
     */
    public static class ButtonsBean implements Serializable {
        private List<HomeMenuButtonBean> top;
        private List<HomeMenuButtonBean> bottom;

        public List<HomeMenuButtonBean> getTop() {
            return top;
        }

        public void setTop(List<HomeMenuButtonBean> top) {
            this.top = top;
        }

        public List<HomeMenuButtonBean> getBottom() {
            return bottom;
        }

        public void setBottom(List<HomeMenuButtonBean> bottom) {
            this.bottom = bottom;
        }
    }
}
