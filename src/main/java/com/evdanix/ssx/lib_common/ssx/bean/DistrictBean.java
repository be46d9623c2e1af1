/*
 * Tree node for a region picker, where each district may hold child districts and the picker shows
 * name. The defaults adcode "-1", center "0,0" and empty strings keep those fields non-null until
 * data arrives.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class DistrictBean implements IPickerViewData {
    public String adcode = "-1";
    public String name = "";
    public String center = "0,0";
    public String level = "";
    public List<DistrictBean> districts;
    @Override
    public String getPickerViewText() {
        return name;
    }
}
