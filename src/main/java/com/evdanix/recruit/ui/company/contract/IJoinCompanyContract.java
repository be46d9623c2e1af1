/*
 * Contract between the join-company screen and its model: the view shows and hides progress, and
 * the model submits the three form values through a DataCallBack.
 */
package com.evdanix.recruit.ui.company.contract;

import com.evdanix.recruit.ui.resume.other.DataCallBack;

public interface IJoinCompanyContract {

    interface View{
        void showWait(String text);
        void hideWait(String text);
    }

    interface Model{
        void saveDate(String company,String contract,String phone, DataCallBack listener);
    }
}
