/*
 * Declares the open-course detail requests, whose results come back through a ModelCallBack.
 */
package coursedetail;

import callback.ModelCallBack;

/**
 * The open-course detail screen's requests.
 */
public interface IOpenCourseDetailModel {

    void getOpenCourseInfoByNet(long courseId, long skuId, ModelCallBack callBack);

    void changeOpenClassNum(long opentClassId, int type, ModelCallBack callBack);
}
