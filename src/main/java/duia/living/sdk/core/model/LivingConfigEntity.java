package duia.living.sdk.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * A room's settings from the server: the functions the room offers (a list of names such as
 * consult, datum, score, course, gradeClose), the viewer count's base and multiple, and the
 * consult and share timings (seconds).
 */
public class LivingConfigEntity implements Serializable {
    private List<AppLiveConfigsBean> appLiveConfigs;
    private List<AppLiveConsultConfigsBean> appLiveConsultConfigs;
    /** How the room's consult entry opens (the server's consult type). */
    public int consultationType;

    public List<AppLiveConfigsBean> getAppLiveConfigs() {
        return appLiveConfigs;
    }

    public void setAppLiveConfigs(List<AppLiveConfigsBean> appLiveConfigs) {
        this.appLiveConfigs = appLiveConfigs;
    }

    public List<AppLiveConsultConfigsBean> getAppLiveConsultConfigs() {
        return appLiveConsultConfigs;
    }

    public void setAppLiveConsultConfigs(List<AppLiveConsultConfigsBean> appLiveConsultConfigs) {
        this.appLiveConsultConfigs = appLiveConsultConfigs;
    }

    public static class AppLiveConfigsBean implements Serializable {
        private String function;
        private int cardinal;
        private int multiple = 1;

        public String getFunction() {
            return function;
        }

        public void setFunction(String function) {
            this.function = function;
        }

        public int getCardinal() {
            return cardinal;
        }

        public void setCardinal(int cardinal) {
            this.cardinal = cardinal;
        }

        public int getMultiple() {
            return multiple;
        }

        public void setMultiple(int multiple) {
            this.multiple = multiple;
        }
    }

    public static class AppLiveConsultConfigsBean implements Serializable {
        private int nightTime;
        private int shareTime;
        private int shareContinueTime;
        private int shareIntervalTime;

        public int getNightTime() {
            return nightTime;
        }

        public int getShareTime() {
            return shareTime;
        }

        public int getShareContinueTime() {
            return shareContinueTime;
        }

        public int getShareIntervalTime() {
            return shareIntervalTime;
        }
    }
}
