/*
 * Builds and caches five font tables, one per getter. Each table maps a style key to a two-element
 * list: index 0 is the font size, and index 1 is the height value from Utils.dip2px. A getter
 * fills its static field on the first call, or again if the field is null or empty, and afterwards
 * returns the same shared instance. Any caller that edits a returned map therefore changes it for
 * every other caller. modifyMCTextSizeHeight edits only the MC table and depends on the two-slot
 * layout.
 */
package com.telbevik.uikit.textview;

import android.content.Context;

import com.telbevik.uikit.alert.Utils;
import com.telbevik.uikit.utils.LinkedMultiValueMap;
import com.telbevik.uikit.utils.MultiValueMap;

/**
 * Per-app font size tables: each key holds the font size followed by its line height in pixels.
 */

public class TextSizeHeightUtils {
    /**
     * The five fields are built separately. The getters currently fill them with identical
     * numbers, but changing one table never affects another.
     */
    private static MultiValueMap<String, Integer> MC_TEXT_SIZE_HEIGHT;
    private static MultiValueMap<String, Integer> CRM_TEXT_SIZE_HEIGHT;
    private static MultiValueMap<String, Integer> GYL_TEXT_SIZE_HEIGHT;
    private static MultiValueMap<String, Integer> MXS_TEXT_SIZE_HEIGHT;
    private static MultiValueMap<String, Integer> XLZX_TEXT_SIZE_HEIGHT;

    /**
     * The Context is used only while the table is being filled. Later calls return the cached map
     * and ignore the argument, so the heights stay whatever Utils.dip2px produced for the first
     * context passed in.
     */
    public static MultiValueMap<String, Integer> getMCSizeHeight(Context context) {
        // An empty map counts as unbuilt, so a table a caller has emptied is rebuilt with these
        // defaults on the next call.
        if (MC_TEXT_SIZE_HEIGHT == null || MC_TEXT_SIZE_HEIGHT.size() == 0) {
            MC_TEXT_SIZE_HEIGHT = new LinkedMultiValueMap<>();
            // Each key gets two add calls in a fixed order, size first and height second, which
            // puts them at index 0 and index 1. modifyMCTextSizeHeight reads index 1 as the
            // height, so swapping the order would break it. The sbt and st keys hold -1 as the
            // size and the converted -1.0F as the height.
            MC_TEXT_SIZE_HEIGHT.add("font_size_sbt", -1);
            MC_TEXT_SIZE_HEIGHT.add("font_size_sbt", Utils.dip2px(context, -1.0F));
            MC_TEXT_SIZE_HEIGHT.add("font_size_bt", 32);
            MC_TEXT_SIZE_HEIGHT.add("font_size_bt", Utils.dip2px(context, 40.0F));
            MC_TEXT_SIZE_HEIGHT.add("font_size_st", -1);
            MC_TEXT_SIZE_HEIGHT.add("font_size_st", Utils.dip2px(context, -1.0F));
            MC_TEXT_SIZE_HEIGHT.add("font_size_xl", 18);
            MC_TEXT_SIZE_HEIGHT.add("font_size_xl", Utils.dip2px(context, 26.0F));
            MC_TEXT_SIZE_HEIGHT.add("font_size_md", 16);
            MC_TEXT_SIZE_HEIGHT.add("font_size_md", Utils.dip2px(context, 24.0F));
            // font_size and font_size_sm hold the same pair (14 and the converted 20.0F), but as
            // distinct keys with separate lists.
            MC_TEXT_SIZE_HEIGHT.add("font_size", 14);
            MC_TEXT_SIZE_HEIGHT.add("font_size", Utils.dip2px(context, 20.0F));
            MC_TEXT_SIZE_HEIGHT.add("font_size_sm", 14);
            MC_TEXT_SIZE_HEIGHT.add("font_size_sm", Utils.dip2px(context, 20.0F));
            MC_TEXT_SIZE_HEIGHT.add("font_size_hint", 12);
            MC_TEXT_SIZE_HEIGHT.add("font_size_hint", Utils.dip2px(context, 16.0F));
            MC_TEXT_SIZE_HEIGHT.add("font_size_tag", 11);
            MC_TEXT_SIZE_HEIGHT.add("font_size_tag", Utils.dip2px(context, 14.0F));
        }
        return MC_TEXT_SIZE_HEIGHT;
    }

    /**
     * Replaces the size at index 0 of one MC key and keeps its height. It does nothing until
     * getMCSizeHeight has built a non-empty table. Example: if font_size holds [14, h], passing 16
     * gives [16, h]. For a key not in the table, getValue yields null, so the key is created
     * holding only [value] and no height.
     */
    public static void modifyMCTextSizeHeight(String key, Integer value) {
        if (MC_TEXT_SIZE_HEIGHT != null && MC_TEXT_SIZE_HEIGHT.size() > 0) {
            // The height has to be read before set, because set drops the key's whole list.
            Integer height = MC_TEXT_SIZE_HEIGHT.getValue(key, 1);
            // set removes the key and inserts it again, which moves it to the end of the map's
            // iteration order.
            MC_TEXT_SIZE_HEIGHT.set(key, value);
            if (height != null) {
                // Appending the saved height again puts it back at index 1, behind the new size.
                MC_TEXT_SIZE_HEIGHT.add(key, height);
            }
        }
    }

