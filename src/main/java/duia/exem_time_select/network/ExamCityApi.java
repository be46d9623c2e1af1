/*
 * Retrofit declaration of one POST endpoint whose JSON body is parsed into a BaseModle wrapping a
 * HotCrty list.
 */
package duia.exem_time_select.network;

import com.evdanix.duiba.kjb_lib.entity.BaseModle;

import duia.exem_time_select.entity.HotCrty;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.POST;

public interface ExamCityApi {

    /**
     * 获取热门考试城市列表
     */
    @POST("listHotExamCity")
    Call<BaseModle<List<HotCrty>>> listHotCities();
}
