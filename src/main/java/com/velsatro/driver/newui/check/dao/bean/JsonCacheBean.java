/*
 * Keeps a JSON string under a string key, one row per entry, in table t_json_cache_bean.
 */
package com.velsatro.driver.newui.check.dao.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 按键缓存的 JSON 数据
 */
@DatabaseTable(tableName = "t_json_cache_bean")
public class JsonCacheBean {
    public static final String FIELD_ID = "_id";
    public static final String COLUMN_CACHE_JSON_KEY = "cacheJsonKey";
    public static final String COLUMN_CACHE_JSON = "cacheJson";

    /**
     * The database assigns id on insert, so the row key is not jsonKey and nothing in this class
     * keeps keys unique; id has no accessor.
     */
    @DatabaseField(generatedId = true, columnName = FIELD_ID)
    private Long id;
    @DatabaseField(columnName = COLUMN_CACHE_JSON_KEY)
    private String jsonKey;
    @DatabaseField(columnName = COLUMN_CACHE_JSON)
    private String json;

    public String getJsonKey() {
        return jsonKey;
    }

    public void setJsonKey(String jsonKey) {
        this.jsonKey = jsonKey;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

}
