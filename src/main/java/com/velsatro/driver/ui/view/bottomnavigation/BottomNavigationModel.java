package com.velsatro.driver.ui.view.bottomnavigation;

public class BottomNavigationModel {
    /** 普通状态的Icon */
    private int normalIcon;
    /** 选中状态的Icon */
    private int selectIcon;
    /** 标题Text */
    private String titleText;
    /** 选中状态Title文字颜色 */
    private int selectTextColor;
    /** 普通状态Title文字颜色 */
    private int normalTextColor;
    /** 未读数字 */
    private String unReadNumber;
    /** itemTab的一个身份标识，用来区别不同的tab */
    private int id;
    /** 当前item标签是否可点击，默认为true */
    private boolean click = true;

    public int getSelectTextColor() {
        return selectTextColor;
    }

    public int getNormalTextColor() {
        return normalTextColor;
    }

    public int getNormalIcon() {
        return normalIcon;
    }

    public int getSelectIcon() {
        return selectIcon;
    }

    public String getUnReadNumber() {
        return unReadNumber;
    }

    public int getId() {
        return id;
    }

    public String getTitleText() {
        return titleText;
    }

    public boolean isClick() {
        return click;
    }




    private BottomNavigationModel(Builder builder) {
        id = builder.id;
        normalIcon = builder.normalIcon;
        selectIcon = builder.selectIcon;
        titleText = builder.titleText;
        selectTextColor = builder.selectTextColor;
        normalTextColor = builder.normalTextColor;
        unReadNumber = builder.unReadNumber;
        click = builder.click;
    }


    public static class Builder {
        private int normalIcon;
        private int selectIcon;
        private String titleText;
        private int selectTextColor;
        private int normalTextColor;
        private String unReadNumber;
        private int id;
        private boolean click = true;

        public Builder normalIcon(int normalIcon){
            this.normalIcon = normalIcon;
            return this;
        }

        public Builder selectIcon(int selectIcon){
            this.selectIcon = selectIcon;
            return this;
        }

        public Builder titleText(String titleText){
            this.titleText = titleText;
            return this;
        }

        public Builder selectTextColor(int color){
            this.selectTextColor = color;
            return this;
        }

        public Builder normalTextColor(int color){
            this.normalTextColor = color;
            return this;
        }

        public Builder unReadNumber(String number){
            this.unReadNumber = number;
            return this;
        }

        public Builder id(int id){
            this.id = id;
            return this;
        }

        public Builder click(boolean click) {
            this.click = click;
            return this;
        }

        public BottomNavigationModel build(){
            return new BottomNavigationModel(this);
        }
    }
}
