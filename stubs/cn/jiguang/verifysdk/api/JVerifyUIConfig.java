// Stand-in for the Jiguang JVerification one-key login SDK (cn.jiguang.verifysdk), which no registry serves.
package cn.jiguang.verifysdk.api;

/**
 * Look of the SDK's authorization page. The stand-in shows no such page, so the builder only
 * chains its settings.
 */
public class JVerifyUIConfig {
    public static class Builder {
        public Builder setAppPrivacyColor(int a, int b) { return this; }
        public Builder setAppPrivacyOne(String a, String b) { return this; }
        public Builder setAppPrivacyTwo(String a, String b) { return this; }
        public Builder setAuthBGImgPath(String a) { return this; }
        public Builder setCheckedImgPath(String a) { return this; }
        public Builder setDialogTheme(int w, int h, int x, int y, boolean bottom) { return this; }
        public Builder setLogBtnHeight(int a) { return this; }
        public Builder setLogBtnImgPath(String a) { return this; }
        public Builder setLogBtnOffsetY(int a) { return this; }
        public Builder setLogBtnText(String a) { return this; }
        public Builder setLogBtnTextColor(int a) { return this; }
        public Builder setLogBtnWidth(int a) { return this; }
        public Builder setLogoHidden(boolean a) { return this; }
        public Builder setLogoImgPath(String a) { return this; }
        public Builder setLogoOffsetY(int a) { return this; }
        public Builder setNavColor(int a) { return this; }
        public Builder setNavReturnImgPath(String a) { return this; }
        public Builder setNavText(String a) { return this; }
        public Builder setNavTextBold(boolean a) { return this; }
        public Builder setNavTextColor(int a) { return this; }
        public Builder setNavTextSize(int a) { return this; }
        public Builder setNavTransparent(boolean a) { return this; }
        public Builder setNeedCloseAnim(boolean a) { return this; }
        public Builder setNeedStartAnim(boolean a) { return this; }
        public Builder setNumFieldOffsetY(int a) { return this; }
        public Builder setNumberColor(int a) { return this; }
        public Builder setNumberSize(int a) { return this; }
        public Builder setNumberTextBold(boolean a) { return this; }
        public Builder setPrivacyCheckboxSize(int a) { return this; }
        public Builder setPrivacyNameAndUrlBeanList(java.util.List<PrivacyBean> a) { return this; }
        public Builder setPrivacyOffsetX(int a) { return this; }
        public Builder setPrivacyState(boolean a) { return this; }
        public Builder setPrivacyText(String a, String b) { return this; }
        public Builder setPrivacyTextCenterGravity(boolean a) { return this; }
        public Builder setPrivacyTextSize(int a) { return this; }
        public Builder setPrivacyTextWidth(int a) { return this; }
        public Builder setPrivacyTopOffsetY(int a) { return this; }
        public Builder setPrivacyWithBookTitleMark(boolean a) { return this; }
        public Builder setSloganHidden(boolean a) { return this; }
        public Builder setSloganOffsetY(int a) { return this; }
        public Builder setSloganTextColor(int a) { return this; }
        public Builder setStatusBarHidden(boolean a) { return this; }
        public Builder setStatusBarTransparent(boolean a) { return this; }
        public Builder setUncheckedImgPath(String a) { return this; }
        public Builder addCustomView(android.view.View view, boolean finishFlag, JVerifyUIClickCallback callback) { return this; }

        /**
         * Every setter above ignores its argument and returns the same builder, so the config
         * built here carries none of the settings, whereas the SDK's builder keeps them to lay out
         * its authorization page.
         */
        public JVerifyUIConfig build() { return new JVerifyUIConfig(); }
    }
}
