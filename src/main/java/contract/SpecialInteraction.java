package contract;

import com.evdanix.ai_class.entity.ClassShortInfo;

import callback.DimensionCallback;

/**
 * What SpecialCourseFragment asks of the activity that hosts it (SpecialActivity).
 */
public interface SpecialInteraction {
    void setCourseType(int courseType);

    /** Shows the study-group dialog; the callback runs once it is dismissed. */
    void showHomeDimension(DimensionCallback callback);

    void updateClassInfo(ClassShortInfo info);
}
