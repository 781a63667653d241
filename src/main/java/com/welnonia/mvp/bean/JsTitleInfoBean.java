package com.welnonia.mvp.bean;

/**
 * The title bar a web page asks for: text, background colour, light icons (birdTheme) and an
 * optional right-hand action.
 */
public class JsTitleInfoBean {
    private String title;
    private String bgColor;
    private boolean birdTheme;
    private ActionRightBean actionRight;

    public String getTitle() {
        return title;
    }

    public String getBgColor() {
        return bgColor;
    }

    public boolean isBirdTheme() {
        return birdTheme;
    }

    public ActionRightBean getActionRight() {
        return actionRight;
    }

    public static class ActionRightBean {
        private String actionText;
        private String actionTextColor;
        private String actionIcon;

        public String getActionText() {
            return actionText;
        }

        public String getActionTextColor() {
            return actionTextColor;
        }

        public String getActionIcon() {
            return actionIcon;
        }
    }
}
