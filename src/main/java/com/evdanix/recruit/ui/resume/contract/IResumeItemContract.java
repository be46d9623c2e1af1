/*
 * Contract where a generic model saves or deletes an entity of type T and reports through
 * DataCallBack, while the view shows and hides a wait message. saveT and delT are int codes for
 * the two actions.
 */
package com.evdanix.recruit.ui.resume.contract;

import com.evdanix.recruit.ui.resume.other.DataCallBack;

public interface IResumeItemContract {

    /*保存*/
    int saveT = 1044738;
    /*删除*/
    int delT = 1044737;

    interface View {
        void showWait(String msg);
        void hideWait(String msg);
    }

    interface Model <T>{
        /*保存数据*/
        void saveDate(T entity, DataCallBack callBack);
        /*删除数据*/
        void delDate(T entity, DataCallBack callBack);
    }
}
