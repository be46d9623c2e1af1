package courseentry;

import com.evdanix.tool_core.entity.OpenClassesEntity;

import navigation.LiveNavigatorProvider;

/**
 * What the host app decides for the open-course screens: the title's right button (shown, its
 * action, its red point) and where a live class or a replay opens. Without a host callback the
 * right button is hidden and classes open in the live module's room or replay.
 */
public class OpenCourseHelper {
    private static final OpenCourseHelper INSTANCE = new OpenCourseHelper();

    public interface OpenCourseCallback {
        boolean isRightButtonEnabled();

        boolean isSubscribed(long skuId);

        void onRightButtonClick();

        /** "1": the red point follows getRedPointCount, "2": getRedPointSwitch. */
        String getRedPointType();

        int getRedPointCount();

        int getRedPointSwitch();

        /** A tap on a class that is live now. */
        void handleItemAction(OpenClassesEntity entity);

        void playReplay(OpenClassesEntity entity);
    }

    private final OpenCourseCallback defaultCallback = new OpenCourseCallback() {
        @Override
        public boolean isRightButtonEnabled() {
            return false;
        }

        @Override
        public boolean isSubscribed(long skuId) {
            return false;
        }

        @Override
        public void onRightButtonClick() {
        }

        @Override
        public String getRedPointType() {
            return "";
        }

        @Override
        public int getRedPointCount() {
            return 0;
        }

        @Override
        public int getRedPointSwitch() {
            return 0;
        }

        @Override
        public void handleItemAction(OpenClassesEntity entity) {
            LiveNavigatorProvider.getInstance().getNavigator().enterRoom(entity);
        }

        @Override
        public void playReplay(OpenClassesEntity entity) {
            LiveNavigatorProvider.getInstance().getNavigator().openReplay(entity);
        }
    };

    private OpenCourseCallback callback;

    public static OpenCourseHelper getInstance() {
        return INSTANCE;
    }

    public void setCallback(OpenCourseCallback callback) {
        this.callback = callback;
    }

    public OpenCourseCallback getCallback() {
        return callback != null ? callback : defaultCallback;
    }
}