    /**
     * Same lazy build and caching as getMCSizeHeight, but into its own field. This table has no
     * modify method, so edits go through the returned map.
     */
    public static MultiValueMap<String, Integer> getCRMSizeHeight(Context context) {
        if (CRM_TEXT_SIZE_HEIGHT == null || CRM_TEXT_SIZE_HEIGHT.size() == 0) {
            CRM_TEXT_SIZE_HEIGHT = new LinkedMultiValueMap<>();
            CRM_TEXT_SIZE_HEIGHT.add("font_size_sbt", -1);
            CRM_TEXT_SIZE_HEIGHT.add("font_size_sbt", Utils.dip2px(context, -1.0F));
            CRM_TEXT_SIZE_HEIGHT.add("font_size_bt", 32);
            CRM_TEXT_SIZE_HEIGHT.add("font_size_bt", Utils.dip2px(context, 40.0F));
            CRM_TEXT_SIZE_HEIGHT.add("font_size_st", -1);
            CRM_TEXT_SIZE_HEIGHT.add("font_size_st", Utils.dip2px(context, -1.0F));
            CRM_TEXT_SIZE_HEIGHT.add("font_size_xl", 18);
            CRM_TEXT_SIZE_HEIGHT.add("font_size_xl", Utils.dip2px(context, 26.0F));
            CRM_TEXT_SIZE_HEIGHT.add("font_size_md", 16);
            CRM_TEXT_SIZE_HEIGHT.add("font_size_md", Utils.dip2px(context, 24.0F));
            CRM_TEXT_SIZE_HEIGHT.add("font_size", 14);
            CRM_TEXT_SIZE_HEIGHT.add("font_size", Utils.dip2px(context, 20.0F));
            CRM_TEXT_SIZE_HEIGHT.add("font_size_sm", 14);
            CRM_TEXT_SIZE_HEIGHT.add("font_size_sm", Utils.dip2px(context, 20.0F));
            CRM_TEXT_SIZE_HEIGHT.add("font_size_hint", 12);
            CRM_TEXT_SIZE_HEIGHT.add("font_size_hint", Utils.dip2px(context, 16.0F));
            CRM_TEXT_SIZE_HEIGHT.add("font_size_tag", 11);
            CRM_TEXT_SIZE_HEIGHT.add("font_size_tag", Utils.dip2px(context, 14.0F));
        }
        return CRM_TEXT_SIZE_HEIGHT;
    }

    /**
     * Same construction as the MC and CRM tables, cached in GYL_TEXT_SIZE_HEIGHT.
     */
    public static MultiValueMap<String, Integer> getGYLSizeHeight(Context context) {
        if (GYL_TEXT_SIZE_HEIGHT == null || GYL_TEXT_SIZE_HEIGHT.size() == 0) {
            GYL_TEXT_SIZE_HEIGHT = new LinkedMultiValueMap<>();
            GYL_TEXT_SIZE_HEIGHT.add("font_size_sbt", -1);
            GYL_TEXT_SIZE_HEIGHT.add("font_size_sbt", Utils.dip2px(context, -1.0F));
            GYL_TEXT_SIZE_HEIGHT.add("font_size_bt", 32);
            GYL_TEXT_SIZE_HEIGHT.add("font_size_bt", Utils.dip2px(context, 40.0F));
            GYL_TEXT_SIZE_HEIGHT.add("font_size_st", -1);
            GYL_TEXT_SIZE_HEIGHT.add("font_size_st", Utils.dip2px(context, -1.0F));
            GYL_TEXT_SIZE_HEIGHT.add("font_size_xl", 18);
            GYL_TEXT_SIZE_HEIGHT.add("font_size_xl", Utils.dip2px(context, 26.0F));
            GYL_TEXT_SIZE_HEIGHT.add("font_size_md", 16);
            GYL_TEXT_SIZE_HEIGHT.add("font_size_md", Utils.dip2px(context, 24.0F));
            GYL_TEXT_SIZE_HEIGHT.add("font_size", 14);
            GYL_TEXT_SIZE_HEIGHT.add("font_size", Utils.dip2px(context, 20.0F));
            GYL_TEXT_SIZE_HEIGHT.add("font_size_sm", 14);
            GYL_TEXT_SIZE_HEIGHT.add("font_size_sm", Utils.dip2px(context, 20.0F));
            GYL_TEXT_SIZE_HEIGHT.add("font_size_hint", 12);
            GYL_TEXT_SIZE_HEIGHT.add("font_size_hint", Utils.dip2px(context, 16.0F));
            GYL_TEXT_SIZE_HEIGHT.add("font_size_tag", 11);
            GYL_TEXT_SIZE_HEIGHT.add("font_size_tag", Utils.dip2px(context, 14.0F));
        }
        return GYL_TEXT_SIZE_HEIGHT;
    }

