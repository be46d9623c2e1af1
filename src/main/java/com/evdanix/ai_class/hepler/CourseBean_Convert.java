package com.evdanix.ai_class.hepler;

import com.evdanix.ai_class.entity.CoursewareDownloadEntity;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * database将数据类型转换json存到数据库
 */
public class CourseBean_Convert {

    /**
     * Untyped overload for the database layer; a value that is not a List fails with
     * ClassCastException.
     */
    public Object convertToDatabaseValue(Object entityProperty) {
        return convertToDatabaseValue((List<CoursewareDownloadEntity>) entityProperty);
    }

    public String convertToDatabaseValue(List<CoursewareDownloadEntity> entityProperty) {
        // A list rejected by CommonUtils2.isNotEmpty is saved as null, not as a JSON string.
        if (!CommonUtils2.isNotEmpty(entityProperty))
            return null;
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }

    public Object convertToEntityProperty(Object databaseValue) {
        return convertToEntityProperty((String) databaseValue);
    }

    /**
     * A string rejected by CommonUtils2.hasText gives null. The TypeToken keeps the element type, so
     * Gson builds CoursewareDownloadEntity objects and not plain maps.
     */
    public List<CoursewareDownloadEntity> convertToEntityProperty(String databaseValue) {
        if (!CommonUtils2.hasText(databaseValue))
            return null;
        TypeToken<List<CoursewareDownloadEntity>> typeToken = new TypeToken<List<CoursewareDownloadEntity>>() {
        };
        Gson gson = new Gson();
        return gson.fromJson(databaseValue, typeToken.getType());
    }

}