    /**
     * Same construction again, cached in MXS_TEXT_SIZE_HEIGHT.
     */
    public static MultiValueMap<String, Integer> getMXSSizeHeight(Context context) {
        if (MXS_TEXT_SIZE_HEIGHT == null || MXS_TEXT_SIZE_HEIGHT.size() == 0) {
            MXS_TEXT_SIZE_HEIGHT = new LinkedMultiValueMap<>();
            MXS_TEXT_SIZE_HEIGHT.add("font_size_sbt", -1);
            MXS_TEXT_SIZE_HEIGHT.add("font_size_sbt", Utils.dip2px(context, -1.0F));
            MXS_TEXT_SIZE_HEIGHT.add("font_size_bt", 32);
            MXS_TEXT_SIZE_HEIGHT.add("font_size_bt", Utils.dip2px(context, 40.0F));
            MXS_TEXT_SIZE_HEIGHT.add("font_size_st", -1);
            MXS_TEXT_SIZE_HEIGHT.add("font_size_st", Utils.dip2px(context, -1.0F));
            MXS_TEXT_SIZE_HEIGHT.add("font_size_xl", 18);
            MXS_TEXT_SIZE_HEIGHT.add("font_size_xl", Utils.dip2px(context, 26.0F));
            MXS_TEXT_SIZE_HEIGHT.add("font_size_md", 16);
            MXS_TEXT_SIZE_HEIGHT.add("font_size_md", Utils.dip2px(context, 24.0F));
            MXS_TEXT_SIZE_HEIGHT.add("font_size", 14);
            MXS_TEXT_SIZE_HEIGHT.add("font_size", Utils.dip2px(context, 20.0F));
            MXS_TEXT_SIZE_HEIGHT.add("font_size_sm", 14);
            MXS_TEXT_SIZE_HEIGHT.add("font_size_sm", Utils.dip2px(context, 20.0F));
            MXS_TEXT_SIZE_HEIGHT.add("font_size_hint", 12);
            MXS_TEXT_SIZE_HEIGHT.add("font_size_hint", Utils.dip2px(context, 16.0F));
            MXS_TEXT_SIZE_HEIGHT.add("font_size_tag", 11);
            MXS_TEXT_SIZE_HEIGHT.add("font_size_tag", Utils.dip2px(context, 14.0F));
        }
        return MXS_TEXT_SIZE_HEIGHT;
    }

    /**
     * Same construction again, cached in XLZX_TEXT_SIZE_HEIGHT.
     */
    public static MultiValueMap<String, Integer> getXLZXSizeHeight(Context context) {
        if (XLZX_TEXT_SIZE_HEIGHT == null || XLZX_TEXT_SIZE_HEIGHT.size() == 0) {
            XLZX_TEXT_SIZE_HEIGHT = new LinkedMultiValueMap<>();
            XLZX_TEXT_SIZE_HEIGHT.add("font_size_sbt", -1);
            XLZX_TEXT_SIZE_HEIGHT.add("font_size_sbt", Utils.dip2px(context, -1.0F));
            XLZX_TEXT_SIZE_HEIGHT.add("font_size_bt", 32);
            XLZX_TEXT_SIZE_HEIGHT.add("font_size_bt", Utils.dip2px(context, 40.0F));
            XLZX_TEXT_SIZE_HEIGHT.add("font_size_st", -1);
            XLZX_TEXT_SIZE_HEIGHT.add("font_size_st", Utils.dip2px(context, -1.0F));
            XLZX_TEXT_SIZE_HEIGHT.add("font_size_xl", 18);
            XLZX_TEXT_SIZE_HEIGHT.add("font_size_xl", Utils.dip2px(context, 26.0F));
            XLZX_TEXT_SIZE_HEIGHT.add("font_size_md", 16);
            XLZX_TEXT_SIZE_HEIGHT.add("font_size_md", Utils.dip2px(context, 24.0F));
            XLZX_TEXT_SIZE_HEIGHT.add("font_size", 14);
            XLZX_TEXT_SIZE_HEIGHT.add("font_size", Utils.dip2px(context, 20.0F));
            XLZX_TEXT_SIZE_HEIGHT.add("font_size_sm", 14);
            XLZX_TEXT_SIZE_HEIGHT.add("font_size_sm", Utils.dip2px(context, 20.0F));
            XLZX_TEXT_SIZE_HEIGHT.add("font_size_hint", 12);
            XLZX_TEXT_SIZE_HEIGHT.add("font_size_hint", Utils.dip2px(context, 16.0F));
            XLZX_TEXT_SIZE_HEIGHT.add("font_size_tag", 11);
            XLZX_TEXT_SIZE_HEIGHT.add("font_size_tag", Utils.dip2px(context, 14.0F));
        }
        return XLZX_TEXT_SIZE_HEIGHT;
    }
}
